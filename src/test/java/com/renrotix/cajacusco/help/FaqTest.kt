/*
 * Robolectric tests of the FAQ landing screen. A topic opens a question list, and each tap on a
 * question's action view toggles its answer between GONE and VISIBLE. An id with no content shows
 * the server's message in a snackbar and hides the progress bar. The two topics keep their titles
 * and order across a rotation. Unlike the contacts and coupon sign-off tests, these tests sign in
 * without calling awaitConfig first.
 */
package com.renrotix.cajacusco.help

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.faq.ui.CCFaqLandingActivity
import com.renrotix.cajacusco.modules.faq.ui.CCFaqListFragment
import com.renrotix.cajacusco.shared.common.data.faq.CCFaqDetail
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** FAQ (functionality 970): the topics of the JSON content and a topic's questions, whose answers expand and collapse. */
@RunWith(RobolectricTestRunner::class)
class FaqTest : AppTest() {

    /**
     * The id is a parameter so the no-content test can pass 4242 where the others pass 970.
     */
    private fun faqIntent(id: Long): Intent =
        Intent(RuntimeEnvironment.getApplication(), CCFaqLandingActivity::class.java)
            .putExtra("functionality_id_arg", id).putExtra("functionality_name_arg", "Preguntas frecuentes")

    private fun openFaq(id: Long): AppCompatActivity = launch(faqIntent(id)) as AppCompatActivity

    @Test
    fun aQuestionsAnswerExpandsAndCollapses() {
        signIn("40123456")
        val activity = openFaq(970)
        val topics = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the topics") { topics.adapter?.itemCount == 2 }
        // rowAt lays the list out first, so the first topic's row exists to be clicked. idle is
        // called before the shown fragment is read.
        rowAt(topics, 0).performClick()
        idle()

        val fragment = currentFragment(activity)
        assertEquals(CCFaqListFragment::class.java, fragment.javaClass)
        assertEquals("Reembolsos", activity.title)
        val questions = fragment.requireView().findViewById<RecyclerView>(R.id.rvDetail)
        // This is a lambda, not a value, so each call lays the list out again and finds the row
        // afresh after each click.
        val answer = { rowAt(questions, 1).findViewById<TextView>(R.id.tvDescription) }
        assertEquals(View.GONE, answer().visibility)

        // The same action view is clicked twice. The first click must expand the answer with its
        // full text, and the second must collapse it back to GONE.
        rowAt(questions, 1).findViewById<View>(R.id.vAction).performClick()
        assertEquals(View.VISIBLE, answer().visibility)
        assertEquals("La factura o boleta a nombre del paciente, la receta médica y el informe de la atención.", answer().text.toString())

        rowAt(questions, 1).findViewById<View>(R.id.vAction).performClick()
        assertEquals(View.GONE, answer().visibility)

        // The row's arrow shows the second image (imagen_dos); the first (imagen_uno) is empty here.
        val detail = (questions.adapter as MRecyclerViewAdapter<CCFaqDetail>).data[2]
        // These values are read from the adapter's data, cast unchecked to MRecyclerViewAdapter of
        // CCFaqDetail. Index 2 is a different item from the row toggled above.
        assertEquals("", detail.image1)
        assertTrue(detail.image2.endsWith("files/ic_functionality.png"))
    }

    @Test
    fun aFunctionalityWithoutContentShowsTheServersMessage() {
        signIn("40123456")
        val activity = openFaq(4242)
        // The snackbar text view is looked up from the window's decor view on each call, because
        // it does not exist until the error arrives. waitUntil repeats the lookup until it is
        // non-null.
        val snackbarText = { activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        waitUntil("the error") { snackbarText() != null }
        assertEquals("No hay contenido para esta opción.", snackbarText().text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun theTopicsStayListedAfterARotation() {
        signIn("40123456")
        // start gives a handle with get and rotate. After rotate, the list is found again from the
        // returned activity, and its first four rows are read through rowAt.
        val screen = start(faqIntent(970))
        val before = screen.get().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the topics") { before.adapter?.itemCount == 2 }

        val topics = screen.rotate().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(
            listOf("Reembolsos", "Descansos médicos"),
            (0 until 2).map { rowAt(topics, it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        )
    }
}
