/*
 * Lets the user pick a weekday, a start and end time, and lists of providers and specialties, then
 * asks the shared view model to search, and opens the doctors screen once the view model publishes
 * search parameters. Provider and specialty lists come back from two child activities as
 * parcelable lists. They are shown in two recycler views whose adapters reuse this fragment's
 * inner view holder. The day, the times and the lists live in fields that start as "-1" or empty,
 * and they are read only when the search button is tapped. setUpUi must run before any click,
 * since it fills dayViewList and attaches the adapters.
 */
package com.renrotix.mmodules.mhealth.doctors.schedule

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.renrotix.mmodules.mhealth.doctors.MDoctorsActivity
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentMDoctorScheduleBinding
import com.renrotix.v4.mcore.ui.extensions.mFormatNumber
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MViewHolder

class MDoctorScheduleFragment : RenrotixFragment() {

    /**
     * Backing field for binding; it is set in onCreateView, so binding throws if it is read before
     * then.
     */
    private var _binding: FragmentMDoctorScheduleBinding? = null

    /**
     * Scoped to the host activity, so fragments of that activity asking for this type share one
     * instance; MDoctorScheduleViewModelFactory supplies the factory.
     */
    private val viewModel: MDoctorScheduleViewModel by activityViewModels {
        MDoctorScheduleViewModelFactory.factory()
    }

    // 1 = start hour picker, 2 = end hour picker
    private var timeSelected = -1
    /**
     * Day code from "1" for the Monday button to "7" for the Sunday button; it stays "-1" until a
     * day is tapped and is passed to the search as it is.
     */
    private var mDaySelected = "-1"
    /**
     * Both times are set by the picker's positive button; an unpicked time stays "-1" and is sent
     * to the search unchanged.
     */
    private var mTimeStart = "-1"
    private var mTimeEnd = "-1"

