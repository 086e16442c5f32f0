/*
 * Renders one day of a doctor's schedule as a day label plus one centered text row per time slot.
 * loadWidget drives the work: it sets the background, clears old rows and builds each new row
 * through getTextView. getTextView formats both ends of the slot with getFormatTime before joining
 * them. The binding is inflated once at construction and refilled on each load.
 */
package com.renrotix.mmodules.mhealth.doctors.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrotix.mmodules.mhealth.doctors.R
import com.renrotix.mmodules.mhealth.doctors.databinding.LayoutMDayScheduleBinding
import com.renrotix.v4.mcore.core.extensions.mDayOfDateMondayToSunday
import com.renrotix.v4.mcore.core.extensions.mFormatDate
import com.renrotix.v4.mcore.domain.MSchedules
import com.renrotix.v4.mcore.ui.extensions.getMPx
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.widget.MTextView

class MDayScheduleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this FrameLayout
     * itself.
     */
    private val binding: LayoutMDayScheduleBinding = LayoutMDayScheduleBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * If the time can't be reformatted from "HH:mm:ss" to "HH:mm", the raw string is shown
     * instead, so one bad value doesn't break the row.
     */
    private fun getFormatTime(time: String): String {
        return try {
            mFormatDate(time, "HH:mm:ss", "HH:mm")
        } catch (e: Exception) {
            e.printStackTrace()
            time
        }
    }

    private fun getTextView(schedules: MSchedules): MTextView {
        return MTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            gravity = Gravity.CENTER
            // Start and end go through getFormatTime separately, so if one cannot be parsed only
            // that one falls back to its raw text.
            text = "${getFormatTime(schedules.startHour)} a ${getFormatTime(schedules.endHour)}"
            setPadding(getMPx(8), getMPx(8), getMPx(8), getMPx(8))
            setTextColor(mColor(context, R.color.mColorLabel50))
        }
    }

    fun loadWidget(listSchedule: List<MSchedules>, background: Int) {
        binding.clContent.setBackgroundResource(background)
        // Old rows are dropped first, so calling loadWidget again on a reused view replaces them
        // rather than appending to them.
        binding.flSchedule.removeAllViews()
        listSchedule.forEachIndexed { index, schedules ->
            if (index == 0) {
                // The label is taken from the first entry only, since each list holds a single
                // day; an empty list leaves the previous label unchanged.
                binding.tvNameDay.text = schedules.day.mDayOfDateMondayToSunday()
            }
            binding.flSchedule.addView(getTextView(schedules))
        }
    }
}
