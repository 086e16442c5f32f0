/*
 * Collects a date range, five text fields and per-parameter document attachments for a "Nuevo
 * descanso médico" request, then hands them to MTortaLiaViewModel to save. onCreate reads the
 * functionality id, and setUpUI builds the range picker and asks the view model for parameters,
 * which come back through retrieveParameter and become MTortaLiaParameterLayout views in
 * lyParameter. Tapping a layout's attach action records it in mParameterLayout, checks storage
 * permissions and opens the document picker; the picked file is encoded off the main thread and
 * handed back to that recorded layout. On send, validateFields must pass before saveTortaLia runs,
 * and the save result opens a dialog whose accept button leaves the screen.
 */
package com.renrotix.mmodules.tortalia.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.mmodules.tortalia.R
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameter
import com.renrotix.mmodules.tortalia.data.MTortaLiaParameterItem
import com.renrotix.mmodules.tortalia.data.MTortaLiaRepository
import com.renrotix.mmodules.tortalia.databinding.FragmentMAddTortaLiaBinding
import com.renrotix.mmodules.tortalia.dialogs.MTortaLiaDialog
import com.renrotix.mmodules.tortalia.dialogs.MTortaLiaDialogListener
import com.renrotix.mmodules.tortalia.utils.MTortaLiaParameterLayout
import com.renrotix.mmodules.tortalia.viewmodel.MTortaLiaViewModel
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.nonNullObserve
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.extensions.mIsValidEmail
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import com.renrotix.v4.mmedia.utils.MAppFileEncoder
import com.renrotix.v4.mmedia.utils.MEncoderResult
import com.renrotix.v4.mmedia.utils.MMimeTypes
import com.renrotix.v4.mmedia.utils.PermissionsEnums
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.Calendar