    /**
     * Each list is replaced wholesale by its child activity's result and is read when searching;
     * the matching adapter receives the same list through update.
     */
    private var providerList = listOf<MScheduleItem>()
    private var specialtyList = listOf<MScheduleItem>()

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started. Only RESULT_OK is handled: a missing data intent or a
     * missing extra yields an empty list, which clears the earlier selection, while a cancelled
     * result keeps it.
     */
    private val openAddProvidersActivity = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        when {
            result.resultCode == Activity.RESULT_OK -> {
                val result = result.data?.getParcelableArrayListExtra<MScheduleItem>("PROVIDERS")
                providerList = result.orEmpty().toList()
                providerAdapter.update(providerList)
                mLog.d("result openAddProvidersActivity $providerList")
            }
        }
    }

    /**
     * Same flow as the provider result, but it reads the "SPECIALTIES" extra into specialtyList
     * and specialtyAdapter.
     */
    private val openAddSpecialtiesActivity = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        when {
            result.resultCode == Activity.RESULT_OK -> {

                val result =
                    result.data?.getParcelableArrayListExtra<MScheduleItem>("SPECIALTIES")
                specialtyList = result.orEmpty().toList()
                specialtyAdapter.update(specialtyList)
                mLog.d("result openAddSpecialtiesActivity $specialtyList")
            }
        }
    }

    /**
     * Lazy, so the adapter, which needs this fragment to build its view holders, is created on
     * first use, either when setUpUi attaches it or in a result callback.
     */
    private val specialtyAdapter by lazy {
        SpecialtyAdapter(this, emptyList())
    }

    private val providerAdapter by lazy {
        ProviderAdapter(this, emptyList())
    }

    /**
     * The seven day buttons in Monday-to-Sunday order; it is assigned in setUpUi, so
     * cleanButtonState throws if it is called before then.
     */
    private lateinit var dayViewList: List<View>

    /**
     * Resets every day button to colorPrimary; each day listener calls this before tinting its own
     * button, so at most one day shows as selected.
     */
    private fun cleanButtonState() {
        dayViewList.forEach { view ->
            view.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMDoctorScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpUi()
        setObservers()
    }

    /**
     * Opens MDoctorsActivity with the search parameters under fixed bundle keys, which the
     * receiving screen has to read by the same names.
     */
    private fun goToDoctorsView(parameters: MSearchParameters) {
        navigation.goToActivity(
            requireContext(), bundleOf(
                "MDATE_ARG" to parameters.date,
                "MSTART_HOUR_ARG" to parameters.startHour,
                "MEND_HOUR_ARG" to parameters.endHour,
                "MPROVIDERS_ARG" to parameters.providers,
                "MSPECIALTIES_ARG" to parameters.specialties,
            ),
            MDoctorsActivity::class.java,
            destroy = false
        )
    }

    private fun setObservers() {
        // Observed with the view lifecycle, so updates stop when the view is destroyed; a null
        // value is ignored and any non-null value starts navigation.
        viewModel.processSearch.observe(viewLifecycleOwner) { parameters ->
            parameters?.let { goToDoctorsView(it) }
        }
    }

    private fun setUpUi() {
        setCustomTitle("Horarios médicos")
        MaterialDatePicker.Builder.datePicker().let {
            it.setTitleText("Seleccionar fecha")
        }

        dayViewList = listOf(
            binding.dayMonButton,
            binding.dayTueButton,
            binding.dayWedButton,
            binding.dayThuButton,
            binding.dayFriButton,
            binding.daySatButton,
            binding.daySunButton
        )

        binding.rvMedicalCenter.adapter = providerAdapter
        binding.rvSpecialty.adapter = specialtyAdapter
        binding.tvSearchMedicalCenter.setOnClickListener {
            openAddProvidersActivity.launch(AddProvidersActivity.getIntent(requireContext()))
        }
        binding.tvSearchSpecialty.setOnClickListener {
            openAddSpecialtiesActivity.launch(
                AddSpecialtiesActivity.getIntent(
                    requireContext()
                )
            )
        }

        binding.tvStarHour.setOnClickListener { showTimePiker(1) }
        binding.tvEndHour.setOnClickListener { showTimePiker(2) }
        binding.btnSearch.setOnClickListener {
            // Sends whatever is selected at tap time, including the "-1" defaults and empty lists
            // if nothing was chosen.
            viewModel.searchDoctors(mDaySelected, mTimeStart, mTimeEnd,
                specialtyList,
                providerList)
        }
        // For example, tapping Wednesday sets mDaySelected to "3", resets all seven tints and then
        // tints Wednesday with mColorGreen4c; every day button follows this pattern.
        binding.dayMonButton.setOnClickListener {
            mDaySelected = "1"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.dayTueButton.setOnClickListener {
            mDaySelected = "2"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.dayWedButton.setOnClickListener {
            mDaySelected = "3"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.dayThuButton.setOnClickListener {
            mDaySelected = "4"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.dayFriButton.setOnClickListener {
            mDaySelected = "5"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.daySatButton.setOnClickListener {
            mDaySelected = "6"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
        binding.daySunButton.setOnClickListener {
            mDaySelected = "7"
            cleanButtonState()
            it.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.mColorGreen4c)
        }
    }

    private val binding: FragmentMDoctorScheduleBinding
        get() = _binding!!

    /**
     * Stores the target in timeSelected and builds a fresh 12-hour picker on every call. The
     * positive listener reads timeSelected when it is tapped, so code 1 fills the start time, code
     * 2 fills the end time, and any other code changes nothing.
     */
    private fun showTimePiker(code: Int) {
        timeSelected = code
        val timePiker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setTitleText("Seleccionar hora")
            .build()
        timePiker.run {
            addOnCancelListener { }
            addOnNegativeButtonClickListener {
                timePiker.dismiss()
            }
            addOnPositiveButtonClickListener {
                mLog.e("Time $it")
                mLog.e("Time hour ${timePiker.hour}")
                mLog.e("Time minute ${timePiker.minute}")
                // Joins the hour and the minute with a colon, each passed through mFormatNumber;
                // the same string is stored for the search and shown in the matching text view.
                val time = "${timePiker.hour.mFormatNumber()}:${timePiker.minute.mFormatNumber()}"
                when (timeSelected) {
                    1 -> {
                        mTimeStart = time
                        binding.tvStarHour.text = time
                    }
                    2 -> {
                        mTimeEnd = time
                        binding.tvEndHour.text = time
                    }
                }
            }
        }
        // The picker's own toString value serves as its fragment tag.
        timePiker.show(
            requireActivity().supportFragmentManager,
            timePiker.toString()
        )
    }

    /**
     * Inner, so the adapters must create it through their fragment reference; it shows each item's
     * name in the row's textView.
     */
    inner class MScheduleViewHolder(private val rowView: View) : MViewHolder(rowView),
        MViewHolder.Binder<MScheduleItem> {
        override fun bind(entity: MScheduleItem) {
            val title = rowView.findViewById<TextView>(R.id.textView)
            title.text = entity.name
        }
    }
}
