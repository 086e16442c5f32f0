/*
 * Shows a doctor's schedules under a supplier header, or an empty-state message when there are
 * none. loadWidget splits the flat schedule list into per-day groups in day order 0 to 6. It then
 * creates one MDayScheduleLayout per non-empty group and passes it that group and a background
 * that alternates between two colors.
 */
package com.renrotix.mmodules.mhealth.doctors.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.LayoutMDoctorScheduleBinding
import com.renrotix.v4.mcore.domain.MDoctorSchedules
import com.renrotix.v4.mcore.domain.MSchedules

class MDoctorScheduleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutMDoctorScheduleBinding = LayoutMDoctorScheduleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun loadWidget(doctorSchedule: MDoctorSchedules) {
        binding.tvNameClinic.text = "Horarios: ${doctorSchedule.suppliers}"
        if (doctorSchedule.schedules.isNotEmpty()) {
            // This is hidden once the list has any entry, even when every entry's day lies outside
            // 0 to 6 and no row ends up shown.
            binding.tvEmptyShedule.visibility = View.GONE
            val listSchedule = mutableListOf<List<MSchedules>>()
            // Each filter keeps the original order within a day, and entries whose day is outside
            // 0 to 6 match no filter and are left out.
            doctorSchedule.schedules.filter { it.day == 0 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 1 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 2 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 3 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 4 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 5 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            doctorSchedule.schedules.filter { it.day == 6 }.let { list ->
                if (list.isNotEmpty()) listSchedule.add(list)
            }
            // Cleared before adding, so repeated loads don't stack rows from earlier calls.
            binding.lyContent.removeAllViews()
            // Colors alternate by position among the days shown, not by day number: with days 0, 2
            // and 5 present, the rows get baby blue, grey, baby blue.
            listSchedule.forEachIndexed { index, schedules ->
                binding.lyContent.addView(
                    MDayScheduleLayout(context).apply {
                        loadWidget(
                            schedules,
                            background = if (index % 2 == 0) R.color.mColorBabyBlue80 else R.color.mColorGreyF5
                        )
                    }
                )
            }
        } else {
            // Old rows are cleared and the empty message is shown; the header text above is still set.
            binding.lyContent.removeAllViews()
            binding.tvEmptyShedule.visibility = View.VISIBLE
        }
    }
}
