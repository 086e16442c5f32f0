/*
 * Opens the dashboard for a signed-in affiliate and exercises its home fragment. The tests cover
 * the greeting, the menu groups, tile taps that start other screens, the news pager that turns by
 * itself every five seconds, and the notification bell. openHome waits until menu groups have been
 * added. tapTile creates and binds a holder of the group's adapter and clicks it, so no layout
 * pass is needed. Screens the dashboard starts are read from its shadow, and each read takes that
 * intent off the record.
 */
package com.renrotix.cajacusco.modules.home

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailActivity
import com.renrotix.cajacusco.modules.news.ui.CCNewsLandingActivity
import com.renrotix.cajacusco.modules.search.ui.CCSearchActivity
import com.renrotix.cajacusco.shared.common.components.CCGroupFunctionalityLayout
import com.renrotix.mmodules.notifications.ui.MNotificationActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.widget.MTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The dashboard's home tab against the stand-in: greeting, menu, news carousel and notification bell. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {

    /**
     * Kept so a test can rotate the dashboard and look up the new home fragment.
     */
    private lateinit var screen: ActivityController<Activity>

    /** The dashboard as MainActivity opens it after a login, and its home tab once the menu is in. */
    private fun openHome(): Pair<FragmentActivity, CCHomeFragment> {
        awaitConfig()
        screen = start(Intent(app, CCDashboardActivity::class.java))
        val dashboard = screen.get() as FragmentActivity
        val home = homeOf(dashboard)
        // The menu groups are children of indicatorLayout; any child at all is taken as the menu
        // having arrived.
        waitUntil("the menu") { home.binding.indicatorLayout.childCount > 0 }
        return dashboard to home
    }

    /**
     * The home fragment is taken as the first child of the navigation host, so it must be the
     * host's start destination.
     */
    private fun homeOf(dashboard: FragmentActivity): CCHomeFragment =
        dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.first() as CCHomeFragment

    /** Taps a tile of the menu as the user does, through the group's own adapter and holder. */
    private fun tapTile(home: CCHomeFragment, name: String) {
        val groups = (0 until home.binding.indicatorLayout.childCount).map { home.binding.indicatorLayout.getChildAt(it) as CCGroupFunctionalityLayout }
        // first picks the first group whose adapter data holds a tile of that name, and throws if
        // none does.
        val group = groups.first { layout -> layout.adapterFunctionality.data.any { it.name == name } }
        val adapter = group.adapterFunctionality
        // The holder is bound at the tile's index in the adapter's data, so the click runs the
        // adapter's own listener for that tile.
        val holder = adapter.createViewHolder(group.findViewById(R.id.recyclerView), 0)
        adapter.bindViewHolder(holder, adapter.data.indexOfFirst { it.name == name })
        holder.itemView.performClick()
        idle()
    }

    @Test
    fun homeGreetsTheAffiliateAndAMenuTileOpensItsModuleByFunctionalityId() {
        signIn("40123456")
        val (dashboard, home) = openHome()

        assertEquals("Hola,\nRosa", home.binding.descriptionView.text.toString())
        val groupNames = (0 until home.binding.indicatorLayout.childCount).map {
            (home.binding.indicatorLayout.getChildAt(it) as ViewGroup).findViewById<MTextView>(R.id.label).text.toString()
        }
        assertEquals(listOf("Trámites", "Bienestar", "Ayuda", "Mi plan de salud"), groupNames)

        tapTile(home, "Noticias")
        // Each tap is checked right after it is made, before the next tap records another intent.
        val started = shadowOf(dashboard).nextStartedActivity
        assertEquals(CCNewsLandingActivity::class.java.name, started.component!!.className)
        assertEquals(969L, started.getLongExtra("functionality_id_arg", 0))
        assertEquals("Noticias", started.getStringExtra("functionality_name_arg"))

        tapTile(home, "Buscador")
        assertEquals(CCSearchActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)

        // This tile starts a VIEW intent carrying a link rather than a screen of the app.
        tapTile(home, "Portal del colaborador")
        val link = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.org/portal", link.dataString)
    }

    @Test
    fun theNewsCarouselAdvancesByItselfAndATappedNewsOpensItsDetail() {
        signIn("41234567")
        val (dashboard, home) = openHome()
        val pager = home.binding.imagePager
        val pages = pager.findViewById<ViewPager2>(R.id.vpaNewItems)
        // The pager is checked only once its adapter holds five news items.
        waitUntil("the news") { pager.pageAdapter!!.itemCount == 5 }
        assertEquals(0, pages.currentItem)

        // Advancing the main looper by five seconds at a time checks that the carousel moves
        // exactly one page per step, not more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pages.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, pages.currentItem)

        val adapter = pager.pageAdapter!!
        // The holder is created in the ViewPager2's inner RecyclerView, its child 0, and bound to
        // page 2, the page the carousel shows after two turns.
        val holder = adapter.createViewHolder(pages.getChildAt(0) as RecyclerView, 0)
        adapter.bindViewHolder(holder, 2)
        holder.itemView.performClick()
        idle()
        val detail = follow(dashboard)
        assertEquals(CCNewDetailActivity::class.java, detail.javaClass)
        val likes = detail.findViewById<MTextView>(R.id.tvLike)
        waitUntil("the news detail") { likes.text.isNotEmpty() }
        // The detail's like count must equal the likes of that page's item in the carousel data.
        assertEquals(adapter.data[2].likes.toString(), likes.text.toString())
    }

    @Test
    fun afterARotationTheNewsCarouselStillAdvancesOnePageAtATime() {
        signIn("41234567")
        val (_, home) = openHome()
        waitUntil("the news") { home.binding.imagePager.pageAdapter!!.itemCount == 5 }
        val shownBefore = home.binding.imagePager.pageAdapter!!.data

        val pager = homeOf(screen.rotate() as FragmentActivity).binding.imagePager
        // !== requires a new list object, so this passes only once the recreated home has loaded
        // its news again, not on the list held before rotation.
        waitUntil("the news fetched again") { pager.pageAdapter!!.data.let { it.size == 5 && it !== shownBefore } }
        val pages = pager.findViewById<ViewPager2>(R.id.vpaNewItems)
        // The recreated carousel starts on page 0 and is checked to move one page per five
        // seconds, as before the rotation.
        assertEquals(0, pages.currentItem)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, pages.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(2, pages.currentItem)
    }

    @Test
    fun theBellShowsUnreadNotificationsAndOpensTheirList() {
        signIn("42345678")
        val (dashboard, home) = openHome()
        val bell = home.binding.imageView as ImageView
        // The drawable is compared by the resource it was made from; the activated icon means the
        // server reported unread notifications for document 42345678.
        waitUntil("the notification status") {
            shadowOf(bell.drawable).createdFromResId == R.drawable.ic_cc_icon_home_notification_activate
        }

        bell.performClick()
        idle()
        assertEquals(MNotificationActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }
}
