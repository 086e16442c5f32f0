/*
 * Robolectric tests of the coupon screen for functionality 967, signed in under different document
 * numbers to act as a collaborator or as a boss. Each test builds the activity through a
 * controller kept in screen and waits for the fragment it needs with shown. Lists are read as the
 * joined texts of their visible rows, so rows are found by content. Message dialogs are answered
 * through accept and snackbars are read through snackbar. open calls leave first, so only one
 * controller is alive at a time, including when one test opens coupons for two users.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.timepicker.MaterialTimePicker
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRequestsEnum
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRestriction
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.renrotix.v4.mcore.data.di.MDataInjector
import coupon.terms.dialog.CouponTermsDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.time.ZoneOffset

/**
 * Coupons as the home menu opens them (functionality 967), against the stand-in's seed coupons and
 * requests: Rosa and Jorge are collaborators of the boss Carlos.
 */
@RunWith(RobolectricTestRunner::class)
class CouponTest : AppTest() {

    /**
     * The controller is kept so leave can take the activity through pause, stop and destroy, and
     * so rotate and the activity getter can reach it.
     */
    private var screen: ActivityController<CCCouponActivity>? = null

    /** The user leaves coupons, which drops the repository (and its session) the screens share. */
    @After
    fun leave() {
        // The safe calls let this teardown run in tests that never opened a screen, such as the
        // calendar test.
        screen?.pause()?.stop()?.destroy()
        screen = null
    }

    /**
     * signedIn runs after sign-in and before the activity is built, so a test can change the
     * server's state in between; the expired-session test uses it.
     */
    private fun open(docNumber: String, signedIn: () -> Unit = {}): CCCouponActivity {
        leave()
        signIn(docNumber)
        signedIn()
        val intent = Intent(app, CCCouponActivity::class.java)
            .putExtra("functionality_id_arg", 967L)
            .putExtra("functionality_name_arg", "Cupones")
            .putExtra("functionality_ini_view_arg", false)
        // setup drives the new activity through create, start and resume; the controller is kept
        // for leave and rotate.
        screen = Robolectric.buildActivity(CCCouponActivity::class.java, intent).setup()
        return screen!!.get()
    }

    private val activity get() = screen!!.get()

    /**
     * The type is reified so the check inside the poll works. A fragment counts as shown only when
     * it is the last child of the navigation host and its view exists.
     */
    private inline fun <reified T : Fragment> shown(): T {
        var fragment: Fragment? = null
        waitUntil("${T::class.java.simpleName}") {
            fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.lastOrNull()
            fragment is T && fragment!!.view != null
        }
        return fragment as T
    }

    private fun coupons(docNumber: String): CCCouponFragment {
        open(docNumber)
        val fragment = shown<CCCouponFragment>()
        // Every user these tests open has five coupons, so reaching that count means the first
        // load has finished.
        waitUntil("the coupons") { fragment.binding!!.rvCoupon.adapter!!.itemCount == 5 }
        return fragment
    }

    /**
     * The tab is picked by its visible text, and first throws if no tab has that text, for example
     * "Solicitudes" for a user who is not a boss.
     */
    private fun TabLayout.select(text: String) {
        (0 until tabCount).map { getTabAt(it)!! }.first { it.text == text }.select()
        idle()
    }

    /** The texts of the rows a list shows. */
    private fun RecyclerView.rows(): List<String> {
        // Each call lays the list out at 1080 by 4000 and maps only the attached children. A row
        // whose visible texts are A and B reads "A | B".
        idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { texts(getChildAt(it)).joinToString(" | ") }
    }

    private fun RecyclerView.row(vararg parts: String): View {
        // A row matches when every given part is a substring of its joined text. The first match
        // wins, and the index is into the children that rows laid out.
        val index = rows().indexOfFirst { row -> parts.all { it in row } }
        check(index >= 0) { "No row with ${parts.toList()} in ${rows()}" }
        return getChildAt(index)
    }

