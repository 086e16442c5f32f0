/*
 * Runs the medical-rest flow of functionality 996 through its screens. The menu intent opens an
 * intro, whose Siguiente button starts a sub-menu, and the sub-menu's two items start the form and
 * the tray of requests. Helpers chain these steps (openFromMenu, startSubMenuItem, subMenuItem).
 * Other helpers fill the form, attach PDFs through a faked document picker, and send it, reading
 * back either the snackbar that refuses or the dialog that confirms. Setup registers a content
 * provider and grants storage permissions before any screen opens, because attach hands the form
 * content URIs under that provider's authority.
 */
package com.renrotix.mmodules.tortalia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.tortalia.dialogs.MTortaLiaDialog
import com.renrotix.mmodules.tortalia.ui.MAddTortaLiaActivity
import com.renrotix.mmodules.tortalia.ui.MTortaLiaActivity
import com.renrotix.mmodules.tortalia.ui.MTortaLiaDetailFragment
import com.renrotix.mmodules.tortalia.ui.MTortaLiaListActivity
import com.renrotix.mmodules.tortalia.ui.MTortaLiaSubFunActivity
import com.renrotix.mmodules.tortalia.utils.MTortaLiaAttachedLayout
import com.renrotix.mmodules.tortalia.utils.MTortaLiaParameterLayout
import com.renrotix.testing.AppTest
import com.renrotix.testing.PickedDocuments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL
import java.time.LocalDate
import com.google.android.material.R as MaterialR

/** The generic medical rest (functionality 996): intro, sub-menu, a request sent with its certificate, the tray and a request's detail. */
@RunWith(RobolectricTestRunner::class)
class MedicalRestTest : AppTest() {

