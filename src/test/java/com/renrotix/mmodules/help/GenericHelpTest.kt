/*
 * Checks the generic contacts, FAQ and news screens, each opened as its menu item would open it.
 * `open` waits for configuration and signs in before launching, so each test calls it exactly
 * once. Rows are read through `boundRowAt`, which binds a fresh view holder instead of relying on
 * laid-out children. After a tap, `current` takes the navigation host's primary fragment to reach
 * the detail screen.
 */
package com.renrotix.mmodules.help

import android.content.Intent
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.contacts.MContactsActivity
import com.renrotix.mmodules.faq.MFaqDetailFragment
import com.renrotix.mmodules.faq.MFaqsActivity
import com.renrotix.mmodules.news.MNewDetailFragment
import com.renrotix.mmodules.news.MNewsLandingActivity
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The generic contacts, FAQ and news screens, opened from their menu items (999, 1000, 1001). */
@RunWith(RobolectricTestRunner::class)
class GenericHelpTest : AppTest() {

    /**
     * Waits for configuration and signs in on every call, so a second call in the same test would
     * sign in again.
     */
    private fun open(activity: Class<*>, id: Long, name: String): FragmentActivity {
        awaitConfig()
        signIn("40123456")
        val intent = Intent(app, activity)
            .putExtras(bundleOf("functionality_id_arg" to id, "functionality_name_arg" to name))
        return launch(intent) as FragmentActivity
    }

    /**
     * The fragment the navigation host shows now; the `!!` throws if navigation has not settled
     * yet, which is why the callers idle first.
     */
    private fun current(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Creates and binds a new holder for the position, independent of layout, so a row's texts and
     * the click listener set when it is bound are available even if the list hasn't laid out that
     * row.
     */
    private fun boundRowAt(list: RecyclerView, position: Int) = list.adapter!!.let { adapter ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        // The cast lets bindViewHolder accept a holder created from the same adapter without a
        // generic type.
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, position)
        holder.itemView
    }

    @Test
    fun theContactsOfThePlanAreListed() {
        val activity = open(MContactsActivity::class.java, 999L, "Directorio")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // This plan has two contacts, and the first is the emergency centre.
        waitUntil("the contacts") { list.adapter?.itemCount == 2 }
        assertEquals("Central de emergencias", boundRowAt(list, 0).findViewById<TextView>(R.id.textViewName).text.toString())
    }

    @Test
    fun aQuestionOpensItsAnswer() {
        val activity = open(MFaqsActivity::class.java, 1000L, "Preguntas de la aseguradora")
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil("the questions") { list.adapter?.itemCount == 2 }
        boundRowAt(list, 0).performClick()
        idle()
        val detail = current(activity) as MFaqDetailFragment
        val answer = detail.requireView().findViewById<TextView>(R.id.tvAnswer).text.toString()
        // Only the opening of the answer is checked.
        assertEquals(true, answer.startsWith("En Proveedores"))
    }

    @Test
    fun theNewsOfTheFirstCategoryOpenTheirDetailWhichTakesALike() {
        val activity = open(MNewsLandingActivity::class.java, 1001L, "Novedades")
        val list = activity.findViewById<RecyclerView>(R.id.rvNew)
        waitUntil("the news of the first category") { list.adapter?.itemCount == 2 }
        boundRowAt(list, 0).performClick()
        idle()
        val detail = current(activity) as MNewDetailFragment
        val likes = detail.requireView().findViewById<TextView>(R.id.tvLike)
        // The detail first loads 4 likes; tapping the count is expected to raise it to 5.
        waitUntil("the detail") { likes.text.toString() == "4" }
        likes.performClick()
        waitUntil("the like") { likes.text.toString() == "5" }
    }
}
