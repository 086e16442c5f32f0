/*
 * Shows a request form for one coupon taken from the fragment arguments and sends the user back
 * once a request completes. onCreate reads the coupon, and onViewCreated later uses it to start
 * the detail load, so that order is required. The shared CouponViewModel pushes detail, errors,
 * loading and logout state through LiveData to observer classes that receive this fragment. Click
 * listeners that also get this fragment handle the date, hour, terms and send actions.
 * CalendarDateValidator limits which days the date picker offers, based on a CCCouponRestriction.
 */
package com.renrotix.cajacusco.modules.coupon.ui

import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponRestriction
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.ui.fragment.RenrotixBaseFragment
import app.core.modules.features.coupon.databinding.CouponRequestBinding
import app.coupon.dialog.CouponObserver
import app.coupon.dialog.MessageObserver
import app.coupon.dialog.PickerClickListener
import app.coupon.dialog.RequestErrorObserver
import app.coupon.dialog.RequestVisibilityObserver
import app.coupon.dialog.SignOffObserver
import app.coupon.dialog.SubmitRequestClickListener
import app.coupon.dialog.TermsClickListener
import app.coupon.dialog.TimePickerClickListener
import app.coupon.ui.CouponViewModel
import app.ui.callbacks.IndexCallback
import app.data.repositories.CouponRepositoryHolder
import app.coupon.remote.CouponRemoteRepository
import java.util.Calendar

class CCCouponRequestFragment : RenrotixBaseFragment(), IndexCallback {

    //region Variables
    val viewModel: CouponViewModel by viewModels {
        // The factory lambda runs only when the ViewModel is first created. It reuses the
        // repository in CouponRepositoryHolder, or creates a remote one and stores it there, so
        // later instances share the same repository.
        val itemRepository = CouponRepositoryHolder.couponRepository ?: CouponRemoteRepository().also {
            CouponRepositoryHolder.couponRepository = it
        }
        createFactory(CouponViewModel(itemRepository, MLocalRepository()))
    }
    private var _binding: CouponRequestBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    val binding: CouponRequestBinding get() = _binding!!
    lateinit var datePicker: MaterialDatePicker<Long>

    var coupon: CCCoupon? = null
    var selectedDate: String = ""
    var selectedHour: String = ""
    //endregion Variables

    //region State Management
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or one of another type leaves coupon null. In that case no detail is
        // ever requested.
        coupon = arguments?.getSerializable("coupon_arg") as? CCCoupon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is kept when the view is recreated
        if (_binding == null) {
            inflater.inflate(R.layout.fragment_cc_coupon_request, container, false).also { _binding = CouponRequestBinding.bind(it) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so each recreated view registers a fresh set
        // and the old ones are dropped.
        viewModel.couponDetailExposed.observe(viewLifecycleOwner, CouponObserver(this))
        viewModel.detailErrorExposed.observe(viewLifecycleOwner, MessageObserver(this))
        viewModel.mOnMessageError.observe(viewLifecycleOwner, RequestErrorObserver(this))
        viewModel.mIsViewLoading.observe(viewLifecycleOwner, RequestVisibilityObserver(this))
        viewModel.mLogout.observe(viewLifecycleOwner, SignOffObserver(this))

        // The flag lives in the ViewModel, so it survives view recreation and the detail loads
        // only once per ViewModel. The underline is safe to skip later because the binding and its
        // views are kept.
        if (viewModel.isFirstLoad) {
            binding.tvTerms.paint.isUnderlineText = true
            coupon?.let { viewModel.loadCouponDetail(it.id) }
            // The flag is cleared even when coupon is null, so a later view never retries the
            // load.
            viewModel.isFirstLoad = false
        }

        binding.tvDate.setOnClickListener(PickerClickListener(this))
        binding.tvHour.setOnClickListener(TimePickerClickListener(this))
        binding.tvTerms.setOnClickListener(TermsClickListener(this))
        binding.btSend.setOnClickListener(SubmitRequestClickListener(this))
    }
    //endregion State Management

    //region Presets
    class CalendarDateValidator(private val restriction: CCCouponRestriction, private val calendar: Calendar) : CalendarConstraints.DateValidator {

        override fun isValid(date: Long): Boolean {
            // The supplied calendar is read on every check, so the cutoff moves if that calendar
            // changes.
            val todayMillis = calendar.timeInMillis
            val selectedCalendar = mCalendarTimeZoneUTC().apply { timeInMillis = date }

            // Any date earlier than the calendar's instant is rejected. The picker may pass
            // midnight UTC of a day, so whether the current day is allowed depends on that
            // calendar's time of day.
            if (date < todayMillis) return false

            val restrictionDays = restriction.days
            val dayOfWeek = selectedCalendar.get(Calendar.DAY_OF_WEEK)
            // Restriction days 1..7 block Monday..Sunday
            for (day in restrictionDays) {
                // Each restriction value d blocks the weekday after it. For example, days = [2]
                // (Calendar.MONDAY) rejects every Tuesday, and 7 wraps around to block Sunday.
                when(day) {
                    Calendar.SUNDAY -> if (dayOfWeek == Calendar.MONDAY) return false
                    Calendar.MONDAY -> if (dayOfWeek == Calendar.TUESDAY) return false
                    Calendar.TUESDAY -> if (dayOfWeek == Calendar.WEDNESDAY) return false
                    Calendar.WEDNESDAY -> if (dayOfWeek == Calendar.THURSDAY) return false
                    Calendar.THURSDAY -> if (dayOfWeek == Calendar.FRIDAY) return false
                    Calendar.FRIDAY -> if (dayOfWeek == Calendar.SATURDAY) return false
                    Calendar.SATURDAY -> if (dayOfWeek == Calendar.SUNDAY) return false
                }
            }

            return try {
                val selectedDate = date.mFormatDateTimeZoneUTC("yyyy-MM-dd")
                // With enable 0 the listed dates are excluded, and with 1 only the listed dates
                // are allowed. For example, with enable 1 and dates ["2024-05-10"], only that day
                // passes. Any other enable value allows the date.
                if (restriction.enable == 0) !restriction.dates.contains(selectedDate)
                else if (restriction.enable == 1) restriction.dates.contains(selectedDate)
                else true
            } catch (e: Exception) {
                e.printStackTrace()
                // If formatting or the lookup fails, the date is allowed rather than blocked.
                true
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {}
    }
    //endregion Presets

    //region Observers
    fun showMessageBase(message: String) { mShowBaseError(message, binding.ivHeader) }
    //endregion Observers

    //region Callbacks
    override fun onPositionSelected(index: Int) {
        // The index is ignored. An empty bundle is posted under "coupon_request_key", then the
        // stack is popped back to CCCouponFragment, which is kept.
        setFragmentResult("coupon_request_key", bundleOf())
        findNavController().popBackStack(R.id.CCCouponFragment, false)
    }
    //endregion Callbacks

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
