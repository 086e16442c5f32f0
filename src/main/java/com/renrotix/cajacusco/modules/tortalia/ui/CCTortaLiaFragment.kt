/*
 * Shows a leave-request form: three text inputs, two attachment rows, a start-date picker limited
 * to a seven-day window ending today, and an accumulated-day counter loaded through the ViewModel.
 * The fragment passes itself to listener and observer objects for clicks, picker buttons, file
 * results and LiveData updates. Its public members (input getters, updateDayCount, mGoToDocuments,
 * showMessageBase) are what those objects can reach. Picking a PDF runs through
 * requestDocumentsPermission: if read/write permissions are held, the picker opens at once;
 * otherwise EasyPermissions asks, and a grant reaches onPermissionsGranted, which opens the same
 * picker.
 */
package com.renrotix.cajacusco.modules.tortalia.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.components.CCAttachedLayout
import com.renrotix.cajacusco.shared.common.data.utils.CCParameterItem
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mmedia.utils.PermissionsEnums
import app.form.binding.FormLayoutBinding
import app.tortalia.listener.EndDatePickerClickListener
import app.tortalia.listener.ErrorMessageObserver
import app.tortalia.listener.FileResultCallback
import app.tortalia.listener.TortaLiaCancelListener
import app.tortalia.listener.TortaLiaSubmitListener
import app.tortalia.listener.MessageDialogObserver
import app.tortalia.listener.RefreshObserver
import app.tortalia.listener.SignOffObserver
import app.tortalia.listener.StartDatePickerClickListener
import app.tortalia.listener.StartDateSelectedListener
import app.tortalia.listener.StartPickerDismissListener
import app.tortalia.listener.VisibilityObserver
import app.tortalia.viewmodel.TortaLiaRequestViewModel as MedicalRestViewModel
import app.ui.callbacks.IndexCallback
import app.tortalia.TortaLiaRepository
import java.util.Calendar
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import unnamed.TortaLiaLoadAction

/**
 * Implements EasyPermissions.PermissionCallbacks so permission results forwarded in
 * onRequestPermissionsResult reach onPermissionsGranted and onPermissionsDenied, and IndexCallback
 * so a position selection closes the screen.
 */
class CCTortaLiaFragment : RenrotixFragment(), EasyPermissions.PermissionCallbacks, IndexCallback {


    /**
     * Returns the trimmed first input, or "" when its text is null or empty; a whitespace-only
     * entry also ends up as "" after trim. The binding!! throws if this is called before
     * onCreateView or after the binding is cleared.
     */
    fun getCitt(): String {
        binding!!.firstInput.let { et ->
            if (!et.text.isNullOrEmpty()) return et.text.toString().trim()
        }
        return ""
    }

    /**
     * Writes the accumulated count into labelView3 and shows labelView4 only when the count is
     * strictly above 20: a count of 21 shows it, while 20 hides it.
     */
    fun updateDayCount() {
        binding!!.labelView3.text =
            "Nº de días: ${viewModel.accumulatedDays.countDays}"

        val tvNroDaysMessage = binding!!.labelView4

        if (viewModel.accumulatedDays.countDays > 20) {
            tvNroDaysMessage.visibility = View.VISIBLE
        } else {
            tvNroDaysMessage.visibility = View.GONE
        }
    }

    /**
     * Same read rule as getCitt, applied to the second input.
     */
    val diagnosis: String get() {
        binding!!.secondInput.let { et ->
            if (!et.text.isNullOrEmpty()) return et.text.toString().trim()
        }
        return ""
    }

    /**
     * Same read rule as getCitt, applied to the third input.
     */
    val telephone: String get() {
        binding!!.thirdInput.let { et ->
            if (!et.text.isNullOrEmpty()) return et.text.toString().trim()
        }
        return ""
    }

