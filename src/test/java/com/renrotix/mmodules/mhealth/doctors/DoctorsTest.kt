/*
 * Checks the doctors' screens: the list searched by name and filtered by department and specialty,
 * a doctor's detail with schedules, map centres, like and call, a provider's specialty list, and
 * the schedule search by weekday, hour, centre and specialty. Each test starts signed in;
 * `openMenu` opens the list and waits until all twelve doctors in `all` are loaded. `names` reads
 * the paging adapter's snapshot, not the laid-out rows, so the waits compare the loaded data. The
 * schedule search opens picker activities for a result; `pick` launches the started intent itself,
 * taps a row, goes back and delivers the picker's result code and intent to the schedule screen.
 * The fixed screen size in the class's Config decides how many rows get laid out, which matters to
 * helpers that only search attached children.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.mapbox.mapboxsdk.maps.MapView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.health.menuIntent
import com.renrotix.mmodules.mhealth.doctors.adapter.MDoctorsPagingAdapter
import com.renrotix.mmodules.mhealth.doctors.schedule.AddProvidersActivity
import com.renrotix.mmodules.mhealth.doctors.schedule.AddSpecialtiesActivity
import com.renrotix.mmodules.mhealth.doctors.schedule.MDoctorScheduleActivity
import com.renrotix.mmodules.mhealth.providers.MProviderDetailActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MSpecialty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The doctors (menu 988, a provider's specialty, the schedule search 989): the list searched by
 * name and filtered by department and specialty, a doctor's detail with its schedules, centres,
 * like and call, and the search by weekday, hours, centre and specialty.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp")
class DoctorsTest : AppTest() {

    /** Every doctor, by last name. */
    private val all = listOf(
        "Elena Choque Ramos", "Jorge Condori Apaza", "Luis Fernández Castro", "Sofía Gutiérrez Rivas",
        "Rosa Huillca Torres", "Carlos Mamani Ccori", "Raúl Pinto Zegarra", "Ana María Quispe Huamán",
        "Carmen Rojas Medina", "Pedro Salas Ugarte", "Miguel Ttito Sonco", "Lucía Vargas Paredes"
    )

    @Before
    fun signInFirst() {
        awaitConfig()
        signIn("40123456")
    }

    @Test
    fun aDoctorFoundByNameOpensAndItsLikeIsKeptOncePerAffiliate() {
        val activity = openMenu()
        assertEquals("Médicos", activity.title)
        val search = activity.findViewById<TextView>(R.id.etSearch)
        search.requestFocus()
        // After typing "ro" and idling, the list still equals `all`; only "rojas" below narrows it
        // to a single doctor, and that result is awaited.
        search.text = "ro"
        idle()
        assertEquals(all, names(activity))
        search.text = "rojas"
        waitUntil("the search") { names(activity) == listOf("Carmen Rojas Medina") }

        val detail = openFirst(activity)
        assertEquals("Carmen Rojas Medina", detail.text(R.id.tvDoctorName))
        assertEquals("Medicina general", detail.text(R.id.tvSpecialty))
        // Likes show with two digits; one tap takes "07 Likes" to "08 Likes".
        assertEquals("07 Likes", detail.text(R.id.tvLike))
        detail.requireView().findViewById<View>(R.id.tvLike).performClick()
        waitUntil("the like") { detail.text(R.id.tvLike) == "08 Likes" }

        // The list is opened again: its row shows the new count, and tapping like once more on the
        // detail takes the count back to 07, so a like is counted once per affiliate.
        val again = openMenu()
        assertEquals("08 Likes", row(again, "Carmen Rojas Medina").findViewById<TextView>(R.id.textViewRanking).text)
        val detailAgain = openFirst(again.also { type(it, "rojas") })
        detailAgain.requireView().findViewById<View>(R.id.tvLike).performClick()
        waitUntil("the like taken back") { detailAgain.text(R.id.tvLike) == "07 Likes" }
    }

    @Test
    fun theDetailShowsTheSchedulesByWeekdayEachCentreOnTheMapAndCalls() {
        val activity = openMenu()
        type(activity, "ttito")
        val detail = openFirst(activity)
        val hours = detail.requireView().findViewById<ViewPager2>(R.id.vpFragments)
        // Waits for the last centre's heading so both pages of schedules have been bound before
        // the exact list of non-empty texts is compared.
        waitUntil("the schedules") { texts(hours).contains("Horarios: Clínica Arequipa") }
        assertEquals(
            listOf(
                "Horarios: Clínica San Juan de Dios", "Miercoles", "16:00 a 20:00",
                "Horarios: Clínica Arequipa", "Sabado", "08:00 a 12:00"
            ),
            texts(hours).filter { it.isNotEmpty() }
        )

        // The second tab shows the map; its markers are the TextViews under the MapView, one for
        // each centre.
        detail.requireView().findViewById<TabLayout>(R.id.tb).getTabAt(1)!!.select()
        waitUntil("the centres on the map") { markers(activity).size == 2 }
        markers(activity).first { it.text == "Clínica Arequipa" }.performClick()
        val provider = shadowOf(activity).nextStartedActivity
        assertEquals(MProviderDetailActivity::class.java.name, provider.component!!.className)
        // A marker starts the provider detail, passing the whole MProvider, whose idSupplier is
        // 208 for that centre.
        assertEquals(208L, (provider.getSerializableExtra("MPROVIDER") as MProvider).idSupplier)

        detail.requireView().findViewById<View>(R.id.btCallClinic).performClick()
        val call = shadowOf(activity).nextStartedActivity
        // The call button starts an intent whose data is a tel: URI.
        assertEquals("tel:980004755", call.data.toString())
    }

    @Test
    fun aProvidersSpecialtyListsItsDoctorsThere() {
        // Opened with a specialty instead of a functionality, the list shows only that specialty's
        // doctors, takes its title from the specialty, and hides the search field.
        val activity = launch(
            Intent(app, MDoctorsActivity::class.java)
                .putExtras(bundleOf("speciality_arg" to MSpecialty(2L, 201L, "Pediatría", 1)))
        )
        waitUntil("the pediatricians of Clínica Pardo") { names(activity) == listOf("Carlos Mamani Ccori") }
        assertEquals("Pediatría", activity.title)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.etSearch).visibility)
    }

    @Test
    fun theFilterNarrowsByDepartmentAndSpecialtyAndTodosTakesThemBack() {
        val activity = openMenu()
        filter(activity) { dialog ->
            dialog.spinner(R.id.spLocationDepartment).setSelection(3)
            dialog.spinner(R.id.spSpecialty).setSelection(1)
            assertEquals("Lima", dialog.spinner(R.id.spLocationDepartment).selectedItem)
            assertEquals("Medicina general", dialog.spinner(R.id.spSpecialty).selectedItem)
        }
        waitUntil("Lima's general practitioners") { names(activity) == listOf("Carmen Rojas Medina") }

        // Only the specialty is set this time, and the awaited result spans every department.
        filter(activity) { dialog -> dialog.spinner(R.id.spSpecialty).setSelection(3) }
        waitUntil("the cardiologists of every department") { names(activity) == listOf("Luis Fernández Castro", "Rosa Huillca Torres") }

        // Applying the dialog with nothing chosen brings back the full list.
        filter(activity) { }
        waitUntil("all doctors") { names(activity) == all }
    }

    @Test
    fun theScheduleSearchListsTheDoctorsOfTheChosenSpecialtyAttendingAtTheChosenCentreThen() {
        val schedule = launch(
            Intent(app, MDoctorScheduleActivity::class.java)
                .putExtras(bundleOf("functionality_id_arg" to 989L, "functionality_name_arg" to "Médicos por horario"))
        )
        // Choosing Thursday and an end of 6 pm results in the extras checked at the end: MDATE_ARG
        // "4" and MEND_HOUR_ARG "18:00".
        schedule.findViewById<View>(R.id.dayThuButton).performClick()
        // One hour only: each layout of the time picker's dialog takes Robolectric many seconds.
        pickHour(schedule, R.id.tvEndHour, 6)
        assertEquals("18:00", schedule.findViewById<TextView>(R.id.tvEndHour).text.toString())

        schedule.findViewById<View>(R.id.tvSearchMedicalCenter).performClick()
        pick(schedule, AddProvidersActivity::class.java, "Clínica Ricardo Palma")
        schedule.findViewById<View>(R.id.tvSearchSpecialty).performClick()
        pick(schedule, AddSpecialtiesActivity::class.java, "Pediatría")
        // Each choice made in a picker comes back as a row of its own list on the schedule screen.
        assertEquals(listOf("Clínica Ricardo Palma", "Pediatría"), texts(schedule.findViewById(R.id.rvMedicalCenter)) + texts(schedule.findViewById(R.id.rvSpecialty)))

        schedule.findViewById<View>(R.id.btnSearch).performClick()
        idle()
        val doctors = follow(schedule)
        // The start hour was never picked, so it travels as "-1".
        assertEquals(listOf("4", "-1", "18:00"), listOf("MDATE_ARG", "MSTART_HOUR_ARG", "MEND_HOUR_ARG").map { doctors.intent.getStringExtra(it) })
        waitUntil("the pediatricians at Ricardo Palma on Thursday afternoon") { names(doctors) == listOf("Elena Choque Ramos") }
    }

    @Test
    @Config(qualifiers = "w360dp-h1600dp")
    fun thePickersKeepAtMostThreeCentresOnceEach() {
        val schedule = launch(Intent(app, MDoctorScheduleActivity::class.java))
        schedule.findViewById<View>(R.id.tvSearchMedicalCenter).performClick()
        val picker = follow(schedule)
        val found = picker.findViewById<RecyclerView>(R.id.recyclerView)
        val chosen = picker.findViewById<RecyclerView>(R.id.rvSelected)
        waitUntil("the centres") { found.childCount == 8 }
        // The first centre is tapped twice, then three others; the chosen list keeps the first
        // three distinct ones in order, so a repeat is ignored and the fourth one is refused.
        listOf("Clínica Pardo", "Clínica Pardo", "Clínica Arequipa", "Laboratorio Andino", "Clínica Ricardo Palma").forEach {
            row(found, it).performClick()
            idle()
        }
        assertEquals(listOf("Clínica Pardo", "Clínica Arequipa", "Laboratorio Andino"), titles(chosen))
        // Tapping a chosen centre removes it and keeps the others in order.
        row(chosen, "Clínica Arequipa").performClick()
        idle()
        assertEquals(listOf("Clínica Pardo", "Laboratorio Andino"), titles(chosen))
    }

    @Test
    fun aRotationListsTheDoctorsAgainAndKeepsTheFilter() {
        val doctors = start(menuIntent(MDoctorsActivity::class.java, 988, "Médicos"))
        waitUntil("the doctors") { names(doctors.get()) == all }
        // The rotated activity must load the full list again, and its filter menu item must still
        // handle a click.
        val rotated = doctors.rotate()
        waitUntil("the doctors again") { names(rotated) == all }
        assertTrue(shadowOf(rotated).clickMenuItem(R.id.action_settings_doctor))
    }

    /** The doctors' list as the menu opens it, once loaded. */
    private fun openMenu(): FragmentActivity {
        // Launched with functionality 988 as the menu does; the callers rely on the wait below
        // having loaded every doctor.
        val activity = launch(
            Intent(app, MDoctorsActivity::class.java)
                .putExtras(bundleOf("functionality_id_arg" to 988L, "functionality_name_arg" to "Médicos"))
        ) as FragmentActivity
        waitUntil("the doctors") { names(activity) == all }
        return activity
    }

    /**
     * Focuses the field before setting its text, then waits for exactly one name, so the text must
     * match a single doctor.
     */
    private fun type(activity: Activity, text: String) {
        val search = activity.findViewById<TextView>(R.id.etSearch)
        search.requestFocus()
        search.text = text
        waitUntil("the search of $text") { names(activity).size == 1 }
    }

    private fun openFirst(activity: Activity): Fragment {
        // Clicks the first laid-out row, which `type` has already narrowed to the single match.
        activity.findViewById<RecyclerView>(R.id.rvDoctors).getChildAt(0).performClick()
        idle()
        val host = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val detail = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(detail is MDoctorDetailFragment)
        // The detail is returned only once its like count is visible, so callers can read and tap
        // it straight away.
        waitUntil("the detail") { detail.requireView().findViewById<View>(R.id.tvLike).visibility == View.VISIBLE }
        return detail
    }

    /** Opens the filter from the menu, waits for its options, lets choose, then applies. */
    private fun filter(activity: FragmentActivity, choose: (Fragment) -> Unit) {
        // `clickMenuItem` returns false if the item isn't handled, which fails the assert.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_settings_doctor))
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The dialog lives in the child fragment manager of the list fragment the navigation host
        // shows, under the tag "MDoctorSettingsDialog".
        val dialog = host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager
            .findFragmentByTag("MDoctorSettingsDialog")!!
        // `choose` selects by position, so both spinners must have all their entries (4
        // departments and 8 specialties) before it runs.
        waitUntil("the filter's options") {
            dialog.spinner(R.id.spLocationDepartment).adapter?.count == 4 && dialog.spinner(R.id.spSpecialty).adapter?.count == 8
        }
        choose(dialog)
        idle()
        dialog.requireView().findViewById<View>(R.id.btApply).performClick()
        idle()
    }

    /** Picks an hour of the afternoon in the time picker of a field, typing it as the picker's keyboard mode lets. */
    private fun pickHour(activity: Activity, field: Int, hourPm: Int) {
        activity.findViewById<View>(field).performClick()
        idle()
        // Takes the last MaterialTimePicker added, which is the one the tap just opened.
        val picker = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().last()
        val dialog = picker.requireDialog()
        // Switches the dialog to keyboard input, where the hour and minute can be typed instead of
        // dragged on the clock.
        dialog.findViewById<View>(R.id.material_timepicker_mode_button).performClick()
        idle()
        dialog.findViewById<View>(R.id.material_clock_period_pm_button).performClick()
        // With PM selected, hourPm 6 and minutes "00" give "18:00" in the field.
        dialog.findViewById<ViewGroup>(R.id.material_hour_text_input).editText().setText("$hourPm")
        dialog.findViewById<ViewGroup>(R.id.material_minute_text_input).editText().setText("00")
        idle()
        dialog.findViewById<View>(R.id.material_timepicker_ok_button).performClick()
        idle()
    }

    /** Opens the picker the schedule started, taps the row named so and goes back with the choice. */
    private fun pick(schedule: Activity, type: Class<out Activity>, name: String) {
        // Reads the picker request the schedule screen queued; Robolectric doesn't start it, so it
        // is launched here from its intent.
        val started = shadowOf(schedule).nextStartedActivityForResult
        assertEquals(type.name, started.intent.component!!.className)
        val picker = launch(started.intent)
        val list = picker.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the options of $name") { list.childCount > 0 && texts(list).contains(name) }
        row(list, name).performClick()
        idle()
        (picker as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(picker.isFinishing)
        // Hands the picker's result code and intent to the schedule screen, as the system would on
        // return.
        shadowOf(schedule).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    /**
     * Yields an empty list while the list or its paging adapter is missing, so the wait conditions
     * stay false instead of throwing.
     */
    private fun names(activity: Activity): List<String> =
        (activity.findViewById<RecyclerView>(R.id.rvDoctors)?.adapter as? MDoctorsPagingAdapter)
            ?.snapshot()?.items?.map { "${it.name} ${it.lastName}" } ?: emptyList()

    private fun row(activity: Activity, name: String) = row(activity.findViewById(R.id.rvDoctors), name)

    /**
     * Searches only the laid-out children; `first` throws if no row shows the name.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }

    /**
     * The chosen items' titles, in the order their rows are laid out.
     */
    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewTitle).text.toString() }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.spinner(id: Int) = requireView().findViewById<Spinner>(id)

    /**
     * The first EditText inside a text-input group of the time picker.
     */
    private fun ViewGroup.editText() = descendants(this).filterIsInstance<android.widget.EditText>().first()

    /** The texts shown under a view, in order. */
    private fun texts(view: View): List<String> =
        listOf(view).plus(descendants(view)).filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }
            .map { it.text.toString() }

    /** The marker labels the map shows. */
    private fun markers(activity: Activity): List<TextView> =
        activity.findViewById<MapView>(R.id.mapView)?.let { descendants(it).filterIsInstance<TextView>() } ?: emptyList()

    /**
     * Lists the descendants depth first, each child before its own children; the view itself is
     * left out, which is why `texts` adds it.
     */
    private fun descendants(view: View): List<View> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { listOf(view.getChildAt(it)) + descendants(view.getChildAt(it)) }
        else emptyList()
}
