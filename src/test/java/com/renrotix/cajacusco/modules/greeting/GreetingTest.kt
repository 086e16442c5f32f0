/*
 * Drives the greetings calendar opened with functionality 968 through its navigation host. The
 * helpers sign in, start the landing activity and wait until the progress bar is gone. They move
 * the calendar by its arrow buttons, find marked days by walking the view tree, and bind list rows
 * through each list's own adapter. host and screen are set by openGreetings and must be looked up
 * again after a rotation, as the rotation test does. The send-card tests compare the server's
 * received_cards array for document 40123456 before and after a send, counting from the size found
 * first rather than from zero.
 */
package com.renrotix.cajacusco.modules.greeting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingActivity
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingLandingFragment
import com.renrotix.cajacusco.modules.greeting.ui.CCGreetingSendCardFragment
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.components.calendar.view.DayLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone

/**
 * The greetings calendar, opened from the home menu (functionality 968) with the extras the home
 * passes: a month's birthdays, anniversaries and trajectories from the stand-in, and a card sent.
 */
@RunWith(RobolectricTestRunner::class)
class GreetingTest : AppTest() {

    /**
     * current() reads the visible fragment from this host's child fragment manager, so after a
     * rotation it must be replaced or it would point at the destroyed activity.
     */
    private lateinit var host: NavHostFragment
    /**
     * Kept so a test can rotate the same activity controller it started.
     */
    private lateinit var screen: ActivityController<Activity>

    private fun openGreetings(docNumber: String): CCGreetingLandingFragment {
        signIn(docNumber)
        screen = start(
            Intent(app, CCGreetingLandingActivity::class.java)
                .putExtra("functionality_id_arg", 968L)
                .putExtra("functionality_name_arg", "Saludos")
        )
        val activity = screen.get() as CCGreetingLandingActivity
        host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast requires the graph's first destination to be the landing fragment, and the
        // returned fragment has already finished its first load.
        return (current() as CCGreetingLandingFragment).also { awaitLoad(it) }
    }

