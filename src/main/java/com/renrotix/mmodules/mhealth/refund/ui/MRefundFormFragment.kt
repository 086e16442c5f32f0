/*
 * Builds and sends a refund request form. In onViewCreated, observers are set up first, then the
 * UI, then the events. The observers load the service list into a spinner and add one dynamic
 * parameter row per entry returned by the view model. On send, validateFields checks the fields in
 * a fixed order and then passes them to viewModel.setRefund. For attachments, a click records the
 * target layout and the kind of target in mTypeAttached, asks for read/write permission through
 * EasyPermissions, and opens the system picker for PDFs and images. The picked file is encoded on
 * the IO dispatcher and handed to the recorded layout. A saved result opens MRefundDialog, and
 * accepting that dialog navigates back.
 */
package com.renrotix.mmodules.mhealth.refund.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.mmodules.mhealth.refund.R
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameter
import com.renrotix.mmodules.mhealth.refund.data.MRefundParameterItems
import com.renrotix.mmodules.mhealth.refund.databinding.FragmentMRefundFormBinding
import com.renrotix.mmodules.mhealth.refund.dialogs.MRefundDialog
import com.renrotix.mmodules.mhealth.refund.dialogs.MRefundDialogListener
import com.renrotix.mmodules.mhealth.refund.enums.MRefundTypeEnum
import com.renrotix.mmodules.mhealth.refund.utils.MRefundAttachedLayout
import com.renrotix.mmodules.mhealth.refund.utils.MRefundParameterLayout
import com.renrotix.mmodules.mhealth.refund.viewmodel.MRefundViewModel
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.nonNullObserve
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.extensions.mIsValidEmail
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmedia.utils.MAppFileEncoder
import com.renrotix.v4.mmedia.utils.MEncoderResult
import com.renrotix.v4.mmedia.utils.PermissionsEnums

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * Implements the permission callbacks and the dialog listener so that both the permission request
 * and the result dialog report back to this fragment.
 */
