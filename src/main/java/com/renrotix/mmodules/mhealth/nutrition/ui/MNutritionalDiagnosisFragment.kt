/*
 * Runs a screen where the user enters weight, height and sex to calculate a nutritional diagnosis,
 * and browses a history of past diagnoses along with the latest classification. Two tabs switch
 * between a calculator group and a history group. Selecting the history tab asks the view model
 * for the list. The fragment sends requests to MNutritionViewModel and reacts through LiveData
 * observers: a saved diagnosis opens the result screen, a fetched list fills the adapter, and a
 * delete removes the stored row. The row picked for deletion is held from its click until
 * onAcceptMessage confirms it.
 */
package com.renrotix.mmodules.mhealth.nutrition.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.tabs.TabLayout
import com.renrotix.mmodules.mhealth.nutrition.R
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionalDiagnosis
import com.renrotix.mmodules.mhealth.nutrition.data.MNutritionRepository
import com.renrotix.mmodules.mhealth.nutrition.databinding.FragmentMNutritionalDiagnosisBinding
import com.renrotix.mmodules.mhealth.nutrition.dialogs.MNutritionAlertDialog
import com.renrotix.mmodules.mhealth.nutrition.dialogs.MNutritionDialogListener
import com.renrotix.mmodules.mhealth.nutrition.enums.ClassificationIMCEnum
import com.renrotix.mmodules.mhealth.nutrition.ui.adapters.MNutritionalDiagnosisAdapter
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionFactory
import com.renrotix.mmodules.mhealth.nutrition.viewmodel.MNutritionViewModel
import com.renrotix.v4.mcore.core.extensions.getDateTodayFormat
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter

class MNutritionalDiagnosisFragment : RenrotixFragment(),
    MNutritionDialogListener {

    /**
     * Inflated only while null, so a recreated view reuses the same binding and the views already
     * set up on it.
     */
    private var _binding: FragmentMNutritionalDiagnosisBinding? = null
    /**
     * Throws if read while _binding is null.
     */
    private val binding get() = this._binding!!

    /** Properties Recycler View **/
    private lateinit var adapter: MRecyclerViewAdapter<MNutritionalDiagnosis>

    /** Properties picker **/
    private lateinit var materialPicker: MaterialDatePicker<Long>

    /** Params **/
    private var mFunctionalityName = ""
    /**
     * Date sent with each save, as "yyyy-MM-dd HH:mm:ss". setUpUI sets it to today, and a
     * confirmed picker choice replaces it.
     */
    private var mDateSelected = ""
    /**
     * Row clicked in the history list. It is held so that both onAcceptMessage and deleteResult
     * can use it after the dialog closes.
     */
    private var mMNutritionalDiagnosis: MNutritionalDiagnosis? = null

    /** ViewModel **/
    private val viewModel: MNutritionViewModel by viewModels {
        // Scoped to this fragment by viewModels, so isReloadView and the cached result list
        // survive view recreation.
        MNutritionFactory(
            repositorySection = MFunctionalityRepository(),
            repository = MNutritionRepository(),
            repositoryJson = MJsonRepository(),
            localRepository = MLocalRepository()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated so that mFunctionalityName is ready for setCustomTitle.
        verifyExtras()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) _binding =
            FragmentMNutritionalDiagnosisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(mFunctionalityName)

        // Observers are bound to viewLifecycleOwner, so they are registered again on every view
        // creation and dropped when the view is destroyed.
        setUpObservers()
        // setUpUI adds tabs and builds the picker and adapter, so it must run once per binding;
        // running it again would add duplicate tabs. The flag is cleared right after.
        if (viewModel.isReloadView || !::adapter.isInitialized) {
            setUpUI()
            viewModel.isReloadView = false
        }
        setUpEvents()
    }

    /** Events **/
    private fun setUpEvents() {
        // The TabLayout can belong to a reused binding, so old listeners are cleared to keep
        // selections from firing more than once.
        binding.tlTitles.clearOnTabSelectedListeners()
        binding.tlTitles.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        binding.groupCalculate.isVisible = true
                        binding.groupHistoric.isVisible = false
                    }
                    1 -> {
                        binding.groupCalculate.isVisible = false
                        binding.groupHistoric.isVisible = true
                        // The list is fetched on every switch to history, and the result arrives
                        // through retrieveNutritionalDiagnosis.
                        viewModel.getNutritionalDiagnosis()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })

        binding.tvDate.setOnClickListener {
            // materialPicker is lateinit and exists only after setUpUI has run.
            materialPicker.show(requireActivity().supportFragmentManager, materialPicker.toString())
        }

        binding.btCalculate.setOnClickListener {
            if (validateFields()) {
                // Inputs are normalised through resultParseDouble, for example "70" becomes 70.0
                // and is sent as "70.0", while "1.75" is sent as "1.75".
                viewModel.saveNutritionalDiagnosis(
                    weight = resultParseDouble(getWeight()).toString(),
                    height = resultParseDouble(getHeight()).toString(),
                    gender = getSex(),
                    date = mDateSelected
                )
            }
        }
    }

    /** LiveData **/
    private fun setUpObservers() {
        viewModel.retrieveNutritionalDiagnosis.observe(viewLifecycleOwner) { listResponse ->
            if (listResponse != null) {
                // The label is refreshed after the adapter so that loadDataResult reads the new
                // first item.
                adapter.update(listResponse)
                loadDataResult()
            }
        }

        viewModel.retrieveSaveNutritionalDiagnosis.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                showToResult(response)
            }
        }

        viewModel.retrieveDeleteNutritionalDiagnosis.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                showMessageBase(response)
                // deleteResult relies on mMNutritionalDiagnosis still holding the row confirmed in
                // onAcceptMessage.
                deleteResult()
            }
        }

        viewModel.mOnMessageError.observe(viewLifecycleOwner) { messageError ->
            if (messageError != null) {
                showMessageBase(messageError)
            }
        }

        viewModel.mIsViewLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.pb.isVisible = isLoading == true
        }

        viewModel.mLogout.observe(viewLifecycleOwner) {
            if (it != null) {
                mSignOff()
            }
        }
    }

    /** Start **/
    private fun setUpUI() {
        // The tab order must match the positions 0 and 1 handled in the tab listener.
        binding.tlTitles.addTab(binding.tlTitles.newTab().setText("Calculadora"))
        binding.tlTitles.addTab(binding.tlTitles.newTab().setText("Historial"))

        // Date picker
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        val calendar = mCalendarTimeZoneUTC()
        calendar.timeInMillis = today

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Seleccionar fecha")
        // Today's UTC timestamp is passed as the maximum, and the same value is preselected.
        builder.setCalendarConstraints(mCalendarDateValidator(maxTimeInMillis = calendar.timeInMillis))
        builder.setSelection(calendar.timeInMillis)
        materialPicker = builder.build()

        materialPicker.addOnCancelListener { }

        materialPicker.addOnNegativeButtonClickListener {
            materialPicker.dismiss()
        }

        materialPicker.addOnPositiveButtonClickListener {
            // The picker returns UTC milliseconds. They are formatted with the UTC helper so that
            // the chosen day is kept as picked, in one format for saving and another for display.
            mDateSelected = it.mFormatDateTimeZoneUTC(format = "yyyy-MM-dd HH:mm:ss")
            binding.tvDate.text = it.mFormatDateTimeZoneUTC(format = "EEEE, dd MMMM, yyyy")
        }
        binding.tvDate.text = getDateTodayFormat(format = "EEEE, dd MMMM yyyy")
        // Today is used as the default, so a calculation works without opening the picker.
        mDateSelected = getDateTodayFormat("yyyy-MM-dd HH:mm:ss")

        // Adapter recycler view
        adapter = MNutritionalDiagnosisAdapter().getAdapter {
            // The row is stored before the dialog opens, because the dialog only calls back
            // onAcceptMessage without passing the item.
            mMNutritionalDiagnosis = it
            MNutritionAlertDialog().also { alertDialog ->
                alertDialog.show(childFragmentManager, MNutritionAlertDialog.TAG)
                alertDialog.setListener(this)
            }
        }

        binding.rvHistoric.adapter = adapter
    }

    /**
     * Does nothing if no row has been stored.
     */
    override fun onAcceptMessage() {
        mMNutritionalDiagnosis?.let {
            viewModel.deleteNutritionalDiagnosis(
                nutritionalId = it.id
            )
        }
    }

    /** Utils **/
    private fun deleteResult() {
        mMNutritionalDiagnosis?.let {
            // The row is removed from the view model's list by equality, and that list is then
            // pushed back into the adapter.
            viewModel.listResultMNutritionalDiagnosis.remove(it)
            adapter.update(viewModel.listResultMNutritionalDiagnosis)
            adapter.notifyDataSetChanged()
            loadDataResult()
        }
    }

    /**
     * Shows the classification of the first adapter item. With an empty list the label keeps its
     * previous text.
     */
    private fun loadDataResult() {
        // Actual Result
        adapter.data.firstOrNull()?.let { item ->
            val actualResult = when (item.level) {
                ClassificationIMCEnum.UNDERWEIGHT.type -> "Bajo peso"
                ClassificationIMCEnum.NORMAL.type -> "Normal"
                ClassificationIMCEnum.OVERWEIGHT.type -> "Sobrepeso"
                ClassificationIMCEnum.OBESITY.type -> "Obesidad"
                else -> ""
            }
            binding.tvActualState.text = actualResult
        }
    }

    private fun showToResult(response: MNutritionalDiagnosis) {
        try {
            // Any exception raised while navigating is logged and swallowed, so the user stays on
            // this screen.
            navigation.goToView(
                navController = findNavController(),
                actionId = R.id.action_MNutritionalDiagnosisFragment_to_MResultDiagnosisFragment,
                bundle = bundleOf("data_result_diagnosis_arg" to response)
            )
        } catch (e: Exception) {
            mLog.e("$e")
            e.printStackTrace()
        }
    }

    private fun showMessageBase(message: String) {
        mShowBaseError(message, binding.nsContainer)
    }

    private fun resultParseDouble(number: String): Double {
        // The text is tried as an Int, then as a Double, and otherwise becomes 0.0. For example,
        // "72" gives 72.0, "72.5" gives 72.5, and "abc" or "" gives 0.0.
        return number.toIntOrNull()?.toDouble() ?: number.toDoubleOrNull() ?: 0.0
    }

    private fun getHeight(): String {
        // Text made only of spaces passes the isNotEmpty check but trims to "", which
        // validateFields then rejects.
        return if (binding.etHeight.text?.isNotEmpty() == true)
            binding.etHeight.text.toString().trim() else ""
    }

    private fun getWeight(): String {
        return if (binding.etWeight.text?.isNotEmpty() == true)
            binding.etWeight.text.toString().trim() else ""
    }

    private fun getSex(): String {
        return when (binding.radioGroup.checkedRadioButtonId) {
            // The value sent is the radio button's tag text, not its id. No selection gives "",
            // which blocks validation.
            binding.rbMale.id -> binding.rbMale.tag.toString()
            binding.rbFeminine.id -> binding.rbFeminine.tag.toString()
            else -> ""
        }
    }

    private fun validateFields(): Boolean {
        return when {
            // Checks run in order and the first failure shows its message. For example, weight "0"
            // or "-5" parses to a value ≤ 0 and shows "Ingresa tu peso" before height is looked
            // at.
            getWeight().isEmpty() -> {
                showMessageBase("Ingresa tu peso")
                false
            }

            resultParseDouble(getWeight()) <= 0 -> {
                showMessageBase("Ingresa tu peso")
                false
            }

            getHeight().isEmpty() -> {
                showMessageBase("Ingresa tu talla")
                false
            }

            resultParseDouble(getHeight()) <= 0 -> {
                showMessageBase("Ingresa tu talla")
                false
            }

            getSex().isEmpty() -> {
                showMessageBase("Ingresa tu sexo")
                false
            }

            else -> true
        }
    }

    /** Params arguments **/
    private fun verifyExtras() {
        // If the argument is missing, orEmpty gives "", so the title is blank.
        mFunctionalityName = mActivityArguments?.getString("functionality_name_arg").orEmpty()
    }
}