    private fun current(): Any {
        // Idling first lets pending navigation commit, so the primary navigation fragment is the
        // one the last click led to.
        idle()
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    private fun awaitLoad(fragment: CCGreetingLandingFragment) =
        waitUntil("the greetings") { fragment.binding.progressBar.visibility == View.GONE }

    /** Moves the calendar with its arrows to the month (0 = January), the shorter way, as the user does. */
    private fun showMonth(fragment: CCGreetingLandingFragment, month: Int) {
        // ahead is the number of forward steps to the target, wrapped into 0..11. From November
        // (10) to March (2) it gives 4, so Next is pressed four times. From August (7) it gives 7,
        // more than 6, so Back is pressed five times.
        val ahead = (month - fragment.binding.calendarLayout.currentMonth() + 12) % 12
        val arrow = if (ahead <= 6) R.id.mImageViewNext else R.id.mImageViewBack
        // The loop ends when the month is reached, not after a count; awaitLoad after each click
        // keeps the next click from landing while the previous month is still loading.
        while (fragment.binding.calendarLayout.currentMonth() != month) {
            fragment.binding.calendarBarView.findViewById<View>(arrow).performClick()
            awaitLoad(fragment)
        }
    }

    private fun days(fragment: CCGreetingLandingFragment): List<DayLayout> {
        val found = mutableListOf<DayLayout>()
        fun walk(view: View) {
            // Recursion stops at a DayLayout, so views nested inside a day are never searched for
            // further days.
            if (view is DayLayout) found.add(view) else if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(fragment.binding.calendarLayout)
        return found
    }

    /**
     * A day counts as marked when its ivCustomEvent view is VISIBLE; the day numbers come back in
     * the order the view tree holds them.
     */
    private fun markedDays(fragment: CCGreetingLandingFragment) =
        days(fragment).filter { it.findViewById<View>(R.id.ivCustomEvent).visibility == View.VISIBLE }.map { it.getItemDay().dia }

    private fun pickDay(fragment: CCGreetingLandingFragment, day: Int) {
        // first throws if the shown month has no day with that number; the click goes to the
        // lyCustomDay child rather than to the DayLayout itself.
        days(fragment).first { it.getItemDay().dia == day }.findViewById<View>(R.id.lyCustomDay).performClick()
        idle()
    }

    /** Each row of the list, bound by the list's own adapter and holders. */
    private fun rows(list: RecyclerView): List<View> {
        // Rows are created and bound straight from the adapter instead of read from the list's
        // children, so every item is returned whether or not the list has laid it out.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }
    }

    /** The cards the stand-in keeps for Rosa (the test class shares one stand-in). */
    private fun cardsOfRosa() = server.affiliate("40123456").getAsJsonArray("received_cards")?.toList() ?: emptyList()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Collects the text of every TextView under the view, depth first, so a message is found
     * wherever the window draws it.
     */
    private fun texts(view: View): List<String> =
        if (view is TextView) listOf(view.text.toString())
        else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else emptyList()

    /** Carlos opens March's birthdays, picks Rosa's day and sends her a card. */
    private fun openCardForRosa(): CCGreetingSendCardFragment {
        // Document 41234567 sends the card; the server's record for 40123456 is the one whose
        // received cards are checked.
        val landing = openGreetings("41234567")
        showMonth(landing, Calendar.MARCH)
        assertEquals(listOf(2, 14, 22), markedDays(landing))
        pickDay(landing, 14)
        assertEquals("Cumpleaños: 14 Marzo", landing.layoutContainerBirthday.titleView.text.toString())
        val birthdays = rows(landing.layoutContainerBirthday.recyclerView)
        assertEquals(listOf("Rosa Quispe Mamani" to "Asesora de negocios"), birthdays.map { it.text(R.id.tvName) to it.text(R.id.tvPosition) })
        // single() fails unless exactly one birthday falls on that day, and the row's click
        // navigates to the send-card fragment.
        birthdays.single().performClick()
        return current() as CCGreetingSendCardFragment
    }

    @Test
    fun aMonthsBirthdaysAreMarkedAndACardIsSentToOne() {
        val sendCard = openCardForRosa()
        val before = cardsOfRosa().size
        assertEquals(View.GONE, sendCard.binding!!.gDescription.visibility)

        // The spaces around the text check that the stored message is trimmed, as the assertion
        // below expects.
        sendCard.binding!!.etMessage.setText("  ¡Feliz cumpleaños, Rosa!  ")
        sendCard.binding!!.btSend.performClick()
        waitUntil("the result dialog") { sendCard.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) != null }

        // Counting from before keeps this true when an earlier test in the class has already sent
        // a card to the same affiliate.
        assertEquals(before + 1, cardsOfRosa().size)
        val received = cardsOfRosa().last().asJsonObject
        assertEquals(1, received["idcard"].asInt)
        assertEquals("¡Feliz cumpleaños, Rosa!", received["message"].asString)
        assertEquals("2", received["sender"].asString)

        val dialog = sendCard.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) as CCMessageDialog
        // The dialog's secondary button leads back to the landing destination.
        dialog.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        idle()
        assertEquals(R.id.CCGreetingLandingFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun anEmptyMessageIsRefusedAndNothingIsSent() {
        val sendCard = openCardForRosa()
        val before = cardsOfRosa().size
        // Blank text counts as empty: nothing reaches the server, no result dialog appears and the
        // send screen stays current.
        sendCard.binding!!.etMessage.setText("   ")
        sendCard.binding!!.btSend.performClick()
        idle()

        // The message is searched for across the whole window, so the check does not depend on
        // which view shows it.
        assertTrue(texts(sendCard.requireActivity().window.decorView).contains("Ingrese mensaje"))
        assertEquals(before, cardsOfRosa().size)
        assertNull(sendCard.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG))
        assertEquals(R.id.CCGreetingSendCardFragment, host.navController.currentDestination!!.id)
    }

    @Test
    fun anniversariesOfAnotherMonthAndThisMonthsTrajectories() {
        val landing = openGreetings("40123456")
        // Expected ages are the current year minus the admission year, so they change from year to
        // year while the checks still hold.
        val year = LocalDate.now().year

        // Tab 1 switches to anniversaries, and the birthday container must no longer be shown.
        landing.binding.tabLayout.getTabAt(1)!!.select()
        awaitLoad(landing)
        assertFalse(landing.layoutContainerBirthday.root.isShown)
        showMonth(landing, Calendar.SEPTEMBER)
        assertEquals(listOf(15), markedDays(landing))
        pickDay(landing, 15)
        assertEquals("Aniversarios: 15 Septiembre", landing.layoutContainerAnniversary.titleView.text.toString())
        assertEquals(
            listOf("Carlos Huamán Ccori" to "${year - 2008} años"),
            rows(landing.layoutContainerAnniversary.recyclerView).map { it.text(R.id.tvName) to it.text(R.id.tvYear) }
        )

        // Trajectories are always those of the current month: each month has a colleague admitted in it.
        landing.binding.tabLayout.getTabAt(2)!!.select()
        awaitLoad(landing)
        assertEquals(View.GONE, landing.binding.summaryCard.visibility)
        // The month is read in UTC and indexes ADMITTED, so the trajectories listed must be those
        // of the affiliates admitted in the current UTC month.
        val month = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.MONTH)
        val admitted = ADMITTED[month]
        // Each expected row rewrites the yyyy-mm-dd date as dd/mm/yyyy by swapping the groups
        // around the dashes. The years shown are the current year minus the date's first four
        // digits.
        assertEquals(
            admitted.map { (name, date) -> listOf(name, date.replace(Regex("(\\d+)-(\\d+)-(\\d+)"), "$3/$2/$1"), "${year - date.take(4).toInt()} años de trayectoria") },
            rows(landing.layoutContainerTrajectory.recyclerView).map { listOf(it.text(R.id.tvName), it.text(R.id.tvDate), it.text(R.id.tvYears)) }
        )
    }

