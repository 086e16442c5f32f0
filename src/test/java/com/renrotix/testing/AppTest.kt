package com.renrotix.testing

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.v4.mcore.domain.MAffiliate
import com.renrotix.v4.mcore.domain.MPlan
import com.renrotix.wlapp.CCApplication
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * Base of the tests that run the app against the stand-in server: each test class gets a fresh
 * server on a free loopback port, and the app's server setting points at it before the app starts.
 */
abstract class AppTest {

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer(0).start()
            System.setProperty(CCApplication.SERVER_PROPERTY, server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    val app: CCApplication get() = RuntimeEnvironment.getApplication() as CCApplication

    /** Runs what is due on the main thread. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Idles the main thread until the condition holds (background calls finish meanwhile). */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** Waits until appConfig.json is loaded, as the splash does. */
    fun awaitConfig() = waitUntil("appConfig.json") { app.configLoaded.value != null }

    /** The activity an activity started last, created and resumed as the system would. */
    fun follow(from: Activity): Activity {
        val intent: Intent = checkNotNull(shadowOf(from).nextStartedActivity) { "${from.javaClass.simpleName} started nothing" }
        return launch(intent)
    }

    fun launch(intent: Intent): Activity = start(intent).get()

    /** Starts the activity of the intent, created and resumed, and gives its controller. */
    fun start(intent: Intent): ActivityController<Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Recreates the activity as a rotation does, its view models kept, and gives the new one. */
    fun ActivityController<out Activity>.rotate(): Activity {
        recreate()
        idle()
        return get()
    }

    /** The screen the activity's navigation host shows (the host itself before it shows one). */
    fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.let { it.childFragmentManager.primaryNavigationFragment ?: it }

    /** The row at a position, once the list holds it, scrolled to and laid out. */
    fun RecyclerView.rowAt(position: Int): View {
        waitUntil("$position rows") { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        waitUntil("row $position") { (adapter?.itemCount ?: 0) > position && findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The text of the snackbar the activity shows, if it shows one. */
    fun Activity.snackbar(): String? =
        window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** Grants the location permissions and gives the device a fix in Cusco, as its GPS would. */
    fun locateInCusco() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -13.5167
            longitude = -71.9781
            time = System.currentTimeMillis()
        }
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
    }

    /** Saves the session that a login leaves: the affiliate, its token and its plan. */
    fun saveSession(token: String, affiliate: MAffiliate, plan: MPlan) {
        val preferences = MDataInjector.providePreferences()
        preferences.saveSession(affiliate)
        preferences.saveToken(token)
        preferences.saveHealthPlan(plan)
    }

    /**
     * Signs the seed affiliate in as the login leaves it: a token the stand-in issued, the affiliate,
     * its first plan, and the CC affiliate record (what get_affiliate saves).
     */
    fun signIn(docNumber: String): String {
        val seed = server.affiliate(docNumber)
        val plans = seed.getAsJsonArray("plans").map { plan(it.asJsonObject) }
        val affiliate = MAffiliate(
            seed["idaffiliate"].asLong, seed["relationship"].asString, seed["lastname1"].asString,
            seed["lastname2"].asString, seed["name"].asString, seed["doctype"].asString, docNumber,
            plans.size.toLong(), plans, seed["password_changed"].asInt, seed["certificatenumber"].asString
        )
        val token = server.issueToken(docNumber)
        saveSession(token, affiliate, plans.first())
        MDataInjector.providePreferences().saveDynamicProperty(
            CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key,
            CCAffiliate(
                seed["idaffiliateinfo"].asLong, docNumber, seed["name"].asString, seed["lastname1"].asString,
                seed["photo"].asString, seed["email"].asString, seed["location"].asString, seed["phone"].asString,
                seed["state"].asInt, seed["terms"].asInt, seed["idrol"].asInt, seed["idposition"].asInt,
                seed["idboss"].asInt, seed["idocupationalgroup"].asInt, seed["position"].asString,
                seed["area"].asString, seed["region"].asString, "", ""
            )
        )
        return token
    }

    private fun plan(json: JsonObject) = MPlan(
        json["idplan"].asLong, json["plan"].asString, json["idinsurancecarrier"].asLong,
        json["insurancecarrier"].asString, json["img"].asString, json["emergencyphone"].asString,
        json["idbusiness"].asLong, json["business"].asString, json["idbroker"].asLong, json["broker_img"].asString,
        json["business_img"].asString, json["business_color"].asString, json["inidate"].asString,
        json["findate"].asString, json["idbusinesslocation"].asInt
    )
}