    /**
     * Walks the view tree depth first, skipping any view that is not VISIBLE together with
     * everything inside it, so hidden labels never match.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Accepts the message dialog the fragment shows and returns its message. */
    private fun accept(fragment: Fragment): String {
        var dialog: CCMessageDialog? = null
        waitUntil("a message") {
            // The newest message dialog whose view exists is taken. Confirmations and results come
            // as separate dialogs, so flows that confirm first call accept twice; each call
            // presses the dialog's secondaryButton.
            dialog = fragment.childFragmentManager.fragments.filterIsInstance<CCMessageDialog>().lastOrNull { it.view != null }
            dialog != null
        }
        val message = dialog!!.requireView().findViewById<TextView>(R.id.title).text.toString()
        dialog!!.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        idle()
        return message
    }

    /** The newest message of a snackbar. */
    private fun snackbar(): String? {
        idle()
        // A local recursive search for snackbar text views over the whole window. Unlike texts, it
        // does not skip hidden views, and lastOrNull takes the last match in tree order.
        fun find(view: View): List<TextView> = when {
            view.id == com.google.android.material.R.id.snackbar_text -> listOf(view as TextView)
            view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it)) }
            else -> emptyList()
        }
        return find(activity.window.decorView).lastOrNull()?.text?.toString()
    }

    private fun request(coupons: CCCouponFragment, name: String): CCCouponRequestFragment {
        coupons.binding!!.rvCoupon.row(name).performClick()
        val fragment = shown<CCCouponRequestFragment>()
        // The request fragment counts as ready only once its content layout is visible, not just
        // when its view exists.
        waitUntil("the coupon") { fragment.binding.contentLayout.visibility == View.VISIBLE }
        return fragment
    }

    /** Picks today, which the date picker opens on. */
    private fun pickToday(fragment: CCCouponRequestFragment) {
        // The date picker is looked up in the activity's fragment manager, not the fragment's, and
        // single fails if none or more than one is open.
        fragment.binding.tvDate.performClick()
        idle()
        val picker = activity.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    @Test
    fun requestingACouponWithDateAndHourLeavesItPendingAndOneFewerLeft() {
        val coupons = coupons("40123456")
        val list = coupons.binding!!.rvCoupon
        // The count is the first word after the first " | " of the coupon's row, so a row reading
        // "Name | 3 horas" gives 3.
        fun hoursLeft() = list.rows().single { it.startsWith("Horas libres para trámites") }.substringAfter("| ").substringBefore(" ").toInt()
        val before = hoursLeft()

        val request = request(coupons, "Horas libres para trámites")
        pickToday(request)
        request.binding.tvHour.performClick()
        idle()
        val clock = activity.supportFragmentManager.fragments.filterIsInstance<MaterialTimePicker>().single()
        clock.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button).performClick()
        idle()
        // The time picker's OK is pressed without changing the time, so the hour is midnight. It
        // shows as 00:00:00 here but must appear as 12:00 AM in the transaction list.
        assertEquals("00:00:00", request.binding.tvHour.text.toString())
        request.binding.btSend.performClick()
        assertEquals("Operación exitosa.", accept(request))

        val back = shown<CCCouponFragment>()
        waitUntil("the coupons left") { hoursLeft() == before - 2 }
        back.binding!!.tlTitles.select("Mis transacciones")
        // The transaction list is expected to print dates in this pattern, such as "05 Jan 2027",
        // in the default locale and time zone.
        val today = SimpleDateFormat("dd MMM yyyy").format(Date())
        waitUntil("my new request") { back.layoutContainerTransaction.recyclerView.rows().any { today in it } }
        assertTrue(back.layoutContainerTransaction.recyclerView.row("Horas libres para trámites", "$today 12:00 AM", "Pendiente").isShown)
    }

    @Test
    fun cancellingMyPendingRequestFromItsDetail() {
        val coupons = coupons("40123456")
        coupons.binding!!.tlTitles.select("Mis transacciones")
        val mine = coupons.layoutContainerTransaction.recyclerView
        // The test cancels a pending request dated 2027-01-05 that is already on the server's list
        // before the screen opens.
        waitUntil("my requests") { mine.rows().any { "05 Jan 2027" in it } }
        mine.row("Horas libres para trámites", "05 Jan 2027 10:00 AM").performClick()

        val detail = shown<CCCouponMyTransactionFragment>()
        waitUntil("the request") { detail.binding.textState.text == "Pendiente" }
        detail.binding.btCancel.performClick()
        // Cancelling asks for confirmation first and then reports the result, so two dialogs are
        // accepted in order.
        assertEquals("¿Estas seguro de cancelar la solicitud?", accept(detail))
        assertEquals("Operación exitosa.", accept(detail))

        val back = shown<CCCouponFragment>()
        val pending = back.layoutContainerTransaction.recyclerView
        assertFalse(pending.rows().any { "05 Jan 2027" in it })
        // The old list is kept so the wait can tell when switching tabs away and back has loaded a
        // new one. The cancelled request then holds the CANCELLED state in the view model, while
        // the shown list still leaves it out.
        val shownBefore = back.viewModel.requestsForType
        back.binding!!.tlTitles.select("Cupones")
        back.binding!!.tlTitles.select("Mis transacciones")
        waitUntil("my requests again") { back.viewModel.requestsForType !== shownBefore }
        assertEquals(CCCouponRequestsEnum.CANCELLED.type, back.viewModel.requestsForType.single { it.date == "2027-01-05" }.state)
        assertFalse(pending.rows().any { "05 Jan 2027" in it })
    }

    @Test
    fun theBossApprovesOneRequestAndDeniesAnotherWithAReasonAndTheRequesterSeesBoth() {
        val coupons = coupons("41234567")
        coupons.binding!!.tlTitles.select("Solicitudes")
        val team = coupons.layoutContainerRequests.recyclerView
        waitUntil("the team's requests") { team.rows().any { "Jorge" in it } }

        // The approve button is found inside the matching row. Once the request is approved, that
        // row must leave the team's list.
        team.row("Jorge Mendoza", "Medio día libre").findViewById<View>(R.id.btApprove).performClick()
        assertEquals("¿Estas seguro de aprobar la solicitud?", accept(coupons))
        assertEquals("Operación exitosa.", accept(coupons))
        assertFalse(team.rows().any { "Jorge Mendoza | Medio día libre" in it })

        team.row("Jorge Mendoza", "Horas libres para trámites").findViewById<View>(R.id.btDeny).performClick()
        val deny = shown<CCCouponDenyRequestFragment>()
        waitUntil("the request") { deny.binding!!.nameText.text == "Jorge Mendoza" }
        // Denying goes through its own fragment, and the commentary typed here comes back as the
        // rejection reason the requester sees.
        deny.binding!!.etCommentary.setText("Falta personal ese día")
        deny.binding!!.btCancel.performClick()
        assertEquals("Operación exitosa.", accept(deny))
        val back = shown<CCCouponFragment>()
        assertFalse(back.layoutContainerRequests.recyclerView.rows().any { "Jorge Mendoza | Horas libres" in it })

        // This opens a second screen signed in as the requester; open first tears down the boss's
        // screen through leave.
        val mine = coupons("43456789")
        mine.binding!!.tlTitles.select("Mis transacciones")
        val transactions = mine.layoutContainerTransaction.recyclerView
        // The wait ends at exactly two requests in the view model, before the list is filtered by
        // the Aprobado and Rechazado tabs.
        waitUntil("Jorge's requests") { mine.viewModel.requestsForType.size == 2 }
        mine.layoutContainerTransaction.tabLayout.select("Aprobado")
        assertTrue(transactions.row("Medio día libre", "Aprobado").isShown)
        mine.layoutContainerTransaction.tabLayout.select("Rechazado")
        transactions.row("Horas libres para trámites", "Rechazado").performClick()
        val detail = shown<CCCouponMyTransactionFragment>()
        waitUntil("the rejected request") { detail.binding.textReasonRejection.text == "Falta personal ese día" }
        assertTrue(detail.binding.textReasonRejection.isShown)
        // A rejected request shows its reason and offers no cancel button.
        assertFalse(detail.binding.btCancel.isShown)
    }

    @Test
    fun onlyABossSeesTheRequestsTab() {
        // A user who is not a boss sees two tabs; the rotation test expects a third, Solicitudes,
        // for the boss.
        assertEquals(listOf("Cupones", "Mis transacciones"), coupons("40123456").binding!!.tlTitles.let { tabs ->
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }
        })
    }

    @Test
    fun theTabsOfTheRoleAndTheCouponsStayAfterARotation() {
        coupons("41234567")
        // The activity is recreated through the controller, so the fragment is looked up again
        // instead of keeping the old reference.
        screen!!.rotate()
        val rotated = shown<CCCouponFragment>()
        assertEquals(listOf("Cupones", "Mis transacciones", "Solicitudes"), rotated.binding!!.tlTitles.let { tabs ->
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text }
        })
        waitUntil("the coupons") { rotated.binding!!.rvCoupon.adapter?.itemCount == 5 }
    }

    @Test
    fun theRequestScreenRefusesWhatTheCouponDoesNotAllow() {
        val coupons = coupons("40123456")
        val spent = request(coupons, "Día de voluntariado")
        // This coupon has nothing left, so the request button is disabled. btSend is still
        // clicked, and the refusal comes as a snackbar.
        assertFalse(spent.binding.requestButton.isEnabled)
        spent.binding.btSend.performClick()
        assertEquals("No tiene cantidad disponible", snackbar())

        activity.onBackPressedDispatcher.onBackPressed()
        // shown is inferred as CCCouponFragment from request's parameter type. The missing date is
        // refused first, then the missing hour.
        val byHours = request(shown(), "Horas libres para trámites")
        byHours.binding.btSend.performClick()
        assertEquals("Ingresa fecha", snackbar())
        pickToday(byHours)
        byHours.binding.btSend.performClick()
        assertEquals("Ingresa hora", snackbar())

        activity.onBackPressedDispatcher.onBackPressed()
        val byDay = request(shown(), "Día libre por cumpleaños")
        // A coupon taken by whole day hides the time field. Its terms open as a CouponTermsDialog
        // in the request fragment's child manager.
        assertEquals(View.GONE, byDay.binding.timeLayout.visibility)
        byDay.binding.tvTerms.performClick()
        idle()
        val terms = byDay.childFragmentManager.findFragmentByTag(CouponTermsDialog.TAG) as CouponTermsDialog
        assertTrue(terms.requireDialog().findViewById<TextView>(android.R.id.message).text.contains("Lo aprueba el jefe inmediato."))
    }

    @Test
    fun theCalendarOffersOnlyTheDaysTheCouponAllows() {
        // Dates become UTC midnight milliseconds, the form isValid takes here. Today is fixed to
        // 2027-01-04, so the results do not depend on the day the test runs.
        fun utc(date: String) = LocalDate.parse(date).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val today = mCalendarTimeZoneUTC().apply { timeInMillis = utc("2027-01-04") } // a Monday
        // In these cases the first list names weekdays to block, 1 for Monday through 7 for
        // Sunday. Listed dates are blocked when the last value is 0, and with 1 only the listed
        // dates pass. The day before today is refused as well.
        val blocking = CCCouponRequestFragment.CalendarDateValidator(CCCouponRestriction(listOf(1, 7), listOf("2027-01-06"), 0), today)
        assertFalse(blocking.isValid(utc("2027-01-03"))) // past
        assertFalse(blocking.isValid(utc("2027-01-04"))) // 1 blocks Monday
        assertTrue(blocking.isValid(utc("2027-01-05")))
        assertFalse(blocking.isValid(utc("2027-01-06"))) // a listed date, enable 0
        assertFalse(blocking.isValid(utc("2027-01-10"))) // 7 blocks Sunday
        val only = CCCouponRequestFragment.CalendarDateValidator(CCCouponRestriction(emptyList(), listOf("2027-01-15"), 1), today)
        assertTrue(only.isValid(utc("2027-01-15")))
        assertFalse(only.isValid(utc("2027-01-14")))
    }

    @Test
    fun anExpiredSessionSignsOutOfCoupons() {
        awaitConfig()
        // Sessions are expired through the signedIn hook, so the screen starts with a session the
        // server no longer accepts. Besides starting the login screen, the saved token must be
        // left empty.
        open("40123456") { server.expireSessions() }
        waitUntil("the sign-off") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("", MDataInjector.providePreferences().token())
    }
}
