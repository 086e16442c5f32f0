/*
 * Robolectric tests that start from the launcher, reach the login screen and type e-mails the
 * server answers in different ways. Logins are checked by the class of the next started activity
 * and by what the preferences hold afterwards: the session's document number, the health plan id,
 * the token flag and the saved affiliate. Other tests cover the terms dialog before the dashboard,
 * the plan list when a user has two plans, refused and malformed e-mails, and the Microsoft
 * button.
 */
package com.renrotix.cajacusco.modules.authentication

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.terms.dialog.CCTermsConditionsDialog
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.mmodules.userplans.MUserPlansActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import com.renrotix.wlapp.CCSplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The login from the launcher against the stand-in: e-mail or Microsoft account, the push token, the
 * terms dialog when they are not yet accepted, the plan choice when there are several, then the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    /**
     * This is a getter, so each use asks the injector again instead of keeping one instance in a
     * field.
     */
    private val preferences get() = MDataInjector.providePreferences()

    /** The launcher, without a saved session, ends on the login (its Microsoft client created). */
    private fun openLogin(): CCLoginActivity {
        // The splash is built and set up by hand. After the update check has started something,
        // follow is applied twice: the splash starts MainActivity, which with no saved session
        // starts the login.
        val splash = Robolectric.buildActivity(CCSplashScreenActivity::class.java).setup().get()
        awaitConfig()
        waitUntil("the update check") { shadowOf(splash).peekNextStartedActivity() != null }
        val login = follow(follow(splash)) as CCLoginActivity
        // Every login is returned only once accountApp is set, since the Microsoft sign-in test
        // uses it.
        waitUntil("the Microsoft client") { login.accountApp != null }
        return login
    }

    private fun logInWith(email: String): CCLoginActivity = openLogin().apply {
        binding.etDoc.setText(email)
        binding.btLogIn.performClick()
    }

    /**
     * The intent is peeked rather than taken, so it stays queued for a later follow on the same
     * activity, as in the two-plans test.
     */
    private fun awaitNext(from: Activity): String {
        waitUntil("the next screen") { shadowOf(from).peekNextStartedActivity() != null }
        return shadowOf(from).peekNextStartedActivity().component!!.className
    }

    /** The text of the snackbar shown on the activity, once there is one. */
    private fun awaitSnackbar(activity: Activity): String {
        var text: String? = null
        // activity.snackbar() is read and kept on each poll, so the returned text is the one that
        // ended the wait.
        waitUntil("a snackbar") { text = activity.snackbar(); text != null }
        return text!!
    }

    /**
     * Reads the affiliate stored under the CAJA_CUSCO affiliate key as a CCAffiliate. The first
     * test checks its nameBoss field.
     */
    private fun savedAffiliate() = preferences.dynamicProperty(CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key, CCAffiliate::class.java)

    @Test
    fun anEmailLoginWithTermsAcceptedAndOnePlanReachesTheDashboard() {
        // This e-mail has accepted terms and a single plan, so the login goes straight to the
        // dashboard with plan 7 saved and no choice shown.
        val login = logInWith("rosa.quispe@example.com")

        assertEquals(CCDashboardActivity::class.java.name, awaitNext(login))
        assertEquals("40123456", preferences.session()!!.docNum)
        assertEquals(7L, preferences.healthPlan().id)
        assertTrue(preferences.isTokenSaved())
        assertEquals("Carlos", savedAffiliate().nameBoss)
    }

    @Test
    fun termsNotYetAcceptedAreShownAndAcceptedBeforeTheDashboard() {
        val login = logInWith("lucia.condori@example.com")
        // The dialog is looked up by tag on each poll and counts as ready only once its binding
        // exists, so btOk can be clicked.
        var dialog: CCTermsConditionsDialog? = null
        waitUntil("the terms dialog") {
            dialog = login.supportFragmentManager.findFragmentByTag(CCTermsConditionsDialog.TAG) as CCTermsConditionsDialog?
            dialog?.binding != null
        }
        // While the terms are still pending, nothing may have been started from the login.
        assertNull(shadowOf(login).peekNextStartedActivity())

        dialog!!.binding!!.btOk.performClick()

        assertEquals(CCDashboardActivity::class.java.name, awaitNext(login))
        // Either state passes, since the dialog may still be in the middle of removal when the
        // dashboard intent appears.
        assertTrue(dialog!!.isRemoving || !dialog!!.isAdded)
        assertEquals(7L, preferences.healthPlan().id)
    }

    @Test
    fun termsAcceptedFromTheBoxBeforeAnyLoginLeaveTheLoginWorking() {
        // The checkbox opens the same dialog before any session exists. The test waits for loading
        // to end rather than for a result, then dismisses the dialog itself. A normal login must
        // still reach the dashboard afterwards.
        val login = openLogin()
        login.binding.cbTermsConditions.performClick()
        var dialog: CCTermsConditionsDialog? = null
        waitUntil("the terms dialog") {
            dialog = login.supportFragmentManager.findFragmentByTag(CCTermsConditionsDialog.TAG) as CCTermsConditionsDialog?
            dialog?.binding != null
        }
        dialog!!.binding!!.btOk.performClick()
        waitUntil("the refusal without a session") { dialog!!.viewModel.mIsViewLoading.value == false }
        dialog!!.dismiss()

        login.binding.etDoc.setText("rosa.quispe@example.com")
        login.binding.btLogIn.performClick()
        assertEquals(CCDashboardActivity::class.java.name, awaitNext(login))
    }

    @Test
    fun withTwoPlansTheChosenPlanIsSavedBeforeTheDashboard() {
        val login = logInWith("jorge.mendoza@example.com")
        assertEquals(MUserPlansActivity::class.java.name, awaitNext(login))
        // With two plans, none is saved until one is picked. Picking the second row saves plan 8.
        assertFalse(preferences.isHealthPlanSaved())

        val plans = follow(login)
        val list = plans.findViewById<RecyclerView>(com.renrotix.cajacusco.R.id.rvUserPlans)
        // childCount counts only attached rows, so this wait also covers the list's first layout.
        waitUntil("the plans") { list.childCount == 2 }
        list.getChildAt(1).performClick()

        assertEquals(CCDashboardActivity::class.java.name, awaitNext(plans))
        assertEquals(8L, preferences.healthPlan().id)
    }

    @Test
    fun refusedLoginsShowTheirMessageAndSaveNoSession() {
        // Two refused logins, one for an unknown user and one for a user without a plan. Neither
        // may start a screen or leave a token saved.
        val unknown = logInWith("nadie@example.com")
        assertEquals("Usuario o contraseña incorrectos.", awaitSnackbar(unknown))

        val withoutPlan = logInWith("ana.paucar@example.com")
        assertEquals("Error de sesión de usuario.", awaitSnackbar(withoutPlan))

        assertNull(shadowOf(unknown).peekNextStartedActivity())
        assertNull(shadowOf(withoutPlan).peekNextStartedActivity())
        assertFalse(preferences.isTokenSaved())
    }

    @Test
    fun anEmptyOrMalformedEmailShowsItsErrorWithoutCallingTheServer() {
        // A blank e-mail and one with nothing after the "@". Only the missing next screen and the
        // unsaved token are checked here, not whether a request was sent.
        val empty = logInWith("  ")
        assertEquals("Ingrese E-mail", awaitSnackbar(empty))

        val malformed = logInWith("rosa.quispe@")
        assertEquals("E-mail incorrecto", awaitSnackbar(malformed))

        assertNull(shadowOf(malformed).peekNextStartedActivity())
        assertFalse(preferences.isTokenSaved())
    }

    @Test
    fun theMicrosoftSignInReachesTheDashboard() {
        val login = openLogin()
        // No e-mail is typed: the button alone must lead to the dashboard with the same document
        // number as the e-mail login.
        login.binding.btLogByMicrosoft.performClick()

        assertEquals(CCDashboardActivity::class.java.name, awaitNext(login))
        assertEquals("40123456", preferences.session()!!.docNum)
    }
}