class MAddTortaLiaFragment : RenrotixBaseFragment(), EasyPermissions.PermissionCallbacks,
    MTortaLiaDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if read outside that
     * window.
     */
    private var _binding: FragmentMAddTortaLiaBinding? = null
    private val binding get() = _binding!!

    /**
     * Stays null when there are no activity arguments, and then no parameters are requested.
     */
    private var mFunctionalityId: Long? = null
    /**
     * The parameter layout whose attach action was tapped last, so the asynchronously encoded file
     * reaches the right layout; it is cleared with the view.
     */
    private var mParameterLayout: MTortaLiaParameterLayout? = null

    /**
     * Assigned in setUpUI and only read when the date field is clicked, which can happen only
     * after setUpUI has run.
     */
    private lateinit var materialPickerStart: MaterialDatePicker<androidx.core.util.Pair<Long?, Long?>>
    private val viewModel: MTortaLiaViewModel by viewModels {
        createFactory(
            MTortaLiaViewModel(
                MFunctionalityRepository(),
                MJsonRepository(),
                MTortaLiaRepository(),
                MLocalRepository()
            )
        )
    }

    /**
     * Stored as yyyy-MM-dd for the save call; an empty value means no range has been confirmed,
     * which validateFields rejects.
     */
    private var mDateStartSelected: String = ""
    private var mDateEndSelected: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the id is ready when setUpUI requests parameters.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMAddTortaLiaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mParameterLayout = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
        setUpUI()
        setUpEvents()
        (childFragmentManager.findFragmentByTag(MTortaLiaDialog.TAG) as? MTortaLiaDialog)?.setListener(this)
    }

    private fun setUpEvents() {
        binding.tvDateStart.setOnClickListener {
            materialPickerStart.show(requireActivity().supportFragmentManager, materialPickerStart.toString())
        }

        binding.btSend.setOnClickListener {
            // validateFields shows its own message on failure, so nothing else happens here when
            // it returns false.
            if (validateFields()){
                viewModel.saveTortaLia(
                    mDateStartSelected,
                    mDateEndSelected,
                    getDiagnosis(),
                    getMedicalCenter(),
                    getDoctor(),
                    getEmail(),
                    getTelephone(),
                    getAttached()
                )
            }
        }
    }

    private fun setUpObservers() {
        viewModel.retrieveSaveTortaLia.nonNullObserve(viewLifecycleOwner) {
            it?.let { showDialogTortaLia(it) }
        }
        viewModel.retrieveParameter.nonNullObserve(viewLifecycleOwner) {
            it?.let { loadDataParameter(it) }
        }
        viewModel.mOnMessageError.nonNullObserve(viewLifecycleOwner) {
            it?.let { mShowBaseError(it, binding.nsContainer) }
        }
        viewModel.mIsViewLoading.nonNullObserve(viewLifecycleOwner) {
            // A null loading value hides the progress bar.
            binding.pb.isVisible = it == true
        }
        viewModel.mLogout.nonNullObserve(viewLifecycleOwner) {
            if (it != null) { mSignOff() }
        }
    }

    private fun setUpUI() {
        setCustomTitle("Nuevo descanso médico")

        // The picker opens with a one-day range from today to today, taken as UTC milliseconds so
        // the formatting below matches.
        val today: Long = MaterialDatePicker.todayInUtcMilliseconds()
        val calendar: Calendar = mCalendarTimeZoneUTC()
        calendar.timeInMillis = today
        val builder = MaterialDatePicker.Builder.dateRangePicker()
        builder.setTitleText("Seleccionar fechas")
        builder.setCalendarConstraints(mCalendarDateValidator(calendar.timeInMillis))
        builder.setSelection(
            androidx.core.util.Pair(
                calendar.timeInMillis,
                calendar.timeInMillis
            )
        )

        builder.setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)

        materialPickerStart = builder.build()

        materialPickerStart.addOnCancelListener { }

        materialPickerStart.addOnNegativeButtonClickListener {
            materialPickerStart.dismiss()
        }

        // Each end is formatted twice: yyyy-MM-dd for the request and dd/MM/yyyy for display; a
        // null end leaves its stored value empty so validation fails.
        materialPickerStart.addOnPositiveButtonClickListener { selectedDateRange: androidx.core.util.Pair<Long?, Long?> ->
            mDateStartSelected = selectedDateRange.first?.mFormatDateTimeZoneUTC("yyyy-MM-dd") ?: ""
            mDateEndSelected = selectedDateRange.second?.mFormatDateTimeZoneUTC("yyyy-MM-dd") ?: ""
            binding.tvDateStart.text =
                "${selectedDateRange.first?.mFormatDateTimeZoneUTC("dd/MM/yyyy")}" +
                        "  -  ${selectedDateRange.second?.mFormatDateTimeZoneUTC("dd/MM/yyyy")}"
        }
        // Parameters are fetched only when an id was read; otherwise lyParameter stays empty and
        // getAttached returns an empty list.
        mFunctionalityId?.let { viewModel.getParameter(it) }
    }

    private fun goToDocumentsPermissions() {
        // Without permission the flow pauses here and resumes in onPermissionsGranted.
        if (hasPermission()) { mGoToDocuments() } else { requestPermissions() }
    }

    private fun hasPermission(): Boolean {
        return EasyPermissions.hasPermissions(requireContext(), *PermissionsEnums.READ_WRITE.permission)
    }

    private fun requestPermissions() {
        EasyPermissions.requestPermissions(
            this,
            getString(R.string.m_request_permission_message),
            RC_PERMISSION,
            *PermissionsEnums.READ_WRITE.permission
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Only a permanent denial leads to the app settings dialog; an ordinary denial does
        // nothing and the user can tap attach again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        mGoToDocuments()
    }

    private fun mGoToDocuments() {
        openDocument.launch(MMimeTypes.DOCUMENTS, null)
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires; a cancelled picker gives a null uri and is ignored.
     */
    private val openDocument = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        uri?.let {
            var fileName: String = ""
            // The name falls back to an empty string when the uri cannot be wrapped or has no
            // display name.
            DocumentFile.fromSingleUri(requireContext(), it)?.let { it ->
                fileName = it.name ?: ""
            }

            mLog.d("openDocument $uri")
            mLog.d("openDocument fileName $fileName")
            lifecycleScope.launch {
                // Encoding runs on the IO dispatcher and the result is handled back on the main
                // thread.
                when (val result = withContext(Dispatchers.IO) {
                    val appMEncoder = MAppFileEncoder()
                    appMEncoder.processDocument(it, requireContext().contentResolver)
                }) {
                    is MEncoderResult.FileEncoder -> {
                        // mParameterLayout is null after onDestroyView, so a result that arrives
                        // later is discarded.
                        mParameterLayout?.setFileEncoded(result.value, fileName)
                    }

                    is MEncoderResult.Error -> {
                        // Encoding errors are logged and the user sees a message.
                        mLog.e("Error ${result.error}")
                        // lifecycleScope belongs to the fragment rather than its view, so the
                        // coroutine can finish after the view is gone; the null check skips the
                        // message then.
                        _binding?.let { b -> mShowBaseError("No se pudo adjuntar el documento", b.nsContainer) }
                    }
                }
            }
        }
    }

    private fun validateFields(): Boolean {
        var message: String?
        when {
            mDateStartSelected.isEmpty() -> { message = "Ingresa fecha de inicio" }
            mDateEndSelected.isEmpty() -> { message = "Ingresa fecha fin" }
            getDiagnosis().isEmpty() -> { message = "Ingresa tu diagnóstico" }
            getMedicalCenter().isEmpty() -> { message = "Ingrese centro médico donde te atendiste" }
            getDoctor().isEmpty() -> { message = "Ingrese médico tratante" }
            getEmail().isEmpty() -> { message = "Ingresa tu correo electrónico" }
            !getEmail().mIsValidEmail() -> { message = "Correo electrónico incorrecto" }
            getTelephone().isEmpty() -> { message = "Ingresa tu número de teléfono" }
            else -> { return validateDataAttached() }
        }
        showMessageBase(message)
        return false
    }

    private fun validateDataAttached(): Boolean {
        var isValid = true
        // Every parameter layout is checked without stopping early, so several failures can each
        // show a message, and any one failure makes the result false.
        binding.lyParameter.children.forEach { child ->
            if (child is MTortaLiaParameterLayout) {
                child.validateParameterItems {
                    showMessageBase(it)
                    isValid = false
                }
            }
        }
        return isValid
    }

    private fun showMessageBase(message: String){
        mShowBaseError(message, binding.nsContainer)
    }

    private fun getDiagnosis(): String {
        val s = binding.etDiagnosis.text
        // Surrounding whitespace is dropped, so input made only of spaces counts as empty in
        // validateFields.
        return if (s.isNullOrEmpty()) "" else s.trim().toString()
    }

    private fun getMedicalCenter(): String {
        val s = binding.etMedicalCenter.text
        return if (s.isNullOrEmpty()) "" else s.trim().toString()
    }

    private fun getDoctor(): String {
        val s = binding.etDoctor.text
        return if (s.isNullOrEmpty()) "" else s.trim().toString()
    }

    private fun getEmail(): String {
        val s = binding.etEmail.text
        return if (s.isNullOrEmpty()) "" else s.trim().toString()
    }

    private fun getTelephone(): String {
        val s = binding.etTelephone.text
        return if (s.isNullOrEmpty()) "" else s.trim().toString()
    }

    private fun loadDataParameter(listEntity: List<MTortaLiaParameter>) {
        // Appends one layout per parameter without clearing lyParameter first, so each delivery
        // adds to the views already there.
        listEntity.forEach {
            val layout = MTortaLiaParameterLayout(requireContext()).apply {
                // The callback runs when this layout's attach action is used and records it as the
                // target for the next picked file.
                loadData(it){
                    mParameterLayout = this
                    goToDocumentsPermissions()
                }
            }
            binding.lyParameter.addView(layout)
        }
    }

    private fun getAttached(): List<MTortaLiaParameterItem> {
        val listAttached: MutableList<MTortaLiaParameterItem> = mutableListOf()
        // Items are collected in the child order of lyParameter, which follows the order of the
        // parameter list.
        binding.lyParameter.children.forEach { child ->
            if (child is MTortaLiaParameterLayout) {
                listAttached.addAll(child.getParameterItems())
            }
        }
        return listAttached
    }

    private fun verifyExtras() {
        // Bundle.getLong returns 0 when the key is absent, so null comes only from a missing
        // arguments bundle.
        mFunctionalityId = mActivityArguments?.getLong("functionality_id_arg")
    }

    override fun onAcceptMessage() {
        // Accepting the save dialog leaves this screen through the activity's back handling.
        requireActivity().onBackPressed()
    }

    private fun showDialogTortaLia(message: String) {
        // The listener is set here for a new dialog; onViewCreated sets it again for one restored
        // after recreation.
        MTortaLiaDialog().newInstance(message).also {
            it.show(childFragmentManager, MTortaLiaDialog.TAG)
            it.setListener(this)
        }
    }

    private companion object {
        /**
         * Passed to EasyPermissions with the request; the grant and deny callbacks do not branch
         * on it.
         */
        const val RC_PERMISSION = 100
    }
}
