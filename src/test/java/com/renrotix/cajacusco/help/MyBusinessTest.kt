/*
 * Robolectric tests of the business screen for functionality 971, whose list holds four pages. The
 * first test opens rows 0, 1 and 3 and expects the type zero, one and three fragments, going back
 * to the list between them. Row 2 must start the type two activity, whose WebView loads an HTML
 * file from the server. The other tests check sign-off on an expired session and the page titles
 * and their order after a rotation.
 */
package com.renrotix.cajacusco.help

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessActivity
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeOneDetailFragment
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeOneFragment
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeThreeFragment
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeTwoActivity
import com.renrotix.cajacusco.modules.mybusiness.ui.CCMyBusinessDetailTypeZeroFragment
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** My business (functionality 971): the institution's pages of the JSON content, each by its type. */
@RunWith(RobolectricTestRunner::class)
class MyBusinessTest : AppTest() {

    private fun myBusinessIntent(): Intent =
        Intent(RuntimeEnvironment.getApplication(), CCMyBusinessActivity::class.java)
            .putExtra("functionality_id_arg", 971L).putExtra("functionality_name_arg", "Mi empresa")

    /**
     * Returns the activity and its page list as a pair so a test can destructure both. The list is
     * found once, before the pages have loaded.
     */
    private fun openMyBusiness(): Pair<AppCompatActivity, RecyclerView> {
        val activity = launch(myBusinessIntent()) as AppCompatActivity
        return activity to activity.findViewById(R.id.rvBusiness)
    }

    @Test
    fun eachTypeOfPageOpensItsScreen() {
        signIn("40123456")
        val (activity, pages) = openMyBusiness()
        waitUntil("the pages") { pages.adapter?.itemCount == 4 }
        // Each back press goes through the dispatcher and is followed by idle, so the page list is
        // shown again before the next row is clicked.
        val back = { activity.onBackPressedDispatcher.onBackPressed(); idle() }

        rowAt(pages, 0).performClick(); idle()
        // The type zero page must show four rows. The row at index 1 is titled "Nuestra
        // institución", and the row at index 3 is a card with its own nested list of two items.
        val zero = currentFragment(activity)
        assertEquals(CCMyBusinessDetailTypeZeroFragment::class.java, zero.javaClass)
        val zeroRows = zero.requireView().findViewById<RecyclerView>(R.id.rvBusinessDetail)
        assertEquals(4, zeroRows.adapter!!.itemCount)
        assertEquals("Nuestra institución", rowAt(zeroRows, 1).findViewById<TextView>(R.id.tvTitle).text.toString())
        val card = rowAt(zeroRows, 3)
        assertEquals("Nuestros valores", card.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(2, card.findViewById<RecyclerView>(R.id.rvCard).adapter!!.itemCount)
        back()

        rowAt(pages, 1).performClick(); idle()
        val one = currentFragment(activity)
        assertEquals(CCMyBusinessDetailTypeOneFragment::class.java, one.javaClass)
        assertEquals("Historia", activity.title)
        val dates = one.requireView().findViewById<RecyclerView>(R.id.rvDates)
        // The type one page has a further level: row 1 of its dates list opens a detail fragment.
        // That is why two back presses are needed to return to the page list.
        rowAt(dates, 1).performClick(); idle()
        val datesDetail = currentFragment(activity)
        assertEquals(CCMyBusinessDetailTypeOneDetailFragment::class.java, datesDetail.javaClass)
        assertEquals("2001 - hoy", datesDetail.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(1, datesDetail.requireView().findViewById<RecyclerView>(R.id.rvListDetail).adapter!!.itemCount)
        back(); back()

        // Row 3 is opened before row 2 because row 2 starts a separate activity, and the test ends
        // there.
        rowAt(pages, 3).performClick(); idle()
        val three = currentFragment(activity)
        assertEquals(CCMyBusinessDetailTypeThreeFragment::class.java, three.javaClass)
        assertEquals("Misión y visión", activity.title)
        assertEquals(4, three.requireView().findViewById<RecyclerView>(R.id.rvDetail).adapter!!.itemCount)
        back()

        rowAt(pages, 2).performClick()
        val video = follow(activity)
        assertEquals(CCMyBusinessDetailTypeTwoActivity::class.java, video.javaClass)
        assertEquals("Video Institucional", (video as AppCompatActivity).supportActionBar!!.title)
        val webView = video.findViewById<WebView>(R.id.wvVideo)
        // The expected URL is built from server.url(), so it follows the test server's address.
        // The test also opens an HTTP connection to the loaded URL, expects status 200 and checks
        // that JavaScript is enabled on the WebView.
        assertEquals(server.url() + "files/video_institucional.html", shadowOf(webView).lastLoadedUrl)
        assertEquals(200, (URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection).responseCode)
        assertEquals(true, webView.settings.javaScriptEnabled)
    }

    @Test
    fun anExpiredSessionSignsOffToTheLogin() {
        awaitConfig()
        signIn("40123456")
        // Sessions are expired after signIn but before the screen opens, so the screen starts with
        // a session the server no longer accepts. The login activity is named by its class name as
        // a string.
        server.expireSessions()
        val (activity, _) = openMyBusiness()
        waitUntil("the sign-off") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun thePagesStayListedAfterARotation() {
        signIn("40123456")
        val screen = start(myBusinessIntent())
        val before = screen.get().findViewById<RecyclerView>(R.id.rvBusiness)
        waitUntil("the pages") { before.adapter?.itemCount == 4 }

        // The rows are read from the recreated activity's list, and their titles must match the
        // first load in the same order.
        val pages = screen.rotate().findViewById<RecyclerView>(R.id.rvBusiness)
        assertEquals(
            listOf("Quiénes somos", "Historia", "Video institucional", "Misión y visión"),
            (0 until 4).map { rowAt(pages, it).findViewById<TextView>(R.id.tvTitle).text.toString() }
        )
    }
}
