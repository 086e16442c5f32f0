/*
 * Checks the health option of the home menu and the plan's services. A sign-in runs before each
 * test; each test launches a screen with the intent a menu tile builds, waits for five rows, and
 * taps a row chosen by its text. Both tests check the intent that the tap started, and the
 * services test then launches that intent itself to reach the providers list.
 */
package com.renrotix.mmodules.health

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.mhealth.nutrition.ui.MNutritionActivity
import com.renrotix.mmodules.mhealth.providers.MProvidersFragment
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.domain.MService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The health option of the home menu (980): its sub-menu and the services of the plan (981). */
@RunWith(RobolectricTestRunner::class)
class HealthTest : AppTest() {

    @Before
    fun signInRosa() {
        // Configuration is awaited before signing in.
        awaitConfig()
        signIn("40123456")
    }

    @Test
    fun theSubMenuOpensEachModuleByItsFunctionality() {
        val activity = launch(menuIntent(MHealthActivity::class.java, 980, "Salud"))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are looked up by text only after all five are laid out, because `row` searches the
        // rows currently attached to the list.
        awaitRows(list, 5)
        assertEquals("Salud", activity.title)

        row(list, "Nutrición").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MNutritionActivity::class.java.name, started.component!!.className)
        // The sub-menu passes the module's own functionality id and name on to the started
        // activity.
        assertEquals(982L, started.getLongExtra("functionality_id_arg", 0))
        assertEquals("Nutrición", started.getStringExtra("functionality_name_arg"))
    }

    @Test
    fun aServiceOfThePlanOpensItsProviders() {
        val activity = launch(menuIntent(MHealthPlanServicesActivity::class.java, 981, "Servicios del plan"))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitRows(list, 5)

        row(list, "Emergencia").performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The providers activity is matched by its class name string rather than a class
        // reference.
        assertEquals("com.renrotix.mmodules.mhealth.providers.MProvidersActivity", started.component!!.className)
        assertEquals(149L, started.getLongExtra("SERVICE_ID_ARG", 0))
        // The service travels twice: once as a plain id under SERVICE_ID_ARG, and again as the
        // whole MService (id 149, name and icon URL on the test server) under SERVICE_ARG.
        assertEquals(MService(149, "Emergencia", "${server.url()}files/ic_functionality.png"),
            started.getSerializableExtra("SERVICE_ARG"))

        // The location is set before the providers screen is launched from the captured intent.
        locateInCusco()
        val providers = (launch(started) as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment) as MProvidersFragment
        // The suppliers are compared as a set, so order and duplicates among the paged items don't
        // matter.
        waitUntil("the providers that cover emergencies") {
            providers.adapter.snapshot().items.map { it.supplier }.toSet() ==
                setOf("Clínica Pardo", "Clínica San Juan de Dios", "Clínica Internacional Lima", "Clínica Arequipa")
        }
    }
}
