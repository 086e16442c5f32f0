/*
 * Opens the news landing with functionality 969 and checks the category tabs and the news listed
 * for each category. It also checks likes from the detail and from a list row, and a like whose
 * answer arrives after the category changed. The helpers read the visible fragment from the
 * navigation host, wait until the detail shows its like count, and collect exceptions that escape
 * the thread while a block runs. The server keeps likes per affiliate, so reopening a detail shows
 * an earlier like.
 */
package com.renrotix.cajacusco.modules.news

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailFragment
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingFragment
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.widget.MTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** News from the menu (functionality 969) and a news item's detail, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {

    /**
     * The extras carry the functionality id, its name and a starting view of 0.
     */
    private fun openNews(): FragmentActivity {
        awaitConfig()
        val intent = Intent(app, CCNewsLandingActivity::class.java)
            .putExtras(bundleOf("functionality_id_arg" to 969L, "functionality_name_arg" to "Noticias", "functionality_ini_view_arg" to 0L))
        return launch(intent) as FragmentActivity
    }

    /**
     * Returns null when no fragment is primary; callers cast the result, so they fail at that
     * point.
     */
    private fun current(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun detailLikes(fragment: CCNewDetailFragment): MTextView {
        val likes = fragment.requireView().findViewById<MTextView>(R.id.tvLike)
        // Requiring both the loaded news and non-empty like text means the count read comes from
        // the loaded item.
        waitUntil("the news detail") { fragment.currentNew != null && likes.text.isNotEmpty() }
        return likes
    }

    /** The news landing and its category tabs, once the first category's news are listed. */
    private fun openLanding(): Pair<CCNewsLandingFragment, TabLayout> {
        val activity = openNews()
        val landing = current(activity) as CCNewsLandingFragment
        val tabs = activity.findViewById<TabLayout>(R.id.tlCategories)
        waitUntil("the categories") { tabs.tabCount == 3 }
        // The landing is returned only once the first category lists news 11 and 12, in that
        // order.
        waitUntil("the news of the first category") { landing.adapter.data.map { it.idNews } == listOf(11, 12) }
        return landing to tabs
    }

    /** What escaped the main thread uncaught while the block ran (a failed coroutine, a crash on a device). */
    private fun uncaughtDuring(block: () -> Unit): List<Throwable> {
        val uncaught = mutableListOf<Throwable>()
        // Anything reaching this thread's uncaught handler is added to the list instead of ending
        // the test, and the finally block removes the handler even if the block throws.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            block()
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        return uncaught
    }

    @Test
    fun newsAreListedByCategoryAndADetailTakesOneLikePerAffiliate() {
        signIn("40123456")
        val activity = openNews()
        val landing = current(activity) as CCNewsLandingFragment
        val tabs = activity.findViewById<TabLayout>(R.id.tlCategories)
        waitUntil("the categories") { tabs.tabCount == 3 }
        assertEquals(listOf("Institucional", "Bienestar", "Eventos"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })

        waitUntil("the news of the first category") { landing.adapter.data.map { it.idNews } == listOf(11, 12) }
        tabs.getTabAt(1)!!.select()
        waitUntil("the news of Bienestar") { landing.adapter.data.map { it.idNews } == listOf(21, 22) }

        // A tap on a row opens its detail in the news graph.
        val holder = landing.adapter.createViewHolder(landing.binding!!.recyclerView, 0)
        // Binding position 0 of the Bienestar list makes the click open news 21 in the detail
        // destination.
        landing.adapter.bindViewHolder(holder, 0)
        holder.itemView.performClick()
        idle()
        val detail = current(activity) as CCNewDetailFragment
        val likes = detailLikes(detail)
        // The count before any like is 9, and one like from this affiliate makes it 10.
        assertEquals("9", likes.text.toString())
        assertTrue(detail.currentNew!!.content.contains("Campaña de vacunación"))

        likes.performClick()
        waitUntil("the like") { likes.text.toString() == "10" }

        // The like is kept for this affiliate: the detail opened again shows it liked; a second like takes it back.
        val again = launch(Intent(app, CCNewDetailActivity::class.java).putExtras(bundleOf("new_id_arg" to 21))) as FragmentActivity
        // The standalone detail activity holds its fragment in containerCCNewDetail, not in a
        // navigation host.
        val againDetail = again.supportFragmentManager.findFragmentById(R.id.containerCCNewDetail) as CCNewDetailFragment
        val againLikes = detailLikes(againDetail)
        assertEquals("10", againLikes.text.toString())
        assertTrue(againDetail.currentNew!!.isLikeAffiliate)
        // A second like from the same affiliate takes the count back to 9, and a third opening
        // shows that the server kept the removal.
        againLikes.performClick()
        waitUntil("the like taken back") { againLikes.text.toString() == "9" }
        val third = launch(Intent(app, CCNewDetailActivity::class.java).putExtras(bundleOf("new_id_arg" to 21))) as FragmentActivity
        val thirdDetail = third.supportFragmentManager.findFragmentById(R.id.containerCCNewDetail) as CCNewDetailFragment
        assertEquals("9", detailLikes(thirdDetail).text.toString())
    }

    @Test
    fun aLikeFromTheListCountsInTheRow() {
        signIn("41234567")
        val (landing, tabs) = openLanding()
        // Tab 2 is Eventos, which lists only news 31.
        tabs.getTabAt(2)!!.select()
        waitUntil("the news of Eventos") { landing.adapter.data.map { it.idNews } == listOf(31) }

        val holder = landing.adapter.createViewHolder(landing.binding!!.recyclerView, 0)
        landing.adapter.bindViewHolder(holder, 0)
        // The like icon inside the row is clicked rather than the row, so no detail opens and the
        // list stays current.
        holder.itemView.findViewById<android.view.View>(R.id.ivLike).performClick()
        // After the answer, the row's data must show 16 likes with the liked flag set.
        waitUntil("the like") { landing.adapter.data[0].likes == 16 }
        assertTrue(landing.adapter.data[0].isLikeAffiliate)
    }

    @Test
    fun aLikeAnsweredAfterASwitchOfCategoryDoesNotCrash() {
        signIn("40123456")
        val (landing, tabs) = openLanding()

        val holder = landing.adapter.createViewHolder(landing.binding!!.recyclerView, 0)
        landing.adapter.bindViewHolder(holder, 0)
        // The like is sent and the tab switched at once, so its answer arrives while the list
        // shows another category; any exception escaping in that window fails the assertion below.
        val uncaught = uncaughtDuring {
            holder.itemView.findViewById<android.view.View>(R.id.ivLike).performClick()
            tabs.getTabAt(2)!!.select()
            // A value in sentLikeNew marks that the like's answer has been handled.
            waitUntil("the like's answer") { landing.viewModel.sentLikeNew.value != null }
            waitUntil("the news of Eventos") { landing.adapter.data.map { it.idNews } == listOf(31) }
        }
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
