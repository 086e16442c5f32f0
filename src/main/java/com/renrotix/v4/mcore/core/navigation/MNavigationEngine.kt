package com.renrotix.v4.mcore.core.navigation

import android.content.Context
import android.os.Bundle

import androidx.navigation.NavController
import androidx.navigation.NavGraph

/*
    This is a manager of Apps Navigation
    this going to manage navigationController Fragments
* */

interface MNavigationEngine {

    /**
     * Implementations may report navigation failures as MNavigationException even though none is
     * declared here.
     */
    fun goToView(navController: NavController, actionId: Int, bundle: Bundle?)
    fun popBackStack(navController: NavController)
    @Throws(MNavigationException::class)
    fun gotoNavGraph(navController: NavController, navGraph: NavGraph, bundle: Bundle?)
    /**
     * The bundle default sits before a required parameter, so callers that omit it must name the
     * arguments that follow.
     */
    @Throws(MNavigationException::class)
    fun goToActivity(context: Context, bundle: Bundle? = null, functionality: Int, destroy: Boolean)
    /*
         This Start This Activity
    */
    @Throws(MNavigationException::class)
    fun goToActivity(context: Context, bundle: Bundle? = null, view: String, destroy: Boolean)
    /*
        This Start This Activity
    */
    @Throws(MNavigationException::class)
    fun goToActivity(context: Context, view: String, destroy: Boolean)
    fun goToActivity(context: Context, bundle: Bundle?, view: Class<*>?, destroy: Boolean)
    @Throws(MNavigationException::class)
    fun goToActivityByPath(
        context: Context,
        bundle: Bundle?,
        viewPath: String,
        destroy: Boolean,
    )
    /*
          Este Metodo lanza un activity sobre el contexto con WorkFlow
      */
    fun goToActivityFlow(context: Context, bundle: Bundle?, view: Class<*>?)
    /*
        Este Metodo lanza un activity sobre el contexto con WorkFlow
    */
    @Throws(MNavigationException::class)
    fun goToActivityFlow(context: Context, bundle: Bundle?, view: String)
    /*
        Este Metodo inicia un activity con el contexto y retorna un result
    */
    @Throws(MNavigationException::class)
    fun goToActivityForResult(context: Context, bundle: Bundle?, view: String, requestCode: Int)
    /*
        Este Metodo lanza un activity y clear la Activity
    */
    @Throws(MNavigationException::class)
    fun goToClearActivity(context: Context, bundle: Bundle?, view: String)
    /*
        Este Metodo lanza un activity y clear la Activity con Work Flow Context
    */
    fun goToClearActivityFlow(context: Context, bundle: Bundle?, view: Class<*>?)
    /*
        Este Metodo lanza un activity y clear la Activity con Work Flow Context
    */
    @Throws(MNavigationException::class)
    fun goToClearActivityFlow(context: Context, bundle: Bundle?, view: String)

    /**
     * These are Bundle extra keys shared by the sender and the receiving screen. Changing a value
     * breaks reading of extras that were stored under the old key.
     */
    companion object {
        // Bundle argument keys
        const val NEW_ARG = "new_arg"
        const val NEW_ID_ARG = "new_id_arg"

        const val FAQ_ARG = "faq_arg"

        // Keys are matched exactly, including case, so the upper-case values must be kept as they
        // are.
        const val PROVIDER_ARG = "MPROVIDER"
        const val DOCTOR_ARG = "doctor_arg"
        const val SPECIALITY_ARG = "speciality_arg"


        const val FUNC_ID_ARG = "functionality_id_arg"
        const val FUNC_INI_VIEW_ARG = "functionality_ini_view_arg"

        const val FUNC_ARG = "functionality_arg"
        const val FUNC_NAME_ARG = "functionality_name_arg"

        const val SERVICE_ARG = "SERVICE_ARG"
        const val SERVICE_ID_ARG = "SERVICE_ID_ARG"

    }

}
