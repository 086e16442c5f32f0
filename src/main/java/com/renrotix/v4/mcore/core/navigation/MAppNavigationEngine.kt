/*
 * Turns navigation requests into Jetpack Navigation calls or Activity launches, and keeps one
 * shared engine in the companion object. Most Activity methods look up a feature view through the
 * injected MFeatureManager, by functionality number or view id, and launch its path as a class
 * name. Every launch goes through startActivityNoAnimation. When asked to, it then calls
 * destroyActivity, so the caller's Context must be an Activity. Lookup misses, and
 * Activity-not-found errors where they are caught, come back as MNavigationException.
 */
package com.renrotix.v4.mcore.core.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavGraph

import com.renrotix.v4.mcore.core.feature.MFeatureManager
import com.renrotix.v4.mcore.core.model.MFeatureView

/*
    This is a manager of Apps Navigation
    this going to manage navigationController Fragments
* */

class MAppNavigationEngine constructor(private val featureManager: MFeatureManager): MNavigationEngine {

    companion object {

        /**
         * Volatile makes an instance set under the lock visible to other threads on their
         * lock-free first read.
         */
        @Volatile
        private var instance: MAppNavigationEngine? = null

        /**
         * The featureManager is used only when no instance exists yet; later calls return the
         * existing engine whatever manager they pass.
         */
        fun getInstance(featureManager: MFeatureManager): MAppNavigationEngine = instance ?: synchronized(this) {
            instance ?: MAppNavigationEngine(featureManager).also { instance = it }
        }

        /**
         * Throws until the overload that takes a manager has created the instance, or after
         * destroy has cleared it.
         */
        fun getInstance(): MAppNavigationEngine  = instance ?: throw MNavigationException("NavigationEngine not initialized")
        fun destroy(){
            // Drops the shared reference, so the next getInstance(featureManager) builds a fresh
            // engine with that manager.
            instance = null
        }
    }

    // *** Navigation Component ***

    override fun goToView(navController: NavController, actionId: Int, bundle: Bundle?){
        // Any failure from navigate, for example an action id that is unknown from the current
        // destination, becomes MNavigationException with an empty message when the cause has none.
        try {
            navController.navigate(actionId, bundle, null)
        }catch (exception: Exception){
            throw MNavigationException(exception.message ?: "")
        }
    }

    @Throws(MNavigationException::class)
    override fun gotoNavGraph(navController: NavController, navGraph: NavGraph, bundle: Bundle?) {
        // Always throws, whatever the arguments.
        throw MNavigationException("Method not implemented")
    }

    override fun popBackStack(navController: NavController) {
        // The Boolean returned by popBackStack, false when nothing could be popped, is ignored.
        navController.popBackStack()
    }

    // **** Private Common Navigation Methods ****

    private fun activityNotFoundMessage(exception: ActivityNotFoundException): String {
        return "ActivityNotFoundException - verify module dependencies and manifest declaration :  ${exception.message}"
    }

    /**
     * Precondition: context must be an Activity, or the cast fails with ClassCastException.
     */
    private fun destroyActivity(context: Context) {
        (context as Activity).finish()
    }

    private fun startActivityNoAnimation(context: Context, intent: Intent) {
        // overridePendingTransition must run right after startActivity for the zero enter and exit
        // animations to replace the default transition.
        context.startActivity(intent)
        (context as Activity).overridePendingTransition(0,0)
    }

    // **** Activity Start Navigation Methods ****

