/*
 * Drives the medical rest screens end to end under Robolectric: the request form, the tray of sent
 * requests with a request's detail, and the information pages. Each test signs in, then opens
 * screens through `open`, which records every activity controller in `opened` so that
 * `closeScreens` can pause, stop and destroy them after the test. The form helpers are meant to
 * run in order: `filledForm` waits for the accumulated days and then picks the start before the
 * end, `attach` answers the document picker through the activity-result path, and `send` waits for
 * either a message dialog or a snackbar. The rotation tests recreate the last opened controller
 * and compare what the new screen shows with what was loaded before.
 */
package com.renrotix.cajacusco.modules.tortalia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.modules.refund.RefundTest.PickedDocuments
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaActivity
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaDetailFragment
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaInfoLandingActivity
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListActivity
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaListFragment
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.data.tortalia.CCTortaLiaDocumentItem
import com.renrotix.cajacusco.shared.common.dialog.CCMessageDialog
import com.renrotix.testing.AppTest
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import com.google.android.material.R as MaterialR

/** Medical rest: the request with its dates and documents, the tray with the detail, the information pages. */
@RunWith(RobolectricTestRunner::class)
class MedicalRestTest : AppTest() {

    /**
     * Bytes written into every attached file; the detail test later reads the sent document's URL
     * and compares its text with these same bytes.
     */
    private val pdf = "%PDF-1.4 certificado".toByteArray()
    /**
     * Holds every controller started by `open`, in order, so `opened.last()` is the screen opened
     * most recently, which is the one the rotation tests recreate.
     */
    private val opened = mutableListOf<ActivityController<out Activity>>()
    /**
     * One day in milliseconds, used to step the date validators' checks around today, e.g. `today
     * - 7 * day` for a week ago.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun setUp() {
        // Registers the PickedDocuments provider under its authority, so the content URI that
        // `attach` returns as the picker's result has a provider to resolve it during the test.
        Robolectric.setupContentProvider(PickedDocuments::class.java, PickedDocuments.AUTHORITY)
        awaitConfig()
        // Grants read and write external storage to the application before any screen is opened.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * JUnit runs this after every test, failing ones included, taking each opened activity down
     * through pause, stop and destroy.
     */
    @After
    fun closeScreens() = opened.forEach { it.pause().stop().destroy() }

    /** Opens a medical rest screen as the menu does, with its functionality id and name. */
    private fun open(activity: Class<out Activity>, id: Long, name: String): FragmentActivity {
        // Uses the same extra keys the information page puts on the form's intent, which the last
        // test checks for `functionality_id_arg`.
        val intent = Intent(app, activity).putExtra("functionality_id_arg", id).putExtra("functionality_name_arg", name)
        // `setup()` moves the activity through create, start and resume before it is returned; the
        // cast assumes every class passed here is a FragmentActivity.
        return Robolectric.buildActivity(activity, intent).setup().also { opened += it }.get() as FragmentActivity
    }

    /**
     * Idles before the click so the picker's dialog exists, and after it so the form has handled
     * the chosen date before the caller reads any field.
     */
    private fun MaterialDatePicker<Long>.confirm() {
        idle()
        requireDialog().findViewById<View>(MaterialR.id.confirm_button).performClick()
        idle()
    }

    /**
     * Finds the CalendarConstraints among the picker's arguments by type rather than by key;
     * `single()` throws if there is none or more than one.
     */
    private fun MaterialDatePicker<*>.constraints(): CalendarConstraints =
        requireArguments().let { args -> args.keySet().map { args.get(it) }.filterIsInstance<CalendarConstraints>().single() }

    /** The form once the accumulated days are in, with a one-day rest from today and the fields filled. */
    private fun filledForm(): Pair<FragmentActivity, CCTortaLiaFragment> {
        val activity = open(CCTortaLiaActivity::class.java, 965, "Registrar descanso médico")
        val form = activity.screen() as CCTortaLiaFragment
        val binding = form.binding!!
        // The dates are picked only once the progress bar is gone and the days label has text, so
        // the `Nº de días` value the callers assert comes from the loaded accumulated days.
        waitUntil("the accumulated days") { binding.progressBar.visibility == View.GONE && binding.labelView3.text.isNotEmpty() }
        // Picks the start before the end; labelView1 is the end field, and another test shows that
        // a new start empties it.
        binding.labelView2.performClick()
        form.materialPickerStart.confirm()
        binding.labelView1.performClick()
        form.materialPickerEnd.confirm()
        // These values come back in the detail: secondInput as tvDiagnosis and firstInput as
        // tvCitt.
        binding.secondInput.setText("Gastroenteritis")
        binding.firstInput.setText("A-0098765")
        binding.thirdInput.setText("987654321")
        return activity to form
    }