    /**
     * Builds an ACTION_GET_CONTENT request for openable PDFs only, set both as the type and as
     * EXTRA_MIME_TYPES. The chosen result is delivered to FileResultCallback through
     * documentsLauncher.
     */
    fun mGoToDocuments() {
        val mimeTypes = arrayOf("application/pdf")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        documentsLauncher.launch(intent)
    }

    /**
     * Assigned in onViewCreated; reading one before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var materialPickerStart: MaterialDatePicker<Long>
    lateinit var materialPickerEnd: MaterialDatePicker<Long>

    var selectedDate: Long? = null

    /**
     * Inflated only while null, so later onCreateView calls return the same view hierarchy instead
     * of inflating a new one.
     */
    var binding: FormLayoutBinding? = null
    var attachedLayout: CCAttachedLayout? = null

    /**
     * Scoped to this fragment, so the instance and its firstLoad flag survive view recreation and
     * configuration changes; the factory supplies both repositories.
     */
    val viewModel: MedicalRestViewModel by viewModels {
        MedicalRestViewModel(
            TortaLiaRepository(),
            MLocalRepository()
        ).createFactory()
    }

    var functionalityName: String = ""
    var fallbackText: String = ""
    var placeholder: String = ""
    var lastUpdated: Long = 0L

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches the started state.
     */
    var documentsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        FileResultCallback(this)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mActivityArguments?.getLong("functionality_id_arg")
        // Falls back to "" when there are no arguments or the key is absent, so setCustomTitle
        // always receives a non-null title.
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reusing an existing binding keeps the text the user entered when the view is created
        // again.
        if (binding == null) {
            binding = FormLayoutBinding.inflate(inflater, container, false)
        }
        return binding!!.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCustomTitle(functionalityName)
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and a recreated view does not stack duplicate observers.
        viewModel.apply {
            /**
             * LiveData observers
             */

            errorMessageLiveData.observe(viewLifecycleOwner,
                MessageDialogObserver(this@CCTortaLiaFragment))

            navigateLiveData.observe(viewLifecycleOwner,
                RefreshObserver(this@CCTortaLiaFragment))

            mOnMessageError.observe(viewLifecycleOwner,
                ErrorMessageObserver(this@CCTortaLiaFragment))

            mIsViewLoading.observe(viewLifecycleOwner,
                VisibilityObserver(this@CCTortaLiaFragment))

            mLogout.observe(viewLifecycleOwner, SignOffObserver(this@CCTortaLiaFragment))
        }

        // Setup runs on every view creation; the reload runs only while the ViewModel reports a
        // first load, and the flag is flipped after it, so a recreated view over the same
        // ViewModel skips the reload.
        run {
            setCustomTitle(functionalityName)
            binding!!.attachedLayout1.bindParameterItem(
                CCParameterItem(
                    "citt",
                    "CITT (Certificado de Incapacidad Temporal de Trabajo)",
                    "",
                    0
                )
            )
            binding!!.attachedLayout2.bindParameterItem(
                CCParameterItem(
                    "cmp",
                    "Certificado médico particular",
                    "Debe contener tus nombres y apellidos, DNI, diagnóstico, fecha de inicio y fin de su descanso total de días, firma y sello del médico tratante. No debe tener borrones ni enmendaduras",
                    0
                )
            )

            // todayInUtcMilliseconds gives today's UTC midnight; both calendars start from it in
            // UTC, so the window bounds fall on day boundaries. If today is day 10 of a month, the
            // lower bound is day 3. Calendar.add rolls back into the previous month when the day
            // would go below 1.
            val today = MaterialDatePicker.todayInUtcMilliseconds()

            val calendar = mCalendarTimeZoneUTC()
            calendar.timeInMillis = today

            val calendarMinus7 = mCalendarTimeZoneUTC()
            calendarMinus7.timeInMillis = today
            calendarMinus7.add(Calendar.DAY_OF_MONTH, -7)

            val constraintsBuilder = MaterialDatePicker.Builder.datePicker()
            constraintsBuilder.setTitleText("Seleccionar fecha de inicio")
            constraintsBuilder.setCalendarConstraints(
                mCalendarDateValidator(
                    calendarMinus7.timeInMillis,
                    calendar.timeInMillis
                ) // start min 7 dias menos
            )
            constraintsBuilder.setSelection(
                calendar.timeInMillis
            ) // start with the day actual

            // The picker is rebuilt on every view creation, so its listeners always hold the
            // current fragment instance.
            materialPickerStart = constraintsBuilder.build()
            materialPickerStart.addOnCancelListener(TortaLiaCancelListener.INSTANCE)
            materialPickerStart.addOnNegativeButtonClickListener(
                StartPickerDismissListener(
                    this@CCTortaLiaFragment
                )
            )
            materialPickerStart.addOnPositiveButtonClickListener(
                StartDateSelectedListener(
                    this@CCTortaLiaFragment
                )
            )

            if (viewModel.firstLoad) {
                // Loading is set to true before the coroutine starts, so VisibilityObserver
                // receives the loading state before loadAccumulatedDays can report back.
                viewModel._mIsViewLoading.value = true
                viewModel.viewModelScope.launch { viewModel.loadAccumulatedDays() }
                // Negation turns true into false, so the reload happens once per ViewModel.
                viewModel.firstLoad = !viewModel.firstLoad
            } else updateDayCount()
        }

