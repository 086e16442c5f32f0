/*
 * Walks both recovery flows through their dialogs, which are looked up by tag once they are
 * resumed. The six-digit code is read from the last mail AppTest's server holds for the
 * affiliate's address. Each flow ends on a screen that sets the new password and confirms it with
 * MMessageUpdateDialog. The test then proves the change by logging in with the new password and
 * waiting for the dashboard. The forgotten-password flow first sends a wrong code to check that it
 * is refused, and the member flow takes the document from the session. Closing the code dialog
 * finishes the host with nothing started.
 */
package com.renrotix.v4.mmodules.authentication

import androidx.fragment.app.FragmentActivity
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.authentication.CCChangePasswordActivity
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mmodules.authentication.dialogs.MMessageUpdateDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MRecoverPasswordDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MSendCodeDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MUserRecoverPasswordDialog
import com.renrotix.v4.mmodules.authentication.dialogs.MUserSendCodeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A password recovered with the code mailed to the affiliate: from the log-in's "forgotten password"
 * (MRecoverPasswordDialog, MSendCodeDialog, MRecoverPasswordActivity) and from the member's "change
 * password" menu item 975 (MUserRecoverPasswordDialog, MUserSendCodeDialog, MUserRecoverPasswordActivity).
 */
@RunWith(RobolectricTestRunner::class)
class RecoverPasswordTest : AppTest() {

    private val snackbars = Snackbars()

    @Before
    fun signInRosa() {
        awaitConfig()
        signIn("40123456")
    }

    /**
     * Takes the first run of six digits in the mail; the !! fails the test when no mail went to
     * that address or it has no such run.
     */
    private fun mailedCode(email: String) = Regex("\\d{6}").find(server.lastMail(email)!!)!!.value

    private fun openLogIn() = launch(menuIntent(MLogInActivity::class.java, 976, "Ingresar con documento")) as FragmentActivity

    /** Types the new password twice on the screen that sets it, then reads the dialog that confirms it. */
    private fun setPassword(screen: FragmentActivity, password: String) {
        val form = screen.window.decorView
        form.type(R.id.etNewPassword, password)
        form.type(R.id.etRepeatNewPassword, password)
        form.tap(R.id.btUpdate)
        // awaitDialog returns only once the dialog's view exists, so requireView finds it here.
        val done = awaitDialog(screen, MMessageUpdateDialog.TAG).requireView()
        assertEquals("Su contraseña fue actualizada.", done.findViewById<android.widget.TextView>(R.id.tvMessage).text.toString())
        done.tap(R.id.btOk)
        idle()
        // Tapping OK closes the password screen itself.
        assertTrue(screen.isFinishing)
    }

    private fun FragmentActivity.logIn(document: String, password: String) {
        window.decorView.type(R.id.editTextTextDoc, document)
        window.decorView.type(R.id.editTextTextPassword, password)
        window.decorView.tap(R.id.buttonLogIn)
    }

    @Test
    fun aForgottenPasswordIsSetAfterTheMailedCodeAndAWrongCodeIsRefused() {
        val login = openLogIn()
        // Tapping textView2 on the log-in form opens MRecoverPasswordDialog, which is awaited
        // next.
        login.window.decorView.tap(R.id.textView2)
        val ask = awaitDialog(login, MRecoverPasswordDialog.TAG)
        ask.requireView().type(R.id.etDni, "41234567")
        ask.requireView().tap(R.id.tvSend)

        val code = awaitDialog(login, MSendCodeDialog.TAG)
        // The code for document 41234567 is mailed to this address.
        val mailed = mailedCode("carlos.huaman@example.com")
        // The wrong code is always different from the mailed one: if the mailed code is 482913 the
        // test types 000000, and only a mailed 000000 makes it type 111111.
        code.requireView().type(R.id.etCode, if (mailed == "000000") "111111" else "000000")
        code.requireView().tap(R.id.tvSend)
        // The snackbar is read from the code dialog's own window, where it is shown.
        assertEquals("El código ingresado no es válido.", snackbars.next(code))
        // After the refusal the dialog stays open, so the right code goes into the same field.
        code.requireView().type(R.id.etCode, mailed)
        code.requireView().tap(R.id.tvSend)

        // The log-in activity is the one that starts the recovery screen, and it passes the
        // document under ARG_DNI_RECOVER_PASSWORD.
        val recover = awaitStarted(login, MRecoverPasswordActivity::class.java) as FragmentActivity
        assertEquals("41234567", recover.intent.getStringExtra(MRecoverPasswordActivity.ARG_DNI_RECOVER_PASSWORD))
        setPassword(recover, "Qorikancha1")

        // The log-in screen is still open under the finished recovery screen, and it now accepts
        // the new password.
        login.logIn("41234567", "Qorikancha1")
        awaitNext(login, CCDashboardActivity::class.java)
    }

    @Test
    fun theMemberChangesThePasswordWithTheCodeMailedToThem() {
        val host = launch(menuIntent(CCChangePasswordActivity::class.java, 975, "Cambiar contraseña")) as FragmentActivity
        val ask = awaitDialog(host, MUserRecoverPasswordDialog.TAG).requireView()
        // The document is already filled in from the signed-in session, so Send is tapped without
        // typing.
        assertEquals("40123456", ask.findViewById<android.widget.EditText>(R.id.etDni).text.toString())
        ask.tap(R.id.tvSend)

        val code = awaitDialog(host, MUserSendCodeDialog.TAG).requireView()
        code.type(R.id.etCode, mailedCode("rosa.quispe@example.com"))
        code.tap(R.id.tvSend)

        val recover = awaitStarted(host, MUserRecoverPasswordActivity::class.java) as FragmentActivity
        // Unlike the log-in in the other flow, the host finishes as soon as it starts the recovery
        // screen.
        assertTrue(host.isFinishing)
        assertEquals("40123456", recover.intent.getStringExtra(MUserRecoverPasswordActivity.ARG_DNI_RECOVER_PASSWORD))
        setPassword(recover, "Sacsayhuaman2")

        // A new log-in screen is opened because the host has finished.
        val login = openLogIn()
        login.logIn("40123456", "Sacsayhuaman2")
        awaitNext(login, CCDashboardActivity::class.java)
    }

    @Test
    fun closingTheCodeDialogEndsTheChange() {
        val host = launch(menuIntent(CCChangePasswordActivity::class.java, 975, "Cambiar contraseña")) as FragmentActivity
        // The code is requested and mailed but never typed.
        awaitDialog(host, MUserRecoverPasswordDialog.TAG).requireView().tap(R.id.tvSend)

        awaitDialog(host, MUserSendCodeDialog.TAG).requireView().tap(R.id.ivClose)
        idle()
        assertTrue(host.isFinishing)
        // Closing the dialog with ivClose finishes the host without starting the recovery screen.
        assertNull(shadowOf(host).peekNextStartedActivity())
    }
}