    /** Taps an attachment slot and picks a PDF, as the system's document picker returns it. */
    private fun attach(activity: FragmentActivity, slot: CCAttachedLayout, name: String) {
        // Tapping the slot's title starts the document picker for a result.
        slot.findViewById<View>(R.id.titleText).performClick()
        idle()
        // Both queues are read: the for-result record supplies the intent to answer, and the plain
        // started-activity record is checked to be a GET_CONTENT request.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(activity).nextStartedActivity.action)
        // The file is written under the same name the content URI ends with, before the result is
        // delivered.
        File(app.filesDir, name).writeBytes(pdf)
        // Answers RESULT_OK with the content URI as the data, in the shape a system document
        // picker returns.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse("content://${PickedDocuments.AUTHORITY}/$name")))
        idle()
    }

    private fun send(activity: FragmentActivity, form: CCTortaLiaFragment) {
        form.binding!!.submitButton.performClick()
        // Stops on either outcome, a message dialog for a request that was accepted or a snackbar
        // for one that was refused, and leaves it to the caller to assert which one appeared.
        waitUntil("the answer") { form.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) != null || activity.snackbar() != null }
    }

    @Test
    fun aRequestSentShowsInTheTrayAndItsDetail() {
        signIn("41234567")
        val (activity, form) = filledForm()
        // Sending one day of rest from today gives a count of 1 for this account.
        assertEquals("Nº de días: 1", form.binding!!.labelView3.text.toString())
        attach(activity, form.binding!!.attachedLayout2, "certificado.pdf")
        send(activity, form)
        val dialog = form.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) as CCMessageDialog
        // The dialog's secondary button is the one that closes the form; the next assertion
        // expects the activity to be finishing.
        dialog.requireView().findViewById<View>(R.id.secondaryButton).performClick()
        idle()
        assertTrue(activity.isFinishing)

        val tray = open(CCTortaLiaListActivity::class.java, 966, "Mis descansos médicos")
        val list = tray.findViewById<RecyclerView>(R.id.rvMedicalRest)
        list.rowAt(0)
        // The tray holds exactly one request, the one just sent.
        assertEquals(1, list.adapter!!.itemCount)
        list.rowAt(0).performClick()
        // The safe cast keeps the condition false while the tray still shows its list instead of
        // the detail fragment.
        waitUntil("the detail") { (tray.screen() as? CCTortaLiaDetailFragment)?.binding?.diagnosis?.text?.isNotEmpty() == true }
        assertEquals("Gastroenteritis", tray.findViewById<TextView>(R.id.tvDiagnosis).text.toString())
        assertEquals("A-0098765", tray.findViewById<TextView>(R.id.tvCitt).text.toString())
        // The reason row stays hidden for this request.
        assertEquals(View.GONE, tray.findViewById<View>(R.id.llReason).visibility)
        val documents = tray.findViewById<RecyclerView>(R.id.rvDocument)
        val document = (documents.adapter as MRecyclerViewAdapter<*>).data.single() as CCTortaLiaDocumentItem
        // The document's `file` is a URL whose content is the exact PDF bytes that were attached.
        assertEquals(String(pdf), URL(document.file).readText())
        documents.rowAt(0).performClick()
        // Tapping the document row starts an activity whose data is that same URL.
        assertEquals(document.file, shadowOf(tray).nextStartedActivity.dataString)
    }

    @Test
    fun pastTwentyAccumulatedDaysTheCITTIsAsked() {
        signIn("40123456")
        val (activity, form) = filledForm()
        val binding = form.binding!!
        // For this account the same one-day rest brings the count to 21, which is past twenty, so
        // labelView4 is shown.
        assertEquals("Nº de días: 21", binding.labelView3.text.toString())
        assertEquals(View.VISIBLE, binding.labelView4.visibility)
        attach(activity, binding.attachedLayout2, "certificado.pdf")
        send(activity, form)
        // With only attachedLayout2 filled, sending is refused with this snackbar asking for the
        // CITT.
        assertEquals("Ingrese  CITT (Certificado  de Incapacidad Temporal de Trabajo)", activity.snackbar())

        attach(activity, binding.attachedLayout1, "citt.pdf")
        // Submits directly instead of calling `send`, because `send` also stops on a snackbar,
        // such as the one shown above.
        binding.submitButton.performClick()
        waitUntil("the request sent") { form.childFragmentManager.findFragmentByTag(CCMessageDialog.TAG) != null }
    }

    @Test
    fun theStartIsWithinTheLastSevenDaysAndANewStartClearsTheEnd() {
        signIn("41234567")
        val (_, form) = filledForm()
        // The validators are checked against the picker's own UTC "today" so the day boundaries
        // line up.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val start = form.materialPickerStart.constraints().dateValidator
        // The start accepts days from `today - 7 * day` through today; a day before that, or
        // tomorrow, is rejected.
        assertTrue(start.isValid(today) && start.isValid(today - 7 * day))
        assertFalse(start.isValid(today - 8 * day) || start.isValid(today + day))
        val end = form.materialPickerEnd.constraints().dateValidator
        // The end accepts today and days up to 30 ahead but rejects yesterday.
        assertTrue(end.isValid(today) && end.isValid(today + 30 * day))
        assertFalse(end.isValid(today - day))

        val binding = form.binding!!
        // Picking the start again after the form is filled empties the end field and the
        // placeholder.
        binding.labelView2.performClick()
        form.materialPickerStart.confirm()
        assertEquals("", binding.labelView1.text.toString())
        assertEquals("", form.placeholder)
        // Submitting with the end emptied is refused with the "Ingresa fecha fin" snackbar.
        form.binding!!.submitButton.performClick()
        idle()
        assertEquals("Ingresa fecha fin", form.requireActivity().snackbar())
    }

    @Test
    fun afterARotationTheFormShowsTheAccumulatedDaysAndItsStartCanBePicked() {
        signIn("40123456")
        val binding = (open(CCTortaLiaActivity::class.java, 965, "Registrar descanso médico").screen() as CCTortaLiaFragment).binding!!
        waitUntil("the accumulated days") { binding.progressBar.visibility == View.GONE && binding.labelView3.text.isNotEmpty() }
        // Rotates the form's controller and takes the fragment of the recreated activity; the
        // label of the old binding is then compared with the label of the new one.
        val form = (opened.last().rotate() as FragmentActivity).screen() as CCTortaLiaFragment
        assertEquals(binding.labelView3.text.toString(), form.binding!!.labelView3.text.toString())
        form.binding!!.labelView2.performClick()
        form.materialPickerStart.confirm()
        // After a start is picked on the rotated form, the end field becomes enabled.
        assertTrue(form.binding!!.labelView1.isEnabled)
    }

    @Test
    fun theInfoPageAndTheTrayKeepTheirListsAfterARotation() {
        signIn("40123456")
        val before = open(CCTortaLiaInfoLandingActivity::class.java, 964, "Descanso médico").findViewById<RecyclerView>(R.id.rvMedicalRestInfo)
        before.rowAt(0)
        // The information list must have the same number of rows after the activity is recreated.
        val info = opened.last().rotate().findViewById<RecyclerView>(R.id.rvMedicalRestInfo)
        info.rowAt(0)
        assertEquals(before.adapter!!.itemCount, info.adapter!!.itemCount)

        val tray = open(CCTortaLiaListActivity::class.java, 966, "Mis descansos médicos")
        // The count is read only once the view model holds the requests, so the rotation is
        // compared against a loaded list.
        waitUntil("the requests") { (tray.screen() as CCTortaLiaListFragment).viewModel.items.isNotEmpty() }
        val registered = tray.findViewById<RecyclerView>(R.id.rvMedicalRest).adapter!!.itemCount
        val rotated = opened.last().rotate()
        val tabs = rotated.findViewById<TabLayout>(R.id.tlStates)
        val list = rotated.findViewById<RecyclerView>(R.id.rvMedicalRest)
        // The tray has three state tabs; the second one holds exactly one request for this
        // account.
        assertEquals(3, tabs.tabCount)
        assertEquals(registered, list.adapter!!.itemCount)
        tabs.getTabAt(1)!!.select()
        list.rowAt(0)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun theInfoPageOpensItsDetailWhoseButtonOpensTheRequestForm() {
        signIn("41234567")
        val info = open(CCTortaLiaInfoLandingActivity::class.java, 964, "Descanso médico")
        info.findViewById<RecyclerView>(R.id.rvMedicalRestInfo).rowAt(0).performClick()
        waitUntil("the detail") { info.findViewById<RecyclerView>(R.id.rvMedicalRestInfoDetail) != null }
        val detail = info.findViewById<RecyclerView>(R.id.rvMedicalRestInfoDetail)
        // The detail has seven rows: row 5's button opens the requirements PDF served by the test
        // server, and row 6's button starts the request form.
        assertEquals(7, detail.adapter!!.itemCount)
        detail.rowAt(5).findViewById<View>(R.id.btAction).performClick()
        assertEquals(server.url() + "files/requisitos-descanso.pdf", shadowOf(info).nextStartedActivity.dataString)
        detail.rowAt(6).findViewById<View>(R.id.btAction).performClick()
        val form = shadowOf(info).nextStartedActivity
        assertEquals(CCTortaLiaActivity::class.java.name, form.component!!.className)
        // The form is started with functionality id 965, the same id the other tests use to open
        // it.
        assertEquals(965L, form.getLongExtra("functionality_id_arg", 0))
    }
}
