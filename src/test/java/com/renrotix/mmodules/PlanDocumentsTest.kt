/*
 * Checks two plan screens for the signed-in session: the plan's downloadable documents and its
 * exclusions. Each test signs in, opens a landing activity with a functionality id and name, as a
 * menu does, taps a row, and checks either the fragment shown next or the intent the activity
 * started. The second test first stores the session's second plan as the health plan, which
 * changes both the listed document and how tapping it behaves: it opens the file directly instead
 * of going through a document list.
 */
package com.renrotix.mmodules

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.downloadplans.ui.MDownloadPlanDocumentFragment
import com.renrotix.mmodules.downloadplans.ui.MDownloadPlansLandingActivity
import com.renrotix.mmodules.exclusions.ui.MExclusionDetailFragment
import com.renrotix.mmodules.exclusions.ui.MExclusionsLandingActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The plan's downloadable documents (functionality 994) and its exclusions (995), for the session's plan. */
@RunWith(RobolectricTestRunner::class)
class PlanDocumentsTest : AppTest() {

    /**
     * Opens the activity through `launch`; unlike the medical rest tests, no controllers are kept
     * here.
     */
    private fun open(activity: Class<out Activity>, id: Long, name: String): FragmentActivity =
        launch(Intent(app, activity).putExtra("functionality_id_arg", id).putExtra("functionality_name_arg", name)) as FragmentActivity

    /**
     * Reads the text of a TextView under this view as a plain String.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun aPlanDocumentIsListedAndOpens() {
        signIn("40123456")
        val activity = open(MDownloadPlansLandingActivity::class.java, 994, "Descarga de planes")
        // The activity title is taken from the functionality name passed in the intent.
        assertEquals("Descarga de planes", activity.title)
        val plans = activity.findViewById<RecyclerView>(R.id.rvLanding)
        assertEquals("Condiciones del plan", plans.rowAt(0).text(R.id.tvTitle))
        // The first plan of this account has two document groups.
        assertEquals(2, plans.adapter!!.itemCount)
        plans.rowAt(0).performClick()
        idle()

        // Tapping a group replaces the landing list with the document-list fragment.
        assertEquals(MDownloadPlanDocumentFragment::class.java, activity.screen().javaClass)
        val documents = activity.findViewById<RecyclerView>(R.id.rvDocument)
        assertEquals("Tabla de beneficios", documents.rowAt(1).text(R.id.tvTitle))
        documents.rowAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        // A document is opened with ACTION_VIEW; its URL is fetched to check that the served
        // content begins with the PDF signature.
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("%PDF", URL(opened.data.toString()).readText().take(4))
    }

    @Test
    fun theSecondPlansDocumentsAreItsOwnAndALinkOpensAtOnce() {
        signIn("43456789")
        // Stores the session's second plan (index 1) as the health plan before the screen opens,
        // so the landing lists that plan's documents.
        MDataInjector.providePreferences().saveHealthPlan(MDataInjector.providePreferences().session()!!.plans[1])
        val activity = open(MDownloadPlansLandingActivity::class.java, 994, "Descarga de planes")
        val plans = activity.findViewById<RecyclerView>(R.id.rvLanding)
        assertEquals("Condiciones del plan dental", plans.rowAt(0).text(R.id.tvTitle))
        // This plan has a single entry, and tapping it opens the PDF URL straight away, with no
        // document-list step in between.
        assertEquals(1, plans.adapter!!.itemCount)
        plans.rowAt(0).performClick()
        idle()
        assertEquals(server.url() + "files/condiciones-plan.pdf", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun anExclusionsDetailShowsItsSections() {
        signIn("40123456")
        val activity = open(MExclusionsLandingActivity::class.java, 995, "Exclusiones")
        val exclusions = activity.findViewById<RecyclerView>(R.id.rvExclusion)
        // The exclusions list is checked at its second row, then its first row is opened.
        assertEquals("Medicina alternativa", exclusions.rowAt(1).text(R.id.tvTitle))
        exclusions.rowAt(0).performClick()
        idle()

        // Tapping an exclusion shows the detail fragment with a title, a description and a list of
        // lettered sections.
        assertEquals(MExclusionDetailFragment::class.java, activity.screen().javaClass)
        val detail = activity.screen().requireView()
        assertEquals("Tratamientos estéticos", detail.text(R.id.tvTitle))
        assertEquals("No se cubren los procedimientos con fines estéticos ni sus complicaciones.", detail.text(R.id.tvDescription))
        val sections = detail.findViewById<RecyclerView>(R.id.rvContent)
        // Sections are indexed by letter, so the second row reads "b)".
        assertEquals("b)", sections.rowAt(1).text(R.id.tvIndex))
        assertEquals("Tratamientos para bajar de peso, salvo obesidad mórbida diagnosticada.", sections.rowAt(1).text(R.id.tvContent))
    }
}
