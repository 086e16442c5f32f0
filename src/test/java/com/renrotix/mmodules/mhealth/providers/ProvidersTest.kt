/*
 * Opens MProvidersActivity for one service and reads its MProvidersFragment. The paging adapter's
 * loaded items supply the provider names, and every TextView inside the MapView counts as a marker
 * label. Two tests set the location with locateInCusco(); the third denies the permission request
 * instead. Filters go through the filter dialog, whose spinners and type list are awaited before
 * any index is chosen, and then through the search field's editor action. A detail screen is
 * identified by the MProvider carried in the intent that starts it.
 */
package com.renrotix.mmodules.mhealth.providers

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.mapboxsdk.maps.MapView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.mhealth.providers.filter.MProviderFilterDialog
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MService
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The providers of a service as a service opens them ("renrotix.providers" with SERVICE_ARG and
 * SERVICE_ID_ARG): listed and marked nearest to the device first, filtered by the dialog and the
 * text, and around the default place when the location may not be read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class ProvidersTest : AppTest() {

    /**
     * intent() sends service 148 both as the bundled service and as SERVICE_ID_ARG.
     */
    private val consultation = MService(148L, "Consulta ambulatoria", "")

    @Before
    fun signInFirst() {
        awaitConfig()
        signIn("40123456")
    }

    @Test
    fun theProvidersOfAServiceAreListedAndMarkedNearestFirstAndOneOpensItsDetail() {
        locateInCusco()
        // open() waits for both the list and the markers, because the asserts below compare the
        // two.
        val (activity, providers) = open(consultation)
        assertEquals("Consulta ambulatoria", activity.title)
        assertEquals(
            listOf(
                "Clínica Pardo", "Centro de Consulta Wanchaq", "Clínica San Juan de Dios", "Clínica Arequipa",
                "Clínica Ricardo Palma", "Clínica Internacional Lima"
            ),
            names(providers)
        )
        // The two are compared as sets, so marker order is ignored; each listed name needs a
        // label, and no other label may appear.
        assertEquals(names(providers).toSet(), markers(activity).map { it.text.toString() }.toSet())

        // A marker and a list row open the same detail screen. detailOpened() consumes one start
        // per call, so the two asserts check two separate starts.
        markers(activity).first { it.text == "Clínica San Juan de Dios" }.performClick()
        assertEquals(202L, detailOpened(activity).idSupplier)
        // The first row, the nearest provider, has id 201; the marker tapped above belongs to 202.
        providers.binding().container.recyclerView.getChildAt(0).performClick()
        assertEquals(201L, detailOpened(activity).idSupplier)
    }

    @Test
    fun theFilterNarrowsByDepartmentTypeAndServiceAndTheTextByName() {
        locateInCusco()
        val (activity, providers) = open(consultation)

        filter(activity, providers) { dialog ->
            dialog.spinner(R.id.spinnerLocationDepartment).setSelection(3)
            val types = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerViewProvider)
            types.getChildAt(1).performClick()
            assertEquals("Lima", (dialog.spinner(R.id.spinnerLocationDepartment).selectedItem as MProviderLocation).location)
            assertEquals("Clínica", types.getChildAt(1).findViewById<TextView>(R.id.typeTextView).text)
        }
        // The list reloads after Apply, so the new names are awaited instead of read at once.
        waitUntil("Lima's clinics") { names(providers) == listOf("Clínica Ricardo Palma", "Clínica Internacional Lima") }

        filter(activity, providers) { dialog ->
            val services = dialog.spinner(R.id.spinnerCoverage)
            // Index 4 of the six coverage entries is the dental service.
            services.setSelection(4)
            assertEquals("Atención odontológica", (services.selectedItem as MService).name)
        }
        waitUntil("dental care") { names(providers) == listOf("Centro Odontológico Sonrisas", "Clínica Ricardo Palma") }
        // single() fails unless each remaining provider carries exactly one coverage; the values
        // follow the list's order.
        assertEquals(listOf("60", "70"), providers.adapter.snapshot().items.map { it.coverages.single().coverage })

        providers.binding().container.etSearch.setText("ricardo")
        // The search is sent through the IME search action, and the lowercase "ricardo" still
        // matches the capitalised name.
        providers.binding().container.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("the text") { names(providers) == listOf("Clínica Ricardo Palma") }
    }

    @Test
    fun withoutTheLocationPermissionTheProvidersNearestTheDefaultPlaceComeFirst() {
        // locateInCusco() is not called here. The fine-location request the screen makes is
        // answered with a denial for each permission asked.
        val activity = launch(intent(consultation)) as FragmentActivity
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0])
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED }
        )
        val providers = fragment(activity)
        // All six providers still load without a location.
        waitUntil("the providers") { providers.adapter.itemCount == 6 }
        assertEquals(listOf("Clínica Internacional Lima", "Clínica Ricardo Palma"), names(providers).take(2))
    }

    /**
     * bundleOf stores the MService as a Parcelable or a Serializable and throws if it is neither.
     */
    private fun intent(service: MService) = Intent(app, MProvidersActivity::class.java)
        .putExtras(bundleOf("SERVICE_ARG" to service, "SERVICE_ID_ARG" to service.id))

    /** The providers screen of the service, once its list and markers are in. */
    private fun open(service: MService): Pair<FragmentActivity, MProvidersFragment> {
        val activity = launch(intent(service)) as FragmentActivity
        val providers = fragment(activity)
        waitUntil("the providers") { providers.adapter.itemCount > 0 && markers(activity).isNotEmpty() }
        return activity to providers
    }

    private fun fragment(activity: FragmentActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment) as MProvidersFragment

    /** Opens the filter, waits for its options, lets choose, then applies. */
    private fun filter(activity: FragmentActivity, providers: MProvidersFragment, choose: (MProviderFilterDialog) -> Unit) {
        // idle() lets the dialog be added before it is looked up by its tag.
        providers.binding().container.imageViewFilter.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("MProviderFilterDialog") as MProviderFilterDialog
        // These counts come from the data. Waiting for them makes sure the spinner and row indexes
        // chosen later exist.
        waitUntil("the filter's options") {
            dialog.spinner(R.id.spinnerLocationDepartment).adapter.count == 4 &&
                dialog.spinner(R.id.spinnerCoverage).adapter.count == 6 &&
                dialog.requireView().findViewById<RecyclerView>(R.id.recyclerViewProvider).childCount == 5
        }
        choose(dialog)
        // idle() lets the selection listeners run before Apply is tapped.
        idle()
        dialog.requireView().findViewById<View>(R.id.btApply).performClick()
        idle()
    }

    private fun MProviderFilterDialog.spinner(id: Int) = requireView().findViewById<Spinner>(id)

    /**
     * Each call makes a new binding over the fragment's current view.
     */
    private fun MProvidersFragment.binding() =
        com.renrotix.mmodules.mhealth.providers.databinding.FragmentMProvidersBinding.bind(requireView())

    /**
     * snapshot().items holds only the items loaded so far, without placeholders.
     */
    private fun names(providers: MProvidersFragment): List<String> =
        providers.adapter.snapshot().items.map { it.supplier }

    private fun detailOpened(activity: FragmentActivity): MProvider {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MProviderDetailActivity::class.java.name, intent.component!!.className)
        return intent.getSerializableExtra("MPROVIDER") as MProvider
    }

    /** The marker labels the map shows. */
    private fun markers(activity: FragmentActivity): List<TextView> =
        descendants(activity.findViewById<MapView>(R.id.mapView)).filterIsInstance<TextView>()

    /**
     * Depth-first: each child comes before its own descendants, and a view that is not a group has
     * none, which ends the recursion.
     */
    private fun descendants(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
        else emptyList()
}