class MRefundFormFragment : RenrotixFragment(), EasyPermissions.PermissionCallbacks,
    MRefundDialogListener {
    /**
     * Non-null only between onCreateView and onDestroyView; outside that window, reading binding
     * throws.
     */
    private var _binding: FragmentMRefundFormBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MRefundViewModel by viewModels { ViewModelFactoryProvider }

    /**
     * Null only when mActivityArguments is null; a bundle without the key yields 0 through
     * Bundle.getLong, and setUpUI still passes that 0 to getParameter.
     */
    private var mFunctionalityId: Long? = null
    /**
     * Assigned in setUpUI, which runs before setUpEvents registers the tvDate click that shows the
     * picker.
     */
    private lateinit var materialPicker: MaterialDatePicker<Long>

    /**
     * Holds the confirmed date as yyyy-MM-dd; it stays empty until the picker's positive button is
     * pressed, and validateFields rejects it while empty.
     */
    private var mDateSelected = ""

    // 0: the picked file goes to mAttachedLayout, 1: it goes to mParameterLayout
    private var mTypeAttached = -1
    /**
     * Target for mTypeAttached 0; set by the atForm or atMedicalBill click just before the picker
     * opens, so the most recent click wins.
     */
    private var mAttachedLayout: MRefundAttachedLayout? = null
    /**
     * Target for mTypeAttached 1; set by a parameter row's own callback in loadDataParameter.
     */
    private var mParameterLayout: MRefundParameterLayout? = null

    /**
     * Registered as a property initializer, so the launcher exists before the fragment starts,
     * which registerForActivityResult requires.
     */
    private val openDocument =
        registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            if (uri != null) {
                // Falls back to an empty name when the document has no display name or
                // DocumentFile returns null.
                val fileName = DocumentFile.fromSingleUri(requireContext(), uri)?.name ?: ""
                mLog.d("openDocument $uri")
                mLog.d("openDocument fileName $fileName")
                // Uses the fragment's lifecycleScope, not the view's, so the result can arrive
                // after onDestroyView; the ?. calls on the nulled layouts and the _binding check
                // then skip the UI work.
                lifecycleScope.launch {
                    // Reading and encoding the file runs on the IO dispatcher, and the when below
                    // resumes on the main thread.
                    val encoderResult = withContext(Dispatchers.IO) {
                        MAppFileEncoder().processDocument(
                            uri,
                            requireContext().contentResolver
                        )
                    }
                    when (encoderResult) {
                        is MEncoderResult.FileEncoder -> {
                            // The initial value -1 matches neither branch, so a result arriving
                            // before any attachment click is dropped.
                            if (mTypeAttached == 0) {
                                mAttachedLayout?.setFileEncoded(
                                    encoderResult.value,
                                    fileName
                                )
                            } else if (mTypeAttached == 1) {
                                mParameterLayout?.setFileEncoded(
                                    encoderResult.value,
                                    fileName
                                )
                            }
                        }
                        is MEncoderResult.Error -> {
                            mLog.e("Error ${encoderResult.error}")
                            _binding?.let { showMessageBase("No se pudo adjuntar el documento") }
                        }
                    }
                }
            }
        }

    companion object {
        /**
         * Request code used by requestPermissions; the callbacks below ignore the code they
         * receive.
         */
        const val RC_PERMISSION = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so mFunctionalityId is set before setUpUI reads it.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMRefundFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle("Reembolso")
        setUpObservers()
        setUpUI()
        // Must follow setUpUI, because the tvDate click uses materialPicker, which setUpUI builds.
        setUpEvents()
        (childFragmentManager.findFragmentByTag(MRefundDialog.TAG) as? MRefundDialog)?.setListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These point at views of the binding being discarded, so they are cleared with it.
        mAttachedLayout = null
        mParameterLayout = null
        _binding = null
    }

    private fun mGoToDocuments() {
        openDocument.launch(arrayOf("application/pdf", "image/*"))
    }

    /**
     * Collects items only from children that are MRefundParameterLayout; any other child of
     * lyParameter is skipped.
     */
    private fun getAttached(): MutableList<MRefundParameterItems> = mutableListOf<MRefundParameterItems>().apply {
        binding.lyParameter.children.forEach {
            if (it is MRefundParameterLayout) {
                addAll(it.getParameterItems())
            }
        }
    }

    /**
     * Trimming happens only in the non-empty branch, so an input of "  " becomes "" and then fails
     * the empty check in validateFields.
     */
    private fun getAttentionCity(): String =
        if (binding.etAttentionCity.text.isNullOrEmpty()) "" else binding.etAttentionCity.text.toString()
            .trim()

    private fun getEmail(): String =
        if (binding.etEmail.text.isNullOrEmpty()) "" else binding.etEmail.text.toString().trim()

    /**
     * Position 0 is the placeholder; 1 maps to NEW_DIAGNOSIS, 2 to SCOPE, and any later position
     * yields "", which validation rejects.
     */
    private fun getTypeAttention(): String = when {
        binding.spAttentionType.selectedItemPosition > 0 -> {
            when (binding.spAttentionType.selectedItemPosition) {
                1 -> MRefundTypeEnum.NEW_DIAGNOSIS.type.toString()
                2 -> MRefundTypeEnum.SCOPE.type.toString()
                else -> ""
            }
        }
        else -> ""
    }

    private fun getTypeRefund(): String = when {
        binding.spTypeRefund.selectedItemPosition > 0 -> {
            // Uses the spinner position directly as an index into mListServices, so position 3
            // sends mListServices[3].id; this relies on the spinner rows matching the list order.
            viewModel.mListServices[binding.spTypeRefund.selectedItemPosition].id.toString()
        }
        else -> ""
    }

    private fun goToDocumentsPermissions(type: Int) {
        // Stored before the permission check because the grant arrives later through
        // onPermissionsGranted, which opens the picker without knowing the target.
        mTypeAttached = type
        if (hasPermission())
            mGoToDocuments()
        else
            requestPermissions()
    }

    private fun hasPermission() =
        EasyPermissions.hasPermissions(requireContext(), *PermissionsEnums.READ_WRITE.permission)

    /**
     * Each emission appends one row per parameter without removing earlier rows; each row's attach
     * callback makes itself the type-1 target.
     */
    private fun loadDataParameter(listEntity: List<MRefundParameter>) {
        listEntity.forEach {
            val ly = (MRefundParameterLayout(requireContext())).apply {
                loadData(it) {
                    mParameterLayout = this
                    goToDocumentsPermissions(1)
                }
            }
            binding.lyParameter.addView(ly)
        }
    }

    private fun requestPermissions() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.m_request_permission_message),
            RC_PERMISSION,
            *PermissionsEnums.READ_WRITE.permission
        )
    }

    private fun setUpEvents() {
        binding.tvDate.setOnClickListener {
            materialPicker.show(requireActivity().supportFragmentManager, materialPicker.toString())
        }

        binding.atForm.actionAttached {
            mAttachedLayout = binding.atForm
            goToDocumentsPermissions(0)
        }

        binding.atMedicalBill.actionAttached {
            mAttachedLayout = binding.atMedicalBill
            goToDocumentsPermissions(0)
        }

        // The values are read from the views at the moment of sending, and setRefund is called
        // only when every check passes.
        binding.btSend.setOnClickListener {
            if (validateFields()) {
                viewModel.setRefund(
                    getEmail(),
                    getAttentionCity(),
                    getTypeRefund(),
                    getTypeAttention(),
                    mDateSelected,
                    binding.atForm.getParameterItem(),
                    binding.atMedicalBill.getParameterItem(),
                    getAttached()
                )
            }
        }
    }

    private fun setUpObservers() {
        // A saved-refund message opens the confirmation dialog.
        viewModel.getRetrieveSaveRefund().nonNullObserve(viewLifecycleOwner) { it?.let { showDialogRefund(it) } }

        viewModel.getServiceList().observe(
            viewLifecycleOwner,
            Observer {
                if (it != null) {
                    // The spinner shows each service's name in list order, which is the order
                    // getTypeRefund indexes into.
                    val adapter = ArrayAdapter(
                        requireContext(),
                        R.layout.m_simple_spinner_item,
                        it.map { serviceEntity -> (serviceEntity as MService).name })
                    binding.spTypeRefund.adapter = adapter
                }
            })

        viewModel.getRetrieveParameter().nonNullObserve(viewLifecycleOwner) {
            it?.let { loadDataParameter(it) }
        }

        viewModel.mOnMessageError.nonNullObserve(viewLifecycleOwner) {
            it?.let {
                showMessageBase(
                    it
                )
            }
        }

        viewModel.mIsViewLoading.nonNullObserve(viewLifecycleOwner) {
            // The progress bar is visible only for an explicit true; false or null hides it.
            binding.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        viewModel.mLogout.nonNullObserve(viewLifecycleOwner) {
            it?.let { mSignOff() }
        }
    }

    private fun setUpUI() {
        viewModel.retrieveServiceList()
        mFunctionalityId?.let {
            viewModel.getParameter(it)
        }

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.m_simple_spinner_item,
            resources.getStringArray(R.array.m_type_refund_array).toList()
        )
        binding.spAttentionType.adapter = adapter

        // Today's date in UTC milliseconds; calendarMin is that date minus 90 days, and both
        // bounds go to mCalendarDateValidator.
        val today =
            MaterialDatePicker.todayInUtcMilliseconds()

        val calendarMax = mCalendarTimeZoneUTC().apply {
            timeInMillis = today
        }

        val calendarMin = mCalendarTimeZoneUTC().apply {
            timeInMillis = today
            add(Calendar.DAY_OF_MONTH, -90)
        }

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.apply {
            setTitleText("Seleccionar fecha")
            setCalendarConstraints(
                mCalendarDateValidator(calendarMin.timeInMillis, calendarMax.timeInMillis)
            )
            // Pre-selects today, but mDateSelected stays empty until the user confirms with the
            // positive button.
            setSelection(calendarMax.timeInMillis)
        }
        materialPicker = builder.build()

        materialPicker.addOnCancelListener {
        }

        materialPicker.addOnNegativeButtonClickListener {
            materialPicker.dismiss()
        }

        materialPicker.addOnPositiveButtonClickListener {
            // Two formats from the same milliseconds: the ISO form is sent in the request, and the
            // long form is only displayed.
            mDateSelected =
                it.mFormatDateTimeZoneUTC("yyyy-MM-dd")
            binding.tvDate.text =
                it.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy")
        }

        // The last argument, 1, is the same value that the medical-bill row also receives.
        binding.atForm.loadData(MRefundParameterItems("formulario", "Formulario:", "", 1))
        binding.atMedicalBill.loadData(
            MRefundParameterItems(
                "facturahonorariosmedicos",
                "Factura de honorarios médicos:",
                "*Deben estar a nombre del asegurado",
                1
            )
        )
    }

    private fun showDialogRefund(message: String) {
        val dialog = MRefundDialog().newInstance(
            message
        )
        // The listener is set after show; after recreation, onViewCreated finds the dialog by TAG
        // and reattaches the listener.
        dialog.show(childFragmentManager, MRefundDialog.TAG)
        dialog.setListener(this)
    }

    private fun showMessageBase(message: String) {
        mShowBaseError(
            message, binding.rlContainer
        )
    }

    /**
     * Keeps checking after the first failure, so every failing row shows its message, and any
     * single failure makes the result false.
     */
    private fun validateDataAttached(): Boolean {
        var valid = true
        binding.lyParameter.children.forEach {
            if (it is MRefundParameterLayout) {
                it.validateParameterItems { message ->
                    showMessageBase(message)
                    valid = false
                }
            }
        }
        return valid
    }

    private fun validateFields(): Boolean {
        // The first failing check shows its message and stops the rest. Of the two fixed
        // attachments, only atForm's file is checked here, and the parameter rows are checked
        // last.
        return when {
            getEmail().isEmpty() -> {
                showMessageBase("Ingresa tu correo electrónico")
                false
            }
            !getEmail().mIsValidEmail() -> {
                showMessageBase("Correo electrónico incorrecto")
                false
            }
            getAttentionCity().isEmpty() -> {
                showMessageBase("Ingresa ciudad de atención")
                false
            }
            mDateSelected.isEmpty() -> {
                showMessageBase("Ingresa fecha")
                false
            }
            getTypeRefund().isEmpty() -> {
                showMessageBase("Seleccionar tipo de reembolso")
                false
            }
            getTypeAttention().isEmpty() -> {
                showMessageBase("Seleccionar tipo de atención")
                false
            }
            binding.atForm.getFileEncoded() == null -> {
                showMessageBase("Adjuntar formulario")
                false
            }
            else -> {
                validateDataAttached()
            }
        }
    }

    private fun verifyExtras() {
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
    }

    override fun onAcceptMessage() {
        // Accepting the result dialog pops back from the form.
        requireActivity().onBackPressed()
    }

    /**
     * Only a permanent denial opens the app settings dialog; an ordinary denial leaves the picker
     * closed with no message.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Opens the picker, which routes its result by the mTypeAttached value stored before the
        // request.
        mGoToDocuments()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
