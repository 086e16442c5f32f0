/*
 * Exercises the refund screens under Robolectric: the request form, the list of requests by state
 * with its detail, and the information pages. Every screen is opened through open, which builds
 * the activity with the functionality id and name extras and records its controller, so
 * closeScreens can pause, stop and destroy it after each test. A document is attached by answering
 * the picker's result with a content URI of PickedDocuments, which serves files written to the
 * app's files folder. send then waits until either the message dialog or a snackbar appears. Setup
 * registers the provider and signs in before any screen opens.
 */
package com.renrotix.cajacusco.modules.refund

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.ui.CCRefundActivity
import com.renrotix.cajacusco.modules.refund.ui.CCRefundDetailFragment
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.cajacusco.modules.refund.ui.CCRefundInfoLandingActivity
import com.renrotix.cajacusco.modules.refund.ui.CCRefundListActivity
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout
import com.renrotix.cajacusco.shared.common.data.refund.CCRefundDocumentItem
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL
import com.google.android.material.R as MaterialR

/** Refunds: the request form, the tray by state with the detail, and the information pages. */
@RunWith(RobolectricTestRunner::class)
class RefundTest : AppTest() {

    /**
     * These bytes begin with a PDF header; each attached file gets them, and a test reads them
     * back from the server URL to check that the upload arrived intact.
     */
    private val pdf = "%PDF-1.4 boleta".toByteArray()

    /** The documents the system's picker hands back: files of the app's files folder, by name. */
    class PickedDocuments : ContentProvider() {
        companion object {
            const val AUTHORITY = "test.picked.documents"
        }

        // Maps a URI to a file by its last segment only, so every URI of this authority resolves
        // inside filesDir; a URI with no segment throws at the !!.
        private fun file(uri: Uri) = File(context!!.filesDir, uri.lastPathSegment!!)

        // Answers every query with a single row of DISPLAY_NAME and SIZE taken from the file on
        // disk; the projection and selection are ignored.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }

        // The file is opened read-only, whatever mode the caller asks for.
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Before
    fun signInRosa() {
        // The provider is registered before any screen opens, so a URI returned later can be
        // resolved through it.
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        signIn("40123456")
        awaitConfig()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Controllers in the order their screens were opened; opened.last() is the most recent, which
     * the rotation test relies on.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens a refund screen as the menu does, with its functionality id and name. */
    private fun open(activity: Class<out Activity>, id: Long, name: String): FragmentActivity {
        val intent = Intent(app, activity).putExtra("functionality_id_arg", id).putExtra("functionality_name_arg", name)
        // setup() creates, starts, resumes and makes the activity visible, so the screen is in
        // front when it is returned.
        return Robolectric.buildActivity(activity, intent).setup().also { opened += it }.get() as FragmentActivity
    }

    /** The screens close as the system closes them (which lets go of the shared refund repository). */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** The form open with every field filled as a member fills it, and no document attached. */
    private fun filledForm(cci: String = "00219100123456789012"): Pair<FragmentActivity, CCRefundFragment> {
        val activity = open(CCRefundActivity::class.java, 961, "Solicitar reembolso")
        val form = activity.screen() as CCRefundFragment
        val binding = form.binding!!
        // Waits for the two attention rows and the one additional section, which the form builds
        // only after loading its parameters.
        waitUntil("the attachment sections") { binding.lyParameterAttention.childCount == 2 && binding.lyParameter.childCount == 1 }
        binding.editText3.setText("Cusco")
        // The date row opens a Material date picker, and its confirm button accepts the date it
        // offers.
        binding.relativeSecond.performClick()
        idle()
        form.materialPicker.requireDialog().findViewById<View>(MaterialR.id.confirm_button).performClick()
        idle()
        // Spinner entries are chosen by index, so a change in the spinners' data shifts what the
        // detail later shows.
        binding.spinnerSecond.setSelection(1)
        idle()
        binding.spinnerFirst.setSelection(3)
        binding.editText5.setText("150.50")
        binding.editText1.setText("1910012345678")
        // The default CCI has 20 digits; a shorter one is refused with the 20-digit message.
        binding.editText2.setText(cci)
        binding.editText4.setText("984123456")
        return activity to form
    }

    /** Taps an attachment row and picks a PDF, as the system's document picker returns it. */
    private fun attach(activity: FragmentActivity, row: CCAttachedLayout, name: String) {
        row.findViewById<View>(R.id.titleText).performClick()
        idle()
        // The for-result entry gives the intent to answer; the plain entry is checked for
        // ACTION_GET_CONTENT, which also drains it from the queue.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        // The file is written just before answering, under the same name the URI ends with, so the
        // provider finds it.
        File(app.filesDir, name).writeBytes(pdf)
        val uri = Uri.parse("content://${PickedDocuments.AUTHORITY}/$name")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    private fun send(activity: FragmentActivity, form: CCRefundFragment) {
        form.binding!!.button.performClick()
        // A send ends either in CCMessageDialog, shown on success, or in a snackbar carrying a
        // refusal.
        waitUntil("the answer") { form.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) != null || activity.snackbar() != null }
    }

    @Test
    fun aRefundFilledAndSentShowsInTheRegisteredTabWithItsDocuments() {
        val (activity, form) = filledForm()
        // Only the first attention row is attached; the additional section is left untouched, and
        // the form accepts that.
        attach(activity, form.binding!!.lyParameterAttention.getChildAt(0) as CCAttachedLayout, "boleta.pdf")
        send(activity, form)
        val dialog = form.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) as CCMessageDialog
        // The dialog's secondary button closes the form, so the activity is finishing.
        dialog.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        idle()
        assertTrue(activity.isFinishing)

        val tray = open(CCRefundListActivity::class.java, 963, "Mis reembolsos")
        val list = tray.findViewById<RecyclerView>(R.id.rvRefund)
        // rowAt is called before the count is read, so the count is taken once a row is present.
        list.rowAt(0)
        assertEquals(1, list.adapter!!.itemCount)
        list.rowAt(0).performClick()
        waitUntil("the detail") { tray.screen() is CCRefundDetailFragment }
        idle()
        assertEquals("Cusco", tray.findViewById<TextView>(R.id.tvCity).text.toString())
        assertEquals("General", tray.findViewById<TextView>(R.id.tvTypeRefund).text.toString())
        assertEquals("Ginecología", tray.findViewById<TextView>(R.id.tvTypeAttention).text.toString())
        assertEquals("00219100123456789012", tray.findViewById<TextView>(R.id.tvCCI).text.toString())
        val documents = tray.findViewById<RecyclerView>(R.id.rvDocument)
        // The documents adapter is read directly: it must hold exactly one item, and that item's
        // parameter name and file URL are checked.
        val document = (documents.adapter as com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter<*>).data.single() as CCRefundDocumentItem
        assertEquals("comprobante", document.parameterName)
        // The message argument shows the actual URL if it does not start with the server's base.
        assertTrue(document.file, document.file.startsWith(server.url()))
        // Downloading the URL must give back exactly the bytes that were attached.
        assertEquals(String(pdf), URL(document.file).readText())

        documents.rowAt(0).performClick()
        // Tapping the document starts an activity whose data is the file URL.
        assertEquals(document.file, shadowOf(tray).nextStartedActivity.dataString)
    }

    @Test
    fun aMissingAttachmentOrAShortCCIIsRefusedWithItsMessage() {
        // A 13-digit CCI is refused before the missing attachment is reported.
        val (activity, form) = filledForm(cci = "0021910012345")
        send(activity, form)
        assertEquals("El CCI debe de tener 20 dígitos", activity.snackbar())

        // The second form has a valid CCI but no attachment, so it fails on the missing receipt,
        // and no success dialog appears.
        val (again, complete) = filledForm()
        send(again, complete)
        assertEquals("Adjuntar Boleta o factura", again.snackbar())
        assertEquals(null, complete.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG))
    }

    @Test
    fun anAdditionalSectionMustBeAttachedWholeOrNotAtAll() {
        val (activity, form) = filledForm()
        attach(activity, form.binding!!.lyParameterAttention.getChildAt(0) as CCAttachedLayout, "boleta.pdf")
        val section = form.binding!!.lyParameter.getChildAt(0) as CCParameterAttachedLayout
        // Clicking the label expands the section's rows; only the first of them is attached, so
        // the section is incomplete and its name appears in the refusal.
        section.findViewById<View>(R.id.label).performClick()
        val rows = section.findViewById<android.view.ViewGroup>(R.id.container)
        attach(activity, rows.getChildAt(0) as CCAttachedLayout, "orden.pdf")
        send(activity, form)
        assertEquals("Adjuntar Exámenes de laboratorio", activity.snackbar())
    }