        // labelView2 opens the start-date picker and labelView1 opens the end-date picker.
        binding!!.labelView2.setOnClickListener(
            StartDatePickerClickListener(
                this@CCTortaLiaFragment
            )
        )
        binding!!.labelView1.setOnClickListener(
            EndDatePickerClickListener(
                this@CCTortaLiaFragment
            )
        )
        binding!!.submitButton.setOnClickListener(
            TortaLiaSubmitListener(
                this@CCTortaLiaFragment
            )
        )
        // The index passed here follows the order of the bound rows: 0 for the CITT row and 1 for
        // the private medical certificate row.
        binding!!.attachedLayout1.setOnClickAction(
            TortaLiaLoadAction(
                0,
                this@CCTortaLiaFragment
            )
        )
        binding!!.attachedLayout2.setOnClickAction(
            TortaLiaLoadAction(
                1,
                this@CCTortaLiaFragment
            )
        )
    }

    /**
     * Delegates to the companion, which decides between opening the picker and asking for
     * permissions.
     */
    fun requestDocumentsPermission() = requestDocumentsPermission(this)

    fun showMessageBase(message: String) {
        // contentLayout is passed as the view the base error message is shown in.
        mShowBaseError(message, binding!!.contentLayout)
    }

    /**
     * The selected code is ignored; any selection simply goes back.
     */
    override fun onPositionSelected(code: Int) {
        requireActivity().onBackPressed()
    }

    /**
     * A plain denial does nothing. Only when some permission is permanently denied is the app
     * settings dialog shown, since the system will not ask again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this@CCTortaLiaFragment, perms)) {
            AppSettingsDialog.Builder(this@CCTortaLiaFragment).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mGoToDocuments()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied; without it, neither callback would run.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this@CCTortaLiaFragment
        )
    }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * If every READ_WRITE permission is already held, the picker opens directly. Otherwise the
         * request uses code 100 and the rationale string, and the outcome comes back through
         * onRequestPermissionsResult.
         */
        fun requestDocumentsPermission(ccTortaLiaFragment: CCTortaLiaFragment) {
            if (EasyPermissions.hasPermissions(
                    ccTortaLiaFragment.requireContext(),
                    *PermissionsEnums.READ_WRITE.permission
                )
            ) {
                ccTortaLiaFragment.mGoToDocuments()
            } else EasyPermissions.requestPermissions(
                ccTortaLiaFragment,
                ccTortaLiaFragment.getString(R.string.m_request_permission_message),
                100,
                *PermissionsEnums.READ_WRITE.permission
            )
        }
    }
}
