package com.renrotix.cajacusco.modules.refund.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.components.CCParameterAttachedLayout
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmedia.utils.PermissionsEnums
import app.data.repositories.RefundRepositoryHolder
import app.refund.attachment.RefundRepository
import app.refund.listeners.DatePickedListener
import app.refund.listeners.ErrorMessageObserver
import app.refund.listeners.FilePickResultCallback
import app.refund.listeners.MaterialPickerDismissListener
import app.refund.listeners.MaterialPickerShowListener
import app.refund.listeners.MessageDialogObserver
import app.refund.listeners.ParameterTypesObserver
import app.refund.listeners.RefundCancelListener
import app.refund.listeners.SignOffObserver
import app.refund.listeners.SpinnerSelectionListener
import app.refund.listeners.SubmitClickListener
import app.refund.listeners.VisibilityObserver
import app.refund.viewmodel.RefundFormViewModel
import app.refund.viewmodel.loadParameterTypes
import app.ui.binding.form.FormBinding
import app.ui.callbacks.IndexCallback
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * The refund request form: attention city and date, coverage and attention types, total, account,
 * CCI and phone, and the attachment sections that the parameter types of this functionality give.
 * The listeners in app.refund.listeners do the work; this screen holds the state they share.
 */
class CCRefundFragment : RenrotixFragment(), IndexCallback, EasyPermissions.PermissionCallbacks {

    var binding: FormBinding? = null

    val viewModel: RefundFormViewModel by viewModels {
        RefundFormViewModel(
            RefundRepositoryHolder.refundRepository ?: RefundRepository()
                .also { RefundRepositoryHolder.refundRepository = it },
            MJsonRepository(),
            MLocalRepository()).createFactory()
    }

    /** The row (attention section) or the section (parameter section) that the picked file goes to. */
    var attachedLayout: CCAttachedLayout? = null
    var parameterLayout: CCParameterAttachedLayout? = null

    /** The attention date as sent (yyyy-MM-dd), "" until one is picked. */
    var pendingText: String = ""

    /** 0: the picked file goes to parameterLayout, 1: to attachedLayout. */
    var pendingRequestCode: Int = DEFAULT_VALUE

    lateinit var materialPicker: MaterialDatePicker<Long>

    private var functionalityId: Long = 0L
    private var functionalityName: String = ""

    /** Registered while the fragment is constructed, as AndroidX requires. */
    private val documentsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FilePickResultCallback(this)
    )

    // The names follow the listeners that read them: cci is the attention city, city the account
    // number (cc) and nroCC the CCI, in the order that SubmitClickListener validates and sends them.
    val cci: String get() = binding!!.editText3.trimmed()
    val city: String get() = binding!!.editText1.trimmed()
    val nroCC: String get() = binding!!.editText2.trimmed()
    val total: String get() = binding!!.editText5.trimmed()
    val telephone: String get() = binding!!.editText4.trimmed()

    /** The coverage code of the selected type ("1" general, "2" dental), "" while none is. */
    val typeRefund: String
        get() = binding!!.spinnerSecond.selectedItemPosition.let { if (it > 0) it.toString() else "" }

    /** The attention code within the coverage (its position in the list), "" while none is. */
    val typeAttention: String
        get() = binding!!.spinnerFirst.selectedItemPosition.let { if (it > 0) it.toString() else "" }

    private fun android.widget.EditText.trimmed(): String = text?.toString()?.trim() ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        functionalityId = mActivityArguments?.getLong("functionality_id_arg") ?: 0L
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Kept across view recreation, with what the user typed and attached.
        if (binding == null) {
            binding = FormBinding.inflate(inflater, container, false)
        }
        return binding!!.relativeRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)

        viewModel.parameterTypes.observe(viewLifecycleOwner, ParameterTypesObserver(this))
        viewModel.saveResult.observe(viewLifecycleOwner, MessageDialogObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, ErrorMessageObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, VisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        // The views and the picker are made once per binding; the types load once per ViewModel.
        if (!::materialPicker.isInitialized) {
            binding!!.spinnerSecond.adapter = ArrayAdapter(
                requireContext(),
                R.layout.m_simple_spinner_item,
                resources.getStringArray(R.array.cc_refund_coverage_types)
            )
            updateSpecialtySpinner()

            // The attention date can't be later than today; the picker opens on today.
            val today = MaterialDatePicker.todayInUtcMilliseconds()
            materialPicker = MaterialDatePicker.Builder.datePicker()
                .setTitleText("Seleccionar fecha")
                .setCalendarConstraints(mCalendarDateValidator(maxTimeInMillis = today))
                .setSelection(today)
                .build()
            materialPicker.addOnPositiveButtonClickListener(DatePickedListener(this))
            materialPicker.addOnNegativeButtonClickListener(MaterialPickerDismissListener(this))
            materialPicker.addOnCancelListener(RefundCancelListener.INSTANCE)
        }
        if (viewModel.firstLoad) {
            viewModel._mIsViewLoading.value = true
            viewModel.viewModelScope.launch { viewModel.loadParameterTypes(functionalityId) }
            viewModel.firstLoad = false
        }

        binding!!.spinnerSecond.onItemSelectedListener = SpinnerSelectionListener(this)
        binding!!.relativeSecond.setOnClickListener(MaterialPickerShowListener(this))
        binding!!.button.setOnClickListener(SubmitClickListener(this))
    }

    /** The attention types of the selected coverage; the first entry of each list asks to choose. */
    fun updateSpecialtySpinner() {
        val types = when (typeRefund) {
            "1" -> R.array.cc_refund_attention_types_general
            "2" -> R.array.cc_refund_attention_types_dental
            else -> R.array.cc_refund_attention_types_none
        }
        binding!!.spinnerFirst.adapter = ArrayAdapter(
            requireContext(),
            R.layout.m_simple_spinner_item,
            resources.getStringArray(types)
        )
    }

    /** The amount typed, 0.0 when it is not a number. */
    fun resultParseDouble(value: String): Double = value.replace(",", ".").toDoubleOrNull() ?: 0.0

    fun showMessageBase(message: String) {
        mShowBaseError(message, binding!!.relativeRoot)
    }

    /** Only PDF files are picked. */
    fun mGoToDocuments() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf"))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        documentsLauncher.launch(intent)
    }

    /** The success dialog was accepted: the request is sent, so the form closes. */
    override fun onPositionSelected(position: Int) {
        requireActivity().finish()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mGoToDocuments()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val RC_DOCUMENTS = 100

        /**
         * Remembers which section asked (code 0 or 1), then opens the PDF picker, asking for the
         * storage permission first when it is not held.
         */
        fun requestDocumentsPermission(fragment: CCRefundFragment, code: Int) {
            fragment.pendingRequestCode = code
            if (EasyPermissions.hasPermissions(fragment.requireContext(), *PermissionsEnums.READ_WRITE.permission)) {
                fragment.mGoToDocuments()
            } else {
                EasyPermissions.requestPermissions(
                    fragment,
                    fragment.getString(R.string.m_request_permission_message),
                    RC_DOCUMENTS,
                    *PermissionsEnums.READ_WRITE.permission
                )
            }
        }
    }
}