    @Throws(MNavigationException::class)
    override fun goToActivity(
        context: Context,
        bundle: Bundle?,
        functionality: Int,
        destroy: Boolean
    ) {
        // The lookup runs before the try, so a missing feature view throws MNavigationException
        // before any Intent is built.
        val featureView = featureManager.viewByFunctionality(functionality) ?: throw MNavigationException("functionality : $functionality error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // setClassName takes the package from context, so path must be a fully qualified class
            // name in this app's package.
            intent.setClassName(context, path)
            startActivityNoAnimation(context, intent)
            // The caller is finished only after the launch succeeds; if startActivity throws, the
            // current Activity stays open.
            if(destroy) destroyActivity(context)
        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))
        }
    }

    /*
       This Start This Activity
   */
    override fun goToActivity(context: Context, bundle: Bundle?, view: Class<*>?, destroy: Boolean) {
        try {
            // A null view class yields an Intent with no component.
            val intent = Intent(context, view)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            startActivityNoAnimation(context, intent)
            if(destroy) destroyActivity(context)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))
        }
    }

    /*
         This Start This Activity
    */
    @Throws(MNavigationException::class)
    override fun goToActivity(context: Context, bundle: Bundle?, view: String, destroy: Boolean) {
        val featureView = featureManager.viewById(view) ?: throw MNavigationException("view : $view error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.setClassName(context, path)
            startActivityNoAnimation(context, intent)
            if (destroy) destroyActivity(context)
        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))

        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivity(context: Context, view: String, destroy: Boolean) {
        // Named arguments with bundle = null route this call to the String-view overload.
        goToActivity(context = context, view = view, destroy = destroy, bundle = null)
    }

    @Throws(MNavigationException::class)
    override fun goToActivityByPath(
        context: Context,
        bundle: Bundle?,
        viewPath: String,
        destroy: Boolean
    ) {
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // viewPath goes in as given, with no feature lookup, so the Activity must be
            // resolvable under the context's package.
            intent.setClassName(context, viewPath)
            startActivityNoAnimation(context, intent)
            if (destroy) destroyActivity(context)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))

        }
    }

    /**
     * This overload has no try, so an ActivityNotFoundException reaches the caller unconverted.
     * The caller is never finished here.
     */
    override fun goToActivityFlow(context: Context, bundle: Bundle?, view: Class<*>?) {
        val intent = Intent(context, view)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // Assigning flags replaces any flags already set. Only NEW_TASK is set.
        intent.flags = FLAG_ACTIVITY_NEW_TASK
        startActivityNoAnimation(context, intent)
    }

    @Throws(MNavigationException::class)
    override fun goToActivityFlow(context: Context, bundle: Bundle?, view: String) {
        val featureView = featureManager.viewById(view) ?: throw MNavigationException("view : $view error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.setClassName(context, path)
            // NEW_TASK is the only flag. The current Activity is left running.
            intent.flags = FLAG_ACTIVITY_NEW_TASK
            startActivityNoAnimation(context, intent)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))

        }
    }

    @Throws(MNavigationException::class)
    override fun goToActivityForResult(
        context: Context,
        bundle: Bundle?,
        view: String,
        requestCode: Int,
    ) {
        // The result comes back to the launching Activity's onActivityResult tagged with
        // requestCode, so context must be an Activity.
        val featureView = featureManager.viewById(view) ?: throw MNavigationException("view : $view error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.setClassName(context, path)
            (context as Activity).startActivityForResult(intent, requestCode)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))

        }
    }

    /*
        Este Metodo lanza un activity y clear la Activity
    */
    @Throws(MNavigationException::class)
    override fun goToClearActivity(context: Context, bundle: Bundle?, view: String) {
        val featureView = featureManager.viewById(view) ?: throw MNavigationException("view : $view error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.setClassName(context, path)
            // NEW_TASK together with CLEAR_TASK clears the target's existing task before the
            // Activity starts. CLEAR_TOP also removes anything above an existing instance.
            intent.flags =
                FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_CLEAR_TOP
            startActivityNoAnimation(context, intent)
            // Unlike goToActivity, this finishes the caller unconditionally; there is no destroy
            // flag.
            destroyActivity(context)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))
        }
    }

    /*
        Este Metodo lanza un activity y clear la Activity con Work Flow Context
    */
    override fun goToClearActivityFlow(context: Context, bundle: Bundle?, view: Class<*>?) {
        val intent = Intent(context, view)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        // CLEAR_TOP alone: if the target is already in the task, the Activities above it are
        // removed and it is brought forward instead of stacking a new copy.
        intent.flags = FLAG_ACTIVITY_CLEAR_TOP
        startActivityNoAnimation(context, intent)
        // Always finishes the caller after the launch, with no try around either step.
        destroyActivity(context)
    }

    /*
        Este Metodo lanza un activity y clear la Activity con Work Flow Context
    */
    @Throws(MNavigationException::class)
    override fun goToClearActivityFlow(context: Context, bundle: Bundle?, view: String) {
        val featureView = featureManager.viewById(view) ?: throw MNavigationException("view : $view error: FeatureView is null !")
        val path = featureView.path
        try {
            val intent = Intent()
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            intent.setClassName(context, path)
            // Same CLEAR_TOP behaviour as the Class overload, but the target comes from the
            // feature view's path. Only ActivityNotFoundException is wrapped.
            intent.flags = FLAG_ACTIVITY_CLEAR_TOP
            startActivityNoAnimation(context, intent)
            destroyActivity(context)

        } catch (exception: ActivityNotFoundException) {
            throw MNavigationException(activityNotFoundMessage(exception))

        }
    }

}