    @Before
    fun signInRosa() {
        // The provider answers for the authority test.picked.documents, which the URIs built in
        // attach use.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.picked.documents")
        signIn("40123456")
        awaitConfig()
        // Granted before any screen opens, so the attach steps run without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** The intent of the home menu's item 996 (hasiniview 1). */
    private fun menuIntent(iniView: Long = 1): Intent =
        Intent(app, MTortaLiaActivity::class.java).putExtra("functionality_id_arg", 996L)
            .putExtra("functionality_name_arg", "Descanso médico del plan").putExtra("functionality_ini_view_arg", iniView)

    /** Opens the medical rest from the home menu's item 996 (hasiniview 1). */
    private fun openFromMenu(iniView: Long = 1): FragmentActivity = launch(menuIntent(iniView)) as FragmentActivity

    /** From the intro, through "Siguiente", to the sub-menu's item (0 register, 1 my requests). */
    private fun subMenuItem(position: Int): FragmentActivity = startSubMenuItem(position).get() as FragmentActivity

    /** The sub-menu's item as [subMenuItem] opens it, with its controller. */
    private fun startSubMenuItem(position: Int): ActivityController<Activity> {
        // The intro loads its text, so Siguiente is tapped only once the subtitle is filled.
        val intro = openFromMenu()
        waitUntil("the intro") { intro.findViewById<TextView>(R.id.tvSubTitle).text.isNotEmpty() }
        intro.findViewById<View>(R.id.btNext).performClick()
        // follow launches whatever the intro started, so the sub-menu is a resumed activity whose
        // class can be checked.
        val subMenu = follow(intro) as FragmentActivity
        assertEquals(MTortaLiaSubFunActivity::class.java, subMenu.javaClass)
        // position picks the row, 0 for the form and 1 for the tray, and rowAt waits until that
        // row exists.
        subMenu.findViewById<RecyclerView>(R.id.rvSubFunctionality).rowAt(position).performClick()
        idle()
        // The item's activity is started here with start rather than follow, so callers keep its
        // controller for a later rotation.
        return start(shadowOf(subMenu).nextStartedActivity)
    }

    /** Picks today as the rest's dates and fills the data as a member does. */
    private fun fill(form: FragmentActivity, email: String = "rosa.quispe@example.com") {
        // Tapping the start date opens a MaterialDatePicker, and confirming it unchanged keeps its
        // initial selection.
        form.findViewById<View>(R.id.tvDateStart).performClick()
        idle()
        // single fails if no picker is shown or more than one is.
        val picker = form.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(MaterialR.id.confirm_button).performClick()
        idle()
        form.findViewById<EditText>(R.id.etDiagnosis).setText("Gastroenteritis")
        form.findViewById<EditText>(R.id.etMedicalCenter).setText("Clínica San Juan")
        form.findViewById<EditText>(R.id.etDoctor).setText("Dra. Inés Mamani")
        // email is a parameter so a test can pass a malformed one. fill can be called again, and
        // it overwrites every field.
        form.findViewById<EditText>(R.id.etEmail).setText(email)
        form.findViewById<EditText>(R.id.etTelephone).setText("984123456")
    }

    /** The attachment rows of the form, in order: certificate, prescription, report. */
    private fun rows(form: FragmentActivity): List<MTortaLiaAttachedLayout> {
        val groups = form.findViewById<android.view.ViewGroup>(R.id.lyParameter)
        // Two groups are expected. The wait covers the time before they are added, because reading
        // childCount earlier would return fewer rows.
        waitUntil("the attachment groups") { groups.childCount == 2 }
        // flatMap keeps group order and then row order, so index 0 is the first row of the first
        // group.
        return (0 until groups.childCount).flatMap { i ->
            val attached = (groups.getChildAt(i) as MTortaLiaParameterLayout).findViewById<android.view.ViewGroup>(R.id.lyAttached)
            (0 until attached.childCount).map { attached.getChildAt(it) as MTortaLiaAttachedLayout }
        }
    }

    /** Taps an attachment row and picks a PDF as the system's document picker returns it. */
    private fun attach(form: FragmentActivity, row: MTortaLiaAttachedLayout, name: String) {
        // The tap starts an ACTION_OPEN_DOCUMENT request for a result, and the shadow records it
        // instead of showing a picker.
        row.findViewById<View>(R.id.tvAttached).performClick()
        idle()
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://test.picked.documents/$name")
        // The content is "%PDF-1.4 " followed by the name, so later reads can be compared with
        // that exact text.
        shadowOf(app.contentResolver).registerInputStream(uri, "%PDF-1.4 $name".byteInputStream())
        // Delivering RESULT_OK with the URI as data completes the request as the picker would, and
        // the row then shows the file name.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        waitUntil("$name attached") { row.findViewById<TextView>(R.id.tvAttached).text.toString() == name }
    }

    /** Sends the form and returns the message that refuses it. */
    private fun refused(form: FragmentActivity): String? {
        form.findViewById<View>(R.id.btSend).performClick()
        idle()
        // snackbar gives null when none is shown, which is what a refusal check sees if the form
        // is accepted.
        return form.snackbar()
    }

    /** Sends the form and returns the dialog that tells it was registered. */
    private fun sent(form: FragmentActivity): Fragment {
        form.findViewById<View>(R.id.btSend).performClick()
        // A lambda rather than a value, because the dialog is looked up in the screen's child
        // fragment manager and appears only after the send.
        val dialog = { form.screen().childFragmentManager.findFragmentByTag(MTortaLiaDialog.TAG) }
        waitUntil("the registered dialog") { dialog() != null }
        // Not null here, because waitUntil returned only once it was found.
        return dialog()!!
    }

    @Test
    fun aMedicalRestSentWithItsCertificateIsListedAsRegisteredWithItsDetail() {
        val form = subMenuItem(0)
        assertEquals(MAddTortaLiaActivity::class.java, form.javaClass)
        fill(form)
        attach(form, rows(form)[0], "certificado.pdf")
        sent(form).requireView().findViewById<View>(R.id.btOk).performClick()
        idle()
        // Confirming the dialog's OK finishes the form.
        assertTrue(form.isFinishing)

        // A second pass through the intro and sub-menu opens the tray. The detail of its first row
        // must match the data filled above.
        val tray = subMenuItem(1)
        assertEquals(MTortaLiaListActivity::class.java, tray.javaClass)
        val records = tray.findViewById<RecyclerView>(R.id.rvRecord)
        assertTrue(records.rowAt(0).findViewById<TextView>(R.id.tvTitle).text.startsWith("Descanso Nº "))
        records.rowAt(0).performClick()
        idle()
        val detail = tray.screen()
        assertEquals(MTortaLiaDetailFragment::class.java, detail.javaClass)
        val today = LocalDate.now()
        waitUntil("the detail") { tray.findViewById<TextView>(R.id.tvDiagnosis).text.isNotEmpty() }
        assertEquals("Gastroenteritis", tray.findViewById<TextView>(R.id.tvDiagnosis).text.toString())
        // The date shows as day/month/year with two-digit day and month. For example, day 5 of
        // month 3 gives 05/03 followed by the year.
        assertEquals("%02d/%02d/%d".format(today.dayOfMonth, today.monthValue, today.year), tray.findViewById<TextView>(R.id.tvDateStart).text.toString())
        assertEquals("Clínica San Juan", tray.findViewById<TextView>(R.id.tvSupplier).text.toString())
        // tvReason stays hidden for a request that carries no rejection.
        assertEquals(View.GONE, tray.findViewById<View>(R.id.tvReason).visibility)
        val document = tray.findViewById<RecyclerView>(R.id.rvDocument).rowAt(0)
        val name = document.findViewById<TextView>(R.id.tvNameFile).text.toString()
        // Only the ending is checked, so the stored name may carry more before the picked name.
        assertTrue(name, name.endsWith("certificado.pdf"))
        document.performClick()
        val file = shadowOf(tray).nextStartedActivity.data.toString()
        // Tapping the document starts a viewer whose data URL returns exactly the bytes registered
        // in attach, so the certificate's content was kept.
        assertEquals("%PDF-1.4 certificado.pdf", URL(file).readText())
    }

    @Test
    fun theTrayShowsEachStateInItsTabAndARejectionsReason() {
        val tray = subMenuItem(1)
        val records = tray.findViewById<RecyclerView>(R.id.rvRecord)
        val tabs = tray.findViewById<TabLayout>(R.id.tlTitles)
        // The tabs are used only after the pb view is gone, so their counts come from the loaded
        // requests.
        waitUntil("the requests") { tray.findViewById<View>(R.id.pb).visibility == View.GONE }
        // Tabs 1 and 2 each hold one request, and the one in tab 2 opens a detail with a visible
        // reason.
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, records.adapter!!.itemCount)
        assertEquals("Descanso Nº 1", records.rowAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
        tabs.getTabAt(2)!!.select()
        idle()
        assertEquals(1, records.adapter!!.itemCount)
        records.rowAt(0).performClick()
        // Waits for the reason text, which this request's detail fills.
        waitUntil("the detail") { tray.findViewById<TextView>(R.id.tvReason).text.isNotEmpty() }
        assertEquals("El certificado no tiene la firma del médico.", tray.findViewById<TextView>(R.id.tvReason).text.toString())
        assertEquals(View.VISIBLE, tray.findViewById<View>(R.id.tvReason).visibility)
    }

    @Test
    fun theFormRefusesMissingDataAndIncompleteAttachments() {
        val form = subMenuItem(0)
        val rows = rows(form)
        // With nothing entered, the first refusal names the start date. Each later step fixes one
        // problem and reveals the next.
        assertEquals("Ingresa fecha de inicio", refused(form))

        // A malformed email, with everything else filled, gives the email message.
        fill(form, email = "rosa.quispe")
        assertEquals("Correo electrónico incorrecto", refused(form))

        fill(form)
        assertEquals("Adjuntar Certificado médico", refused(form))

        attach(form, rows[0], "certificado.pdf")
        attach(form, rows[1], "receta.pdf")
        // A prescription without its report is refused, so the second group's rows go together or
        // not at all.
        assertEquals("Adjuntar Receta e informe", refused(form))

        // Removing the prescription leaves only the certificate, and sent then waits for the
        // confirming dialog.
        rows[1].findViewById<View>(R.id.ivDeleteAttached).performClick()
        sent(form)
    }

    @Test
    fun withoutAnIntroTheMenuItemGoesStraightToItsSubMenu() {
        val intro = openFromMenu(iniView = 0)
        // With ini view 0 the intro finishes at once and starts the sub-menu itself.
        assertTrue(intro.isFinishing)
        val subMenu = follow(intro)
        assertEquals(MTortaLiaSubFunActivity::class.java, subMenu.javaClass)
        // The count is read after waitUntil, so the assertion sees the two loaded items.
        assertEquals(2, subMenu.findViewById<RecyclerView>(R.id.rvSubFunctionality).let { rv -> waitUntil("the items") { rv.adapter!!.itemCount == 2 }; rv.adapter!!.itemCount })
    }

    @Test
    fun eachScreenKeepsItsContentAfterARotation() {
        // start rather than launch keeps the controller that rotate needs.
        val intro = start(menuIntent())
        waitUntil("the intro") { intro.get().findViewById<TextView>(R.id.tvSubTitle).text.isNotEmpty() }
        val rotatedIntro = intro.rotate()
        // After the recreate the intro loads again, so the subtitle and the two indications are
        // read once the pb view is gone.
        waitUntil("the intro again") { rotatedIntro.findViewById<View>(R.id.pb).visibility == View.GONE }
        assertEquals("Registra tu descanso médico", rotatedIntro.findViewById<TextView>(R.id.tvSubTitle).text.toString())
        assertEquals(2, rotatedIntro.findViewById<RecyclerView>(R.id.rvIndication).adapter?.itemCount)

        rotatedIntro.findViewById<View>(R.id.btNext).performClick()
        // Each screen is started from its rotated predecessor's recorded intent, so every hop is
        // checked after a rotation.
        val subMenu = start(shadowOf(rotatedIntro).nextStartedActivity)
        waitUntil("the items") { subMenu.get().findViewById<RecyclerView>(R.id.rvSubFunctionality).adapter!!.itemCount == 2 }
        val rotatedSubMenu = subMenu.rotate()
        val items = rotatedSubMenu.findViewById<RecyclerView>(R.id.rvSubFunctionality)
        assertEquals(2, items.adapter!!.itemCount)

        items.rowAt(1).performClick()
        idle()
        val tray = start(shadowOf(rotatedSubMenu).nextStartedActivity)
        waitUntil("the requests") { tray.get().findViewById<View>(R.id.pb).visibility == View.GONE }
        // The tray is rotated after its requests load, and it must still show 3 tabs and one
        // request in tab 1.
        val rotatedTray = tray.rotate()
        waitUntil("the requests again") { rotatedTray.findViewById<View>(R.id.pb).visibility == View.GONE }
        val tabs = rotatedTray.findViewById<TabLayout>(R.id.tlTitles)
        assertEquals(3, tabs.tabCount)
        tabs.getTabAt(1)!!.select()
        idle()
        assertEquals(1, rotatedTray.findViewById<RecyclerView>(R.id.rvRecord).adapter!!.itemCount)
    }

    @Test
    fun theRegisteredDialogStillClosesTheFormAfterARotation() {
        // The controller is kept so the form can be rotated while its dialog is up.
        val controller = startSubMenuItem(0)
        val form = controller.get() as FragmentActivity
        fill(form)
        attach(form, rows(form)[0], "certificado.pdf")
        sent(form)
        val rotated = controller.rotate() as FragmentActivity
        // The dialog is found again by its tag in the recreated activity's screen. Tapping OK must
        // finish the new activity, not the destroyed one.
        val dialog = rotated.screen().childFragmentManager.findFragmentByTag(MTortaLiaDialog.TAG)!!
        dialog.requireView().findViewById<View>(R.id.btOk).performClick()
        idle()
        assertTrue(rotated.isFinishing)
    }

    @Test
    fun anExpiredSessionEndsInTheLogin() {
        server.expireSessions()
        // The tray is opened directly with its own functionality id, with no intro or sub-menu in
        // between.
        val tray = launch(Intent(app, MTortaLiaListActivity::class.java).putExtra("functionality_id_arg", 998L))
        // peek rather than next, so the wait does not consume the intent that the assertion reads.
        waitUntil("the sign-off") { shadowOf(tray).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(tray).nextStartedActivity.component!!.className)
    }
}