    @Test
    fun aRequestSentAfterTheSessionExpiredSignsOff() {
        val (activity, form) = filledForm()
        attach(activity, form.binding!!.lyParameterAttention.getChildAt(0) as CCAttachedLayout, "boleta.pdf")
        // Sessions expire after the form is filled and a file attached, so only the send meets the
        // expired session.
        server.expireSessions()
        form.binding!!.button.performClick()
        waitUntil("the sign-off") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.renrotix.cajacusco.modules.authentication.CCLoginActivity", shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun theTrayListsEachStateInItsTabAndARejectedOneShowsItsReason() {
        val tray = open(CCRefundListActivity::class.java, 963, "Mis reembolsos")
        val list = tray.findViewById<RecyclerView>(R.id.rvRefund)
        val tabs = tray.findViewById<TabLayout>(R.id.tlStates)
        // The progress bar going to GONE marks the requests as loaded.
        waitUntil("the requests") { tray.findViewById<View>(R.id.pb).visibility == View.GONE }

        // Tab 1 holds one request; tab 2 shows a rejected one, whose detail makes the reason
        // visible.
        tabs.getTabAt(1)!!.select()
        list.rowAt(0)
        assertEquals(1, list.adapter!!.itemCount)

        tabs.getTabAt(2)!!.select()
        assertEquals("14/09/2026 04:40:00 PM", list.rowAt(0).findViewById<TextView>(R.id.tvDate).text.toString())
        list.rowAt(0).performClick()
        waitUntil("the detail") { tray.screen() is CCRefundDetailFragment }
        idle()
        assertEquals("Odontológico", tray.findViewById<TextView>(R.id.tvTypeRefund).text.toString())
        assertEquals("La boleta no está a nombre del afiliado.", tray.findViewById<TextView>(R.id.tvReason).text.toString())
        assertEquals(View.VISIBLE, tray.findViewById<TextView>(R.id.tvReason).visibility)
    }

    @Test
    fun theInfoPageAndTheTrayKeepTheirListsAfterARotation() {
        val before = open(CCRefundInfoLandingActivity::class.java, 960, "Reembolsos").findViewById<RecyclerView>(R.id.rvRefundInfo)
        before.rowAt(0)
        // opened.last() is the info screen's controller, so rotate recreates that activity; its
        // list must refill to the same count, with the progress bar hidden.
        val rotatedInfo = opened.last().rotate()
        val info = rotatedInfo.findViewById<RecyclerView>(R.id.rvRefundInfo)
        info.rowAt(0)
        assertEquals(before.adapter!!.itemCount, info.adapter!!.itemCount)
        assertEquals(View.GONE, rotatedInfo.findViewById<View>(R.id.pb).visibility)

        val tray = open(CCRefundListActivity::class.java, 963, "Mis reembolsos")
        waitUntil("the requests") { tray.findViewById<View>(R.id.pb).visibility == View.GONE }
        val registered = tray.findViewById<RecyclerView>(R.id.rvRefund).adapter!!.itemCount
        // The rotated tray must keep its three tabs and the count of the shown tab, and tab 1 must
        // still list one request.
        val rotated = opened.last().rotate()
        val tabs = rotated.findViewById<TabLayout>(R.id.tlStates)
        val list = rotated.findViewById<RecyclerView>(R.id.rvRefund)
        assertEquals(3, tabs.tabCount)
        assertEquals(registered, list.adapter!!.itemCount)
        assertEquals(View.GONE, rotated.findViewById<View>(R.id.pb).visibility)
        tabs.getTabAt(1)!!.select()
        list.rowAt(0)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theInfoPageOpensItsDetailWhoseButtonsOpenTheLinkAndTheRefundForm() {
        val info = open(CCRefundInfoLandingActivity::class.java, 960, "Reembolsos")
        val list = info.findViewById<RecyclerView>(R.id.rvRefundInfo)
        list.rowAt(0).performClick()
        // The detail list exists only after the row click has navigated, so its presence marks the
        // detail as shown.
        waitUntil("the detail") { info.findViewById<RecyclerView>(R.id.rvRefundInfoDetail) != null }
        val detail = info.findViewById<RecyclerView>(R.id.rvRefundInfoDetail)
        assertEquals(8, detail.adapter!!.itemCount)

        // Of the 8 rows, row 6 holds the button that views the form PDF on the server, and row 7
        // holds the one that opens the refund form with id 961.
        detail.rowAt(6).findViewById<View>(R.id.btAction).performClick()
        val link = shadowOf(info).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(server.url() + "files/formulario-reembolso.pdf", link.dataString)

        detail.rowAt(7).findViewById<View>(R.id.btAction).performClick()
        val form = shadowOf(info).nextStartedActivity
        assertEquals(CCRefundActivity::class.java.name, form.component!!.className)
        assertEquals(961L, form.getLongExtra("functionality_id_arg", 0))
    }
}
