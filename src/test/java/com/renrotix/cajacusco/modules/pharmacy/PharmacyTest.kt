/*
 * Drives the pharmacy screens under Robolectric with a signed-in user located in Cusco. Each test
 * launches an activity by intent with the functionality id and name extras, waits with waitUntil
 * for the asynchronous loading, acts on the views, then reads the intent the shadow activity
 * recorded as the next started activity. The search and detail screens are reached as the primary
 * navigation fragment inside the activity's nav host. Map markers are collected as TextViews
 * anywhere under the MapView. The helpers at the bottom only read the current view tree, so they
 * give results only after a wait has let the lists and markers lay out.
 */
package com.renrotix.cajacusco.modules.pharmacy

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mapbox.mapboxsdk.maps.MapView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyActivity
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacyDetailFragment
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchActivity
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pharmacy option of the home menu (973): its sub-menu, and the search of the nearby (978)
 * pharmacies on the map and in the list around the device location, their filter, detail and call.
 */
@RunWith(RobolectricTestRunner::class)
class PharmacyTest : AppTest() {

    @Before
    fun signInWithALocation() {
        // Config is awaited first, and then signIn and locateInCusco run in this order, so every
        // test starts signed in and with a device location for the nearby search.
        awaitConfig()
        signIn("40123456")
        locateInCusco()
    }

    @Test
    fun theSubMenuOpensTheSearchForItsPharmacyOptionsAndOnlyThose() {
        val activity = launch(
            Intent(app, CCPharmacyActivity::class.java)
                .putExtras(bundleOf("functionality_id_arg" to 973L, "functionality_name_arg" to "Farmacias"))
        )
        val list = activity.findViewById<RecyclerView>(R.id.rvSubFunctionality)
        // Both counts are checked: itemCount shows the data arrived, and childCount shows the
        // RecyclerView has laid out its rows, which row() needs in order to find a title.
        waitUntil("sub-menu") { list.adapter?.itemCount == 3 && list.childCount == 3 }

        // This option must start nothing; idle lets the click handling finish before the null
        // check, so a late start would still be caught.
        row(list, "Delivery de medicinas").performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)

