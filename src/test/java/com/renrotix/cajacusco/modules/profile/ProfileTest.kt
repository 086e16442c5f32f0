/*
 * Checks the dashboard's profile tab under Robolectric. Each test signs in a document number,
 * starts the dashboard, switches the bottom navigation to the profile, and reaches
 * CCProfileFragment inside the nav host. A photo change goes through pickPhoto: it registers a
 * content provider and an image stream, so the gallery result can be read back through the content
 * resolver. The tests then poll the affiliate saved in preferences to see the upload land. The
 * settings are a dialog fragment found by tag in the profile's child fragment manager, and logout
 * is seen as a start of the login activity and a cleared token.
 */
package com.renrotix.cajacusco.modules.profile

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.graphics.Bitmap
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.authentication.CCLoginActivity
import com.renrotix.cajacusco.modules.dashboard.CCDashboardActivity
import com.renrotix.cajacusco.modules.profile.ui.CCProfileFragment
import com.renrotix.cajacusco.shared.common.data.CCKeyEnum
import com.renrotix.cajacusco.shared.common.data.affiliate.CCAffiliate
import com.renrotix.mmodules.profile.MProfileSettingsDialog
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.data.di.MDataInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL

/** The dashboard's profile tab against the stand-in: the affiliate's data, its photo, and the settings. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    /**
     * The profile is the primary navigation fragment of the nav host's child manager, which exists
     * only after startOnProfile has selected the tab and idled.
     */
    private fun openProfile(): Pair<FragmentActivity, CCProfileFragment> {
        val dashboard = startOnProfile().get() as FragmentActivity
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        return dashboard to host.childFragmentManager.primaryNavigationFragment as CCProfileFragment
    }

    /** Starts the dashboard on its profile tab and gives its controller. */
    private fun startOnProfile(): ActivityController<Activity> {
        // Only the config is awaited here; each test calls signIn before this, so the dashboard
        // starts with a session.
        awaitConfig()
        val dashboard = start(Intent(app, CCDashboardActivity::class.java))
        // Setting selectedItemId drives the same navigation as a tap on the item, and idle lets
        // the fragment transaction complete.
        dashboard.get().findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.CCProfileFragment
        idle()
        return dashboard
    }

    /**
     * Reads the affiliate stored under its preferences key, read back as a CCAffiliate; the tests
     * poll it to see when the uploaded photo URL has been saved.
     */
    private fun savedAffiliate() =
        MDataInjector.providePreferences().dynamicProperty(CCKeyEnum.AFFILIATE_KEY_CAJA_CUSCO.key, CCAffiliate::class.java)

    /** The gallery's side of a pick: the display name of the image it gives (its content comes from the resolver). */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        // Answers every query with one row whose display name is the URI's last segment, so the
        // picked file is named as given to pickPhoto; the projection and selection are ignored.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Picks a photo as the user does: edit, "from the gallery", and the gallery's answer. */
    private fun pickPhoto(dashboard: FragmentActivity, profile: CCProfileFragment, name: String) {
        // The permissions are granted before the edit tap, so the photo flow does not stop at a
        // permission check.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // An 8x8 PNG is encoded in memory, so the resolver hands real image bytes for the URI.
        val image = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.parse("content://gallery/$name")
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(image.toByteArray()))
        profile.binding.ivEdit.performClick()
        idle()
        // Position 1 of the latest AlertDialog's list is the gallery choice; performItemClick
        // takes the list, the position and the row id.
        val options = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        options.performItemClick(options, 1, 1)
        idle()
        // The same start is recorded in two shadow queues: the for-result one gives the intent to
        // answer, and draining the plain one keeps later checks for a login start from seeing this
        // gallery start.
        val gallery = shadowOf(dashboard).nextStartedActivityForResult
        shadowOf(dashboard).nextStartedActivity
        // receiveResult delivers RESULT_OK with the content URI to the dashboard, as the gallery's
        // answer would arrive.
        shadowOf(dashboard).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun theProfileShowsTheAffiliateAndANewPhotoIsSentAndItsDataShownAgain() {
        signIn("40123456")
        val (dashboard, profile) = openProfile()
        // These fields show the signed-in affiliate's data, loaded when the tab opens.
        assertEquals("Rosa Quispe Mamani", profile.binding.tvUserName.text.toString())
        assertEquals("40123456", profile.binding.tvDni.text.toString())
        assertEquals("rosa.quispe@example.com", profile.binding.tvEmail.text.toString())
        assertEquals("Créditos", profile.binding.tvCampus.text.toString())

        pickPhoto(dashboard, profile, "rosa.png")
        // The saved photo ends with the picked name once the upload is stored; the report field
        // then shows the reloaded data, and the enabled button and hidden progress confirm that
        // loading has ended.
        waitUntil("the new photo") { savedAffiliate().photo.endsWith("rosa.png") }
        waitUntil("the data shown again") { profile.binding.tvReport.text.toString() == "Carlos Huamán" }
        assertTrue(profile.binding.updateButton.isEnabled)
        assertEquals(View.GONE, profile.binding.progressView.visibility)
        // The stored photo must be a URL the server really serves, opened over HttpURLConnection
        // and expected to answer 200.
        val served = URL(savedAffiliate().photo).openConnection() as HttpURLConnection
        assertEquals(200, served.responseCode)
    }

    @Test
    fun afterANewPhotoAndALogoutTheLoginReachesTheDashboardAgain() {
        signIn("40123456")
        val (dashboard, profile) = openProfile()
        pickPhoto(dashboard, profile, "rosa.png")
        waitUntil("the new photo") { savedAffiliate().photo.endsWith("rosa.png") }
        profile.binding.ivSettings.performClick()
        idle()
        profile.childFragmentManager.findFragmentByTag(MProfileSettingsDialog.TAG)!!.requireView().findViewById<View>(R.id.tvLogout).performClick()
        // peek leaves the login intent queued, so follow(dashboard) can still see it.
        waitUntil("the return to login") { shadowOf(dashboard).peekNextStartedActivity() != null }

        val login = follow(dashboard) as CCLoginActivity
        // Logs in with the email rather than the document number that signIn used.
        login.binding.etDoc.setText("rosa.quispe@example.com")
        login.binding.btLogIn.performClick()
        waitUntil("the dashboard") { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(CCDashboardActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPhotoSentWithAnExpiredTokenEndsTheSession() {
        signIn("41234567")
        val (dashboard, profile) = openProfile()
        // Sessions expire after the profile has loaded, so only the photo upload meets the expired
        // token, and that returns the app to login.
        server.expireSessions()
        pickPhoto(dashboard, profile, "carlos.png")
        waitUntil("the return to login") { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun theSettingsOpenThePlanChoiceAndLogOut() {
        signIn("43456789")
        val (dashboard, profile) = openProfile()

        profile.binding.ivSettings.performClick()
        idle()
        // A var, so after the second tap the dialog is looked up again by tag instead of reusing
        // the first instance.
        var settings = profile.childFragmentManager.findFragmentByTag(MProfileSettingsDialog.TAG)!!
        settings.requireView().findViewById<View>(R.id.tvUserPlans).performClick()
        idle()
        assertEquals("com.renrotix.mmodules.userplans.MUserPlansActivity", shadowOf(dashboard).nextStartedActivity.component!!.className)

        profile.binding.ivSettings.performClick()
        idle()
        settings = profile.childFragmentManager.findFragmentByTag(MProfileSettingsDialog.TAG)!!
        settings.requireView().findViewById<View>(R.id.tvLogout).performClick()
        waitUntil("the return to login") { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(dashboard).nextStartedActivity.component!!.className)
        // Logout must also remove the saved token, checked through the same preferences.
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }

    @Test
    fun theSettingsShownBeforeARotationStillLogOut() {
        signIn("40123456")
        // startOnProfile is used instead of openProfile to keep the controller, which rotate
        // needs.
        val controller = startOnProfile()
        ((controller.get() as FragmentActivity).screen() as CCProfileFragment).binding.ivSettings.performClick()
        idle()
        // After the rotation, the profile and its settings dialog are looked up again in the
        // recreated activity; the dialog restored there must still log out and clear the token.
        val dashboard = controller.rotate() as FragmentActivity
        val settings = (dashboard.screen() as CCProfileFragment).childFragmentManager.findFragmentByTag(MProfileSettingsDialog.TAG)!!
        settings.requireView().findViewById<View>(R.id.tvLogout).performClick()
        waitUntil("the return to login") { shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals(CCLoginActivity::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        assertFalse(MDataInjector.providePreferences().isTokenSaved())
    }

    @Test
    fun withOnePlanTheSettingsOfferNoPlanChoice() {
        signIn("40123456")
        val (_, profile) = openProfile()
        profile.binding.ivSettings.performClick()
        idle()
        val settings = profile.childFragmentManager.findFragmentByTag(MProfileSettingsDialog.TAG)!!
        // For this affiliate the plan entry is hidden (GONE), not merely disabled.
        assertEquals(View.GONE, settings.requireView().findViewById<View>(R.id.tvUserPlans).visibility)
    }
}
