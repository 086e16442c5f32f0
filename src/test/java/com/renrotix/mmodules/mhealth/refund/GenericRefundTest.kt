/*
 * Walks the plan's refund screens in the order a member reaches them: from the intro for
 * functionality 991, through the sub-menu, to the form or the list of downloadable forms.
 * Attachments use a registered content provider. Each picked URI gets a small stream with a PDF
 * header in the shadow content resolver, and that URI is returned to the form as the document
 * picker's result. The form tests then send and read either the registration dialog or the refusal
 * shown in a snackbar, one check at a time. Storage read and write permissions are granted before
 * each test.
 */
package com.renrotix.mmodules.mhealth.refund

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.cajacusco.R
import com.renrotix.mmodules.health.menuIntent
import com.renrotix.mmodules.mhealth.refund.dialogs.MRefundDialog
import com.renrotix.mmodules.mhealth.refund.ui.MRefundActivity
import com.renrotix.mmodules.mhealth.refund.ui.MRefundDownloadFormActivity
import com.renrotix.mmodules.mhealth.refund.ui.MRefundFormActivity
import com.renrotix.mmodules.mhealth.refund.ui.MRefundIndicationActivity
import com.renrotix.mmodules.mhealth.refund.utils.MRefundAttachedLayout
import com.renrotix.mmodules.mhealth.refund.utils.MRefundParameterLayout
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
import java.net.URL
import com.google.android.material.R as MaterialR

/** The plan's refund (functionality 991): intro, sub-menu, the form sent with its attachments, the insurer's forms. */
@RunWith(RobolectricTestRunner::class)
class GenericRefundTest : AppTest() {