    @Test
    fun aRotatedLandingHasItsTabsAndMarksAndListsTheBirthdays() {
        openGreetings("41234567")
        // Rotation recreates the activity, so the host and the landing fragment are looked up
        // again from the new instance before any check.
        val rotated = screen.rotate() as CCGreetingLandingActivity
        host = rotated.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val landing = current() as CCGreetingLandingFragment
        val tabs = landing.binding.tabLayout
        assertEquals(listOf("Cumpleaños", "Aniversarios", "Trayectorias"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The recreated fragment loads again, so the month's marks and list are checked only after
        // that load.
        awaitLoad(landing)
        showMonth(landing, Calendar.MARCH)
        assertEquals(listOf(2, 14, 22), markedDays(landing))
        pickDay(landing, 14)
        assertEquals(listOf("Rosa Quispe Mamani"), rows(landing.layoutContainerBirthday.recyclerView).map { it.text(R.id.tvName) })
    }

    /**
     * The index is Calendar's month number, so the lists must stay in January-to-December order
     * with all twelve present.
     */
    companion object {
        /** The seed affiliates by the month (0 = January) of their admission date. */
        private val ADMITTED = listOf(
            listOf("Ana Paucar Huillca" to "2020-01-20"),
            listOf("Miguel Choque Sallo" to "2018-02-05"),
            listOf("Lucía Condori Apaza" to "2019-03-01", "Jorge Mendoza Ttito" to "2012-03-10"),
            listOf("Carmen Huillca Quispe" to "2016-04-18"),
            listOf("Pedro Sutta Mamani" to "2021-05-03"),
            listOf("Rosa Quispe Mamani" to "2015-06-01"),
            listOf("Elena Cusi Rojas" to "2014-07-21"),
            listOf("Raúl Ccahua Torres" to "2010-08-09"),
            listOf("Carlos Huamán Ccori" to "2008-09-15"),
            listOf("Sofía Layme Puma" to "2017-10-12"),
            listOf("Diego Yupanqui Soto" to "2013-11-25"),
            listOf("Marta Ttito Vargas" to "2022-12-01"),
        )
    }
}
