/*
 * Drives MLogInActivity as a signed-in member opens it, typing a document and password and reading
 * each answer from the next new snackbar. Before every test, setUp waits for the config and signs
 * in 40123456, so a member session already exists, and the later assertions check whether a log-in
 * replaced it. Refusals are counted per document: three in a row block it, and a refusal of
 * another document in between does not reset that count. A guest log-in fills separate invited
 * slots in the preferences.
 */
package com.renrotix.v4.mmodules.authentication

import android.app.Activity
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The log-in by document and password (menu item 976, opened by a signed-in member): the password that
 * must still be changed, three refusals that block the document, the guest log-in.
 */
@RunWith(RobolectricTestRunner::class)
class LogInTest : AppTest() {

    /**
     * This is a getter, so it reads the injector each time it is used instead of once when the
     * instance is built, which happens before setUp.
     */
    private val preferences get() = MDataInjector.providePreferences()
    /**
     * JUnit builds a new instance for each test, so the set of seen snackbars starts empty every
     * time.
     */
    private val snackbars = Snackbars()

    @Before
    fun signInRosa() {
        awaitConfig()
        signIn("40123456")
    }

    private fun openLogIn(): Activity = launch(menuIntent(MLogInActivity::class.java, 976, "Ingresar con documento"))

    /**
     * button defaults to the member log-in; the guest test passes buttonLogInGuess instead.
     */
    private fun Activity.logIn(document: String, password: String, button: Int = R.id.buttonLogIn) {
        val form = window.decorView
        form.type(R.id.editTextTextDoc, document)
        form.type(R.id.editTextTextPassword, password)
        form.tap(button)
    }

    @Test
    fun aPasswordNeverChangedIsChangedRightAfterTheLogInThenTheDashboardOpens() {
        val login = openLogIn()
        login.logIn("42345678", "Clave123")

        // A password that has never been changed sends the user to MChangePasswordActivity, and
        // the session already holds the new document.
        val changeScreen = awaitStarted(login, MChangePasswordActivity::class.java)
        val change = changeScreen.window.decorView
        assertEquals("42345678", preferences.session()!!.docNum)
        change.type(R.id.etEmail, "rosa.quispe@example.com")
        change.type(R.id.etNewPassword, "Cusco2027")
        change.type(R.id.etRepeatNewPassword, "Cusco2027")
        change.tap(R.id.btUpdate)
        // The e-mail must belong to the account, so this address is refused for 42345678.
        assertEquals("El e-mail no corresponde a su cuenta.", snackbars.next(changeScreen))

        // The password fields keep their text, so only the e-mail is typed again.
        change.type(R.id.etEmail, "lucia.condori@example.com")
        change.tap(R.id.btUpdate)
        awaitNext(changeScreen, CCDashboardActivity::class.java)

        // After the change the old password is refused and the new one opens the dashboard.
        val again = openLogIn()
        again.logIn("42345678", "Clave123")
        assertEquals("Usuario o contraseña incorrectos.", snackbars.next(again))
        again.logIn("42345678", "Cusco2027")
        awaitNext(again, CCDashboardActivity::class.java)
    }

    @Test
    fun threeRefusalsOfOneDocumentBlockIt() {
        val login = openLogIn()
        // The first two wrong passwords get the plain refusal; the third one blocks the document.
        repeat(2) {
            login.logIn("41234567", "clave")
            assertEquals("Usuario o contraseña incorrectos.", snackbars.next(login))
        }
        login.logIn("41234567", "clave")
        assertEquals("Su usuario fue bloqueado por tres intentos fallidos. Recupere su contraseña.", snackbars.next(login))

        // Once the document is blocked, this password is also refused, no screen starts, and the
        // session stays the signed-in member's.
        login.logIn("41234567", "Clave123")
        assertEquals("Usuario bloqueado. Recupere su contraseña.", snackbars.next(login))
        assertNull(shadowOf(login).peekNextStartedActivity())
        assertNotEquals("41234567", preferences.session()!!.docNum)
    }

    @Test
    fun threeRefusalsInARowBlockADocumentAlsoAfterAnotherDocumentWasRefused() {
        val login = openLogIn()
        // This one refusal of another document comes before the three refusals of 45678901.
        login.logIn("44567890", "clave")
        assertEquals("Usuario o contraseña incorrectos.", snackbars.next(login))
        repeat(2) {
            login.logIn("45678901", "clave")
            assertEquals("Usuario o contraseña incorrectos.", snackbars.next(login))
        }
        login.logIn("45678901", "clave")
        assertEquals("Su usuario fue bloqueado por tres intentos fallidos. Recupere su contraseña.", snackbars.next(login))
    }

    @Test
    fun aGuestLogInKeepsTheGuestsSessionBesideTheMembersOwn() {
        val login = openLogIn()
        login.logIn("43456789", "Clave123", R.id.buttonLogInGuess)

        assertEquals("Ingresaste como invitado.", snackbars.next(login))
        // The guest's session and plan (id 7) go to the invited slots, the member's own session
        // stays, and no screen is started.
        assertEquals("43456789", preferences.sessionInvited()!!.docNum)
        assertEquals(7L, preferences.healthPlanInvited().id)
        assertNotEquals("43456789", preferences.session()!!.docNum)
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}