    @Before
    fun signInRosa() {
        // Registers PickedDocuments under the authority that attach() uses in its content URIs.
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.refund.documents")
        signIn("40123456")
        awaitConfig()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** From the home menu's item 991 (hasiniview 1), through the intro's "Siguiente", to the sub-menu's item (0 form, 1 forms to download). */
    private fun subMenuItem(position: Int): FragmentActivity {
        val intro = launch(
            Intent(app, MRefundIndicationActivity::class.java).putExtra("functionality_id_arg", 991L)
                .putExtra("functionality_name_arg", "Reembolsos del plan").putExtra("functionality_ini_view_arg", 1L)
        ) as FragmentActivity
        // The subtitle fills in asynchronously, so it is awaited before it is compared.
        waitUntil("the intro") { intro.findViewById<TextView>(R.id.tvSubTitle).text.isNotEmpty() }
        assertEquals("Solicita el reembolso de tus gastos médicos", intro.findViewById<TextView>(R.id.tvSubTitle).text.toString())
        intro.findViewById<View>(R.id.btNext).performClick()
        // The class check fails early if Next started some other screen.
        val subMenu = follow(intro) as FragmentActivity
        assertEquals(MRefundActivity::class.java, subMenu.javaClass)
        subMenu.findViewById<RecyclerView>(R.id.rvSubFunctionality).rowAt(position).performClick()
        // idle() lets the row's click record its start before follow() reads it.
        idle()
        return follow(subMenu) as FragmentActivity
    }

    /** Fills the data as a member does: e-mail, city, today as the date, the plan's first service, a new diagnosis. */
    private fun fill(form: FragmentActivity) {
        form.findViewById<EditText>(R.id.etEmail).setText("rosa.quispe@example.com")
        form.findViewById<EditText>(R.id.etAttentionCity).setText("Cusco")
        form.findViewById<View>(R.id.tvDate).performClick()
        idle()
        // The picker must be the only MaterialDatePicker among the form's fragments; confirming it
        // without a choice keeps its preselected day.
        val picker = form.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        picker.requireDialog().findViewById<View>(MaterialR.id.confirm_button).performClick()
        idle()
        val services = form.findViewById<Spinner>(R.id.spTypeRefund)
        // Index 1 is chosen next, so the spinner must hold more than one entry; a null adapter
        // counts as zero entries.
        waitUntil("the plan's services") { (services.adapter?.count ?: 0) > 1 }
        services.setSelection(1)
        form.findViewById<Spinner>(R.id.spAttentionType).setSelection(1)
    }

    /** Taps an attachment row and picks a PDF as the system's document picker returns it. */
    private fun attach(form: FragmentActivity, row: MRefundAttachedLayout, name: String) {
        row.findViewById<View>(R.id.tvAttached).performClick()
        idle()
        // Consumes the pending start-for-result, which must be the document picker's
        // ACTION_OPEN_DOCUMENT.
        val request = shadowOf(form).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        val uri = Uri.parse("content://test.refund.documents/$name")
        // Each stream starts with the PDF header followed by the file name, so every file's
        // content differs.
        shadowOf(app.contentResolver).registerInputStream(uri, "%PDF-1.4 $name".byteInputStream())
        // The result reuses the request's intent, so it reaches the request the form is waiting
        // on.
        shadowOf(form).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The row shows the picked file's name once the form has taken the document.
        waitUntil("$name attached") { row.findViewById<TextView>(R.id.tvAttached).text.toString() == name }
    }

    /** The rows of the form's own attachment groups (the JSON content of 992). */
    private fun groupRows(form: FragmentActivity): List<MRefundAttachedLayout> {
        val groups = form.findViewById<ViewGroup>(R.id.lyParameter)
        // Exactly one parameter group is expected; the children of its lyAttached are the rows, in
        // order.
        waitUntil("the attachment groups") { groups.childCount == 1 }
        val attached = (groups.getChildAt(0) as MRefundParameterLayout).findViewById<ViewGroup>(R.id.lyAttached)
        return (0 until attached.childCount).map { attached.getChildAt(it) as MRefundAttachedLayout }
    }

    private fun refused(form: FragmentActivity): String? {
        form.findViewById<View>(R.id.btSend).performClick()
        // Send shows the progress bar, so the snackbar is read only once the bar is gone again.
        waitUntil("the refusal") { form.findViewById<View>(R.id.pb).visibility == View.GONE }
        return form.snackbar()
    }

    @Test
    fun aRefundSentWithItsAttachmentsIsRegistered() {
        val form = subMenuItem(0)
        assertEquals(MRefundFormActivity::class.java, form.javaClass)
        fill(form)
        attach(form, form.findViewById(R.id.atForm), "formulario.pdf")
        attach(form, form.findViewById(R.id.atMedicalBill), "factura.pdf")
        form.findViewById<View>(R.id.btSend).performClick()
        // The lookup runs on each call, because the dialog appears only after the send completes.
        val dialog = { form.screen().childFragmentManager.findFragmentByTag(MRefundDialog.TAG) }
        waitUntil("the registered dialog") { dialog() != null }
        dialog()!!.requireView().findViewById<View>(R.id.btOk).performClick()
        idle()
        // Tapping OK on the dialog finishes the form.
        assertTrue(form.isFinishing)
    }

    @Test
    fun theFormRefusesMissingAttachmentsAndTheServersRefusalIsShown() {
        val form = subMenuItem(0)
        // The groups are read before fill(), so they are already loaded when the sends start.
        val rows = groupRows(form)
        fill(form)
        // With no attachments, the refusal names the form's own attachment first.
        assertEquals("Adjuntar formulario", refused(form))

        attach(form, form.findViewById(R.id.atForm), "formulario.pdf")
        attach(form, rows[0], "receta.pdf")
        // With the form attached and only the first group row filled, the refusal names the group.
        assertEquals("Adjuntar Receta y exámenes", refused(form))

        attach(form, rows[1], "examenes.pdf")
        // Once the group's rows are filled, the refusal that remains is the text about the medical
        // bill.
        assertEquals("Falta adjuntar la factura de honorarios médicos.", refused(form))
    }

    @Test
    fun theInsurersRefundFormsAreListedAndOpen() {
        val forms = subMenuItem(1)
        assertEquals(MRefundDownloadFormActivity::class.java, forms.javaClass)
        val list = forms.findViewById<RecyclerView>(R.id.rvForm)
        // Row 1 is checked by its title, and row 0 is the one opened.
        assertEquals("Declaración jurada de gastos", list.rowAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        list.rowAt(0).performClick()
        val opened = shadowOf(forms).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Reading the opened URL checks that the document is served and begins with the PDF
        // header.
        assertEquals("%PDF", URL(opened.data.toString()).readText().take(4))
    }

    @Test
    fun theSubMenuAndTheIntroShowTheirContentAgainAfterARotation() {
        val subMenu = start(menuIntent(MRefundActivity::class.java, 991, "Reembolsos del plan"))
        // rowAt(1) is called only so the sub-menu has rows before it is rotated.
        subMenu.get().findViewById<RecyclerView>(R.id.rvSubFunctionality).rowAt(1)
        val rotatedMenu = subMenu.rotate().findViewById<RecyclerView>(R.id.rvSubFunctionality)
        assertEquals("Formatos de reembolso", rotatedMenu.rowAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())

        val intro = start(
            menuIntent(MRefundIndicationActivity::class.java, 991, "Reembolsos del plan").putExtra("functionality_ini_view_arg", 1L)
        )
        val subTitle = { activity: Activity -> activity.findViewById<TextView>(R.id.tvSubTitle).text.toString() }
        waitUntil("the intro") { subTitle(intro.get()).isNotEmpty() }
        val rotatedIntro = intro.rotate()
        // The rotated intro fills in its subtitle again by itself, hence the second wait.
        waitUntil("the intro again") { subTitle(rotatedIntro).isNotEmpty() }
        assertEquals("Solicita el reembolso de tus gastos médicos", subTitle(rotatedIntro))
        // The indications list, too, is rebuilt after the rotation; its row 1 is checked.
        val indication = rotatedIntro.findViewById<RecyclerView>(R.id.rvIndication).rowAt(1)
        assertEquals("Ten a la mano la factura de honorarios médicos.", indication.findViewById<TextView>(R.id.tvDescription).text.toString())
    }
}