        // The started intent is read without idle, so this start is expected to happen inside the
        // click itself; it carries id 978 and the colour extra on to the search.
        row(list, "Farmacias cercanas").performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CCPharmacySearchActivity::class.java.name, started.component!!.className)
        assertEquals(978L, started.getLongExtra("functionality_id_arg", 0))
        assertEquals("#43A047", started.getStringExtra("pharmacy_color_arg"))
    }

    @Test
    fun nearbyPharmaciesAreListedAndMarkedThenFilteredByNameOrAddress() {
        val activity = openSearch()
        val search = search(activity)
        // The two counts differ (60 list rows against 64 marker labels), and each is asserted on
        // its own.
        assertEquals(60, search.adapter.itemCount)
        assertEquals(64, markers(activity).size)

        // The lower-case query matches title-case names, so matching ignores case; the list's mark
        // values and the marker labels narrow to the same two names in the same order.
        search.binding.searchBinding.editText.setText("wanchaq")
        idle()
        assertEquals(listOf("Botica Wanchaq", "Farmacia Wanchaq"), search.adapter.data.map { it.mark })
        assertEquals(listOf("Botica Wanchaq", "Farmacia Wanchaq"), markers(activity).map { it.text.toString() })

        // This query matches on the address (direction) rather than the name, again ignoring case,
        // and leaves 4 rows.
        search.binding.searchBinding.editText.setText("av. el sol")
        idle()
        assertEquals(4, search.adapter.itemCount)
        assertTrue(search.adapter.data.all { it.direction.startsWith("Av. El Sol") })
    }

    @Test
    fun shortQueriesKeepTheLastFilterAndAnEmptyOneShowsAllAgain() {
        val activity = openSearch()
        val search = search(activity)
        val field = search.binding.searchBinding.editText

        field.setText("wanchaq")
        idle()
        // A two-letter query does not filter anew: the 2 rows of the previous "wanchaq" filter
        // stay.
        field.setText("wa")
        idle()
        assertEquals(2, search.adapter.itemCount)

        // A query of only spaces counts as empty and brings back all 60 rows and 64 markers.
        field.setText("   ")
        idle()
        assertEquals(60, search.adapter.itemCount)
        assertEquals(64, markers(activity).size)
    }

    @Test
    fun aMarkerOpensThePharmacyWhoseCallButtonDialsIt() {
        val activity = openSearch()
        // The marker is picked by its label text; after idle, the detail fragment is the shown
        // fragment inside the nav host.
        markers(activity).first { it.text == "Farmacia San Blas" }.performClick()
        idle()

        val detail = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.primaryNavigationFragment as CCPharmacyDetailFragment
        val view = detail.requireView()
        assertEquals("Farmacia San Blas", view.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The phone text and the dial URI are built from the fragment's own pharmacy telephone, so
        // these checks hold for whatever number the data gives.
        assertEquals("Llamar: ${detail.pharmacy!!.telephone}", view.findViewById<TextView>(R.id.tvPhone).text.toString())

        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // a call.
        view.findViewById<View>(R.id.btCall).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:${detail.pharmacy!!.telephone}"), dial.data)
    }

    @Test
    fun theSubMenuStaysListedAfterARotation() {
        // start returns a controller rather than an activity, which rotate() needs in order to
        // recreate the screen.
        val screen = start(
            Intent(app, CCPharmacyActivity::class.java)
                .putExtras(bundleOf("functionality_id_arg" to 973L, "functionality_name_arg" to "Farmacias"))
        )
        val before = screen.get().findViewById<RecyclerView>(R.id.rvSubFunctionality)
        waitUntil("sub-menu") { before.adapter?.itemCount == 3 }

        // The recreated activity must load the sub-menu again; its titles are compared as a set,
        // so their order is not asserted.
        val list = screen.rotate().findViewById<RecyclerView>(R.id.rvSubFunctionality)
        waitUntil("sub-menu after the rotation") { list.adapter?.itemCount == 3 && list.childCount == 3 }
        assertEquals(
            setOf("Farmacias cercanas", "Farmacias de turno", "Delivery de medicinas"),
            (0 until 3).map { list.getChildAt(it).findViewById<TextView>(R.id.tvTitle).text.toString() }.toSet()
        )
    }

    /** The search as the sub-menu opens it for the nearby pharmacies, once they are listed. */
    private fun openSearch(): FragmentActivity {
        val activity = launch(
            Intent(app, CCPharmacySearchActivity::class.java).putExtras(
                bundleOf(
                    "functionality_id_arg" to 978L,
                    "functionality_name_arg" to "Farmacias cercanas",
                    "pharmacy_color_arg" to "#43A047"
                )
            )
        ) as FragmentActivity
        // Waits on both the list and the markers because they fill separately; callers can then
        // read either one without a further wait.
        waitUntil("pharmacies") { search(activity).adapter.itemCount > 0 && markers(activity).isNotEmpty() }
        return activity
    }

    /**
     * Two levels of primaryNavigationFragment are needed: the activity's nav host, then the
     * fragment shown inside it. The cast throws if another screen is shown there.
     */
    private fun search(activity: FragmentActivity) = activity.supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.primaryNavigationFragment as CCPharmacySearchFragment

    /** The marker labels the map shows. */
    private fun markers(activity: Activity): List<TextView> =
        descendants(activity.findViewById<MapView>(R.id.mapView)).filterIsInstance<TextView>()

    /**
     * Depth-first walk that lists each child before its own descendants; a view that is not a
     * ViewGroup contributes nothing, and the root view itself is never included.
     */
    private fun descendants(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
        else emptyList()

    /**
     * Only laid-out children are searched, so a row that is not laid out is not found, and first
     * throws NoSuchElementException.
     */
    private fun row(list: RecyclerView, title: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvTitle).text == title }
}
