/*
 * Drives the special-benefits screens under Robolectric against the server that AppTest starts.
 * Each test signs a seed affiliate in, opens the activity from a menu intent and waits for the
 * list's three rows before it acts. One test walks from the list to a benefit, then to a content,
 * and reads the tables each content row binds. Another types into the search box, and the last
 * rotates the activity and checks that the list and search still work. Every tap or keystroke is
 * followed by idle or a wait, because the list fills on the main looper only after background
 * calls return.
 */
package com.renrotix.mmodules.mhealth.specialbenefits

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.health.awaitRows
import com.renrotix.mmodules.health.menuIntent
import com.renrotix.mmodules.health.navFragment
import com.renrotix.mmodules.health.row
import com.renrotix.mmodules.health.rows
import com.renrotix.mmodules.health.texts
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The special benefits (987) of the plan's insurer: the list, its search, a benefit and its tables. */
@RunWith(RobolectricTestRunner::class)
class SpecialBenefitsTest : AppTest() {

    /**
     * Kept as a controller rather than only the activity, so the rotation test can recreate it
     * through rotate.
     */
    private lateinit var benefits: ActivityController<Activity>
    private lateinit var activity: FragmentActivity

    @Before
    fun openBenefits() {
        // The config must be loaded and the session saved before the activity starts and asks for
        // data, so these three calls keep this order.
        awaitConfig()
        signIn("40123456")
        benefits = start(menuIntent(MSpecialBenefitsActivity::class.java, 987, "Beneficios especiales"))
        activity = benefits.get() as FragmentActivity
        awaitRows(list(), 3)
    }

    /**
     * Looked up again on each call, because a tap navigates to a new fragment with its own
     * recycler view and a rotation replaces the activity. A cached reference would point at a
     * detached list.
     */
    private fun list(): RecyclerView = navFragment(activity).requireView().findViewById(R.id.recyclerview)

    @Test
    fun aBenefitOpensItsContentsAndAContentItsTables() {
        row(list(), "Chequeo preventivo anual").performClick()
        idle()
        assertEquals("Chequeo preventivo anual",
            navFragment(activity).requireView().findViewById<TextView>(R.id.textViewTitle).text.toString())
        // The benefit shows its two contents in the same list view id.
        awaitRows(list(), 2)

        row(list(), "Exámenes incluidos").performClick()
        idle()
        // lyTitles holds the column headers and lyValues holds the cells row after row. Three
        // columns times three exams gives the nine texts asserted below.
        awaitRows(list(), 2)
        val laboratory = row(list(), "Laboratorio")
        assertEquals("Una vez al año, en la red de clínicas afiliadas.",
            laboratory.findViewById<TextView>(R.id.textViewDesc).text.toString())
        assertEquals(listOf("Examen", "Cobertura", "Copago"), texts(laboratory.findViewById(R.id.lyTitles)))
        assertEquals(
            listOf("Hemograma completo", "100%", "S/ 0", "Glucosa en ayunas", "100%", "S/ 0", "Perfil lipídico", "100%", "S/ 0"),
            texts(laboratory.findViewById(R.id.lyValues))
        )
        // Imágenes has a single exam, so its values are one row of three cells.
        assertEquals(listOf("Radiografía de tórax", "100%", "S/ 0"), texts(row(list(), "Imágenes").findViewById(R.id.lyValues)))
    }

    @Test
    fun theSearchFiltersByTitleFromTwoLetters() {
        val search = navFragment(activity).requireView().findViewById<EditText>(R.id.etSearch)
        search.setText("m")
        idle()
        // A single letter is under the two-letter threshold, so all 3 rows stay.
        assertEquals(3, list().adapter!!.itemCount)

        // Upper case still matches the lower-case title, and only one row is left, with a single
        // text.
        search.setText("MATERNIDAD")
        awaitRows(list(), 1)
        assertEquals("Programa de maternidad", texts(rows(list()).single()).single())

        // Clearing the search brings back the full list of 3.
        search.setText("")
        awaitRows(list(), 3)
    }

    @Test
    fun theBenefitsAndTheirSearchOutlastARotation() {
        // activity is reassigned because list() reads it, and the recreate destroys the old
        // instance.
        activity = benefits.rotate() as FragmentActivity
        // The rows are counted only once the pb view is gone again, so they belong to the
        // recreated fragment.
        waitUntil("the benefits again") { navFragment(activity).requireView().findViewById<View>(R.id.pb).visibility == View.GONE }
        awaitRows(list(), 3)

        navFragment(activity).requireView().findViewById<EditText>(R.id.etSearch).setText("MATERNIDAD")
        awaitRows(list(), 1)
        assertEquals("Programa de maternidad", texts(rows(list()).single()).single())
    }
}
