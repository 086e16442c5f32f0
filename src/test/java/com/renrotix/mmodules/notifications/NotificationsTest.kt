/*
 * Checks the notifications list under Robolectric. Each test signs in a different seed affiliate,
 * which keeps one test's viewed and deleted states out of another's counts on the shared server.
 * openList launches the activity and waits for an expected row count. Opened wraps that activity
 * and its recycler view, and it builds a row on demand by binding a fresh view holder for a
 * notification id. That lets taps reach the row's click handlers without scrolling. Started
 * activities are read back from the Robolectric shadow and are not launched. The only exception is
 * when the list is opened a second time to show the state the server kept.
 */
package com.renrotix.mmodules.notifications

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.cajacusco.modules.home.ui.CCHomeFragment
import com.renrotix.cajacusco.modules.news.ui.CCNewDetailActivity
import com.renrotix.mmodules.notifications.data.MNotification
import com.renrotix.mmodules.notifications.ui.MNotificationActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The notifications list that the home bell opens ("renrotix.notification"), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {

    private class Opened(val activity: FragmentActivity, val list: RecyclerView) {
        /**
         * The cast is unchecked: it assumes the adapter holds MNotification items, which row and
         * every data assertion rely on.
         */
        @Suppress("UNCHECKED_CAST")
        val adapter get() = list.adapter as MRecyclerViewAdapter<MNotification>

        /** A row as the list binds it, e.g. to tap it or its delete button. */
        fun row(id: Int) = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, adapter.data.indexOfFirst { n -> n.idNotification == id }) }.itemView
    }

    /**
     * count is the number of rows expected once loading ends. waitUntil fails after its ten-second
     * default if the count never matches, for example if a deleted notification came back.
     */
    private fun openList(count: Int): Opened {
        awaitConfig()
        val activity = launch(Intent(app, MNotificationActivity::class.java)) as FragmentActivity
        val opened = Opened(activity, activity.findViewById(R.id.rvNotification))
        waitUntil("the notifications") { opened.adapter.itemCount == count }
        return opened
    }

    @Test
    fun aTappedNotificationOpensWhatItNamesAndStaysViewedAndADeletedOneStaysHidden() {
        signIn("40123456")
        val list = openList(3)
        // All three notifications start unviewed for this affiliate.
        assertEquals(listOf(false, false, false), list.adapter.data.map { it.statusView })

        list.row(2).performClick()
        idle()
        // Notification 2 names a news item, so its intent carries the news id under new_id_arg.
        val news = shadowOf(list.activity).nextStartedActivity
        assertEquals(CCNewDetailActivity::class.java.name, news.component!!.className)
        assertEquals(21, news.getIntExtra("new_id_arg", 0))
        // The title counts the unread notifications: 3 unviewed minus the one just tapped gives 2.
        assertEquals("Notificaciones (2)", (list.activity as AppCompatActivity).supportActionBar!!.title)

        list.row(1).performClick()
        idle()
        val functionality = shadowOf(list.activity).nextStartedActivity
        assertEquals("com.renrotix.cajacusco.modules.coupon.ui.CCCouponActivity", functionality.component!!.className)
        // Notification 1 opens a functionality, and its id arrives as a Long extra, so it is read
        // with getLongExtra and a Long default.
        assertEquals(967L, functionality.getLongExtra("functionality_id_arg", 0))

        // Tapping ivDelete rather than the row removes notification 3 without opening it, and the
        // data keeps ids 1 and 2 in order.
        list.row(3).findViewById<ImageView>(R.id.ivDelete).performClick()
        idle()
        assertEquals(listOf(1, 2), list.adapter.data.map { it.idNotification })

        // The status is the server's: the list opened again shows both viewed and the deleted one hidden.
        val again = openList(2)
        assertEquals(listOf(true, true), again.adapter.data.map { it.statusView })
        // Viewed rows are drawn at half opacity, so 0.5f on the content view shows that row 1
        // binds as viewed.
        assertEquals(0.5f, again.row(1).findViewById<android.view.View>(R.id.rlContentNotification).alpha)
    }

    @Test
    fun onceEveryNotificationIsDeletedTheEmptyMessageShows() {
        signIn("43456789")
        val list = openList(3)
        // row looks up each id again among the remaining data, so earlier deletions don't shift
        // the lookup. The idle lets each delete reach the adapter before the next one.
        for (id in listOf(1, 2, 3)) {
            list.row(id).findViewById<ImageView>(R.id.ivDelete).performClick()
            idle()
        }
        // With no data left, the empty message replaces the list itself.
        assertEquals(View.VISIBLE, list.activity.findViewById<View>(R.id.tvEmpty).visibility)
        assertEquals(View.GONE, list.list.visibility)
    }

    @Test
    fun aLinkNotificationOpensItsUrlAndTheBellGoesQuietOnceAllAreViewed() {
        signIn("41234567")
        awaitConfig()
        val dashboard = Robolectric.buildActivity(CCDashboardActivity::class.java, Intent(app, CCDashboardActivity::class.java)).setup()
        // The home fragment sits in the nav host's child fragment manager, and its bell image
        // shows which drawable the unread state picked.
        val home = dashboard.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.first() as CCHomeFragment
        val bell = home.binding.imageView
        // Compares the drawable's source resource: three unread notifications give the active
        // bell.
        waitUntil("the bell") { shadowOf(bell.drawable).createdFromResId == R.drawable.ic_cc_icon_home_notification_activate }
        // Pausing and stopping the dashboard, as another activity covering it would, lets restart
        // run its resume path again later.
        dashboard.pause().stop()

        val list = openList(3)
        list.row(3).performClick()
        idle()
        val link = shadowOf(list.activity).nextStartedActivity
        // Notification 3 carries a link, so it starts ACTION_VIEW with the URL as data instead of
        // an app screen.
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://www.example.org/portal", link.dataString)
        // Tapping 1 and 2 as well leaves all three viewed, and the single idle that follows runs
        // both updates.
        list.row(1).performClick()
        list.row(2).performClick()
        idle()

        // Back on the home, the bell asks again and finds nothing unread.
        dashboard.restart().resume()
        // The quiet drawable only appears after the home asks again on resume.
        waitUntil("the quiet bell") { shadowOf(bell.drawable).createdFromResId == R.drawable.ic_cc_icon_home_notification }
    }
}
