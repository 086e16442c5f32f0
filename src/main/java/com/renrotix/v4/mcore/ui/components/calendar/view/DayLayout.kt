/*
 * Renders one calendar day cell: a number, a background chosen from three drawables, a marker for
 * today and a tinted event indicator. loadData resets the whole cell from a Day model and wires
 * its click callback. setSelectedDay later changes only the selection look, through loadSelection.
 * The style setters only store drawable and color values and take effect on the next loadData or
 * setSelectedDay call, so they should be called before data is loaded. mIsCurrentDay, set by
 * loadData, decides which look an unselected cell returns to.
 */
package com.renrotix.v4.mcore.ui.components.calendar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import com.renrotix.v4.mcore.ui.R
import com.renrotix.v4.mcore.ui.components.calendar.model.Day
import com.renrotix.v4.mcore.ui.databinding.LayoutCustomDayBinding
import com.renrotix.v4.mcore.ui.extensions.mColorFilter
import com.renrotix.v4.mcore.ui.extensions.mValidColor
import java.util.Calendar

class DayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutCustomDayBinding? = null
    /**
     * Non-null once init has inflated the layout; reading it before that would throw.
     */
    private val binding: LayoutCustomDayBinding get() = _binding!!

    /**
     * Selection state reported by getCheck; written by loadData from day.selected and by
     * setSelectedDay.
     */
    private var mIsSelected: Boolean = false
    /**
     * True only while the loaded day matches today's day, month and year; loadSelection uses it to
     * restore the today look instead of the unselected one.
     */
    private var mIsCurrentDay: Boolean = false
    private var mItemDay: Day = Day()

    /** Style Configuration */
    private var mBackgroundDefault: Int = R.drawable.bg_m_custom_day_default
    private var mBackgroundSelected: Int = R.drawable.bg_m_custom_day_selected
    private var mBackgroundUnSelected: Int = R.drawable.bg_m_custom_day_unselected
    private var mColorTextSelected: Int = Color.BLACK
    private var mColorTextUnSelected: Int = Color.BLACK

    init {
        //***** INFLATA LAYOUT *****//
        _binding = LayoutCustomDayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /** Obtener estado del Check */
    fun getCheck(): Boolean {
        return mIsSelected
    }

    /** Cargar Estado Seleccionado */
    private fun loadSelection(isCheck: Boolean) {
        mIsSelected = isCheck

        if (isCheck) {
            binding.tvCustomDay.setBackgroundResource(mBackgroundSelected)
            binding.tvCustomDay.setTextColor(mColorTextSelected)
        } else {
            // Deselecting today keeps the default background and the selected text color, matching
            // what loadData draws for today, rather than falling back to the unselected style.
            if (!mIsCurrentDay) {
                binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
                binding.tvCustomDay.setTextColor(mColorTextUnSelected)
            } else {
                binding.tvCustomDay.setBackgroundResource(mBackgroundDefault)
                binding.tvCustomDay.setTextColor(mColorTextSelected)
            }
        }
    }

    /** Obtener el día de la fecha */
    fun getItemDay(): Day {
        return mItemDay
    }

    /** CARGA DATO */
    fun loadData(day: Day, setOnclick: (day: Day) -> Unit) {

        mItemDay = day
        // Reset on every load so a reused cell that showed today does not keep that flag for
        // another date.
        mIsCurrentDay = false
        val currentCalendar = Calendar.getInstance()

        if (day.enable) {
            // Day of month, month and year are compared one by one against the clock at the moment
            // of this call. A null calendar makes every comparison false, so the cell gets the
            // unselected look. For example, a day sharing today's day and month but not its year
            // ends in the innermost else branch.
            if (day.calendar?.get(Calendar.DAY_OF_MONTH) ==
                currentCalendar.get(Calendar.DAY_OF_MONTH)
            ) {
                if (day.calendar?.get(Calendar.MONTH) ==
                    currentCalendar.get(Calendar.MONTH)
                ) {
                    if (day.calendar?.get(Calendar.YEAR) ==
                        currentCalendar.get(Calendar.YEAR)
                    ) {
                        mIsCurrentDay = true
                        binding.tvCustomDay.setBackgroundResource(mBackgroundDefault)
                        binding.tvCustomDay.setTextColor(mColorTextSelected)
                        // Only this branch turns the today marker on and every other branch hides
                        // it, so a reused cell loses a stale marker.
                        binding.ivCurrentDay.isVisible = true
                    } else {
                        binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
                        binding.tvCustomDay.setTextColor(mColorTextUnSelected)
                        binding.ivCurrentDay.isVisible = false
                    }
                } else {
                    binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
                    binding.tvCustomDay.setTextColor(mColorTextUnSelected)
                    binding.ivCurrentDay.isVisible = false
                }
            } else {
                binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
                binding.tvCustomDay.setTextColor(mColorTextUnSelected)
                binding.ivCurrentDay.isVisible = false
            }
        } else {
            binding.tvCustomDay.setBackgroundResource(mBackgroundUnSelected)
            binding.tvCustomDay.setTextColor(mColorTextUnSelected)
            binding.ivCurrentDay.isVisible = false
        }


        // Selection is applied after the today styling, so a selected cell shows the selected
        // background even when it is today; the today marker stays visible in that case.
        mIsSelected = day.selected
        if (day.selected) {
            binding.tvCustomDay.setBackgroundResource(mBackgroundSelected)
            binding.tvCustomDay.setTextColor(mColorTextSelected)
        }

        // Disabled days never show the event dot, whatever hasEvent says. The tint from eventColor
        // is applied with SRC_IN, so the icon keeps its shape and takes the new color.
        if (day.hasEvent && day.enable) {
            val iColor = mValidColor(day.eventColor, context)
            binding.ivCustomEvent.mColorFilter(iColor, BlendModeCompat.SRC_IN)
            binding.ivCustomEvent.isVisible = true
        } else {
            binding.ivCustomEvent.isVisible = false
        }

        if (day.enable) {
            /** SET DATO DEL DÍA AL WIDGET */
            binding.tvCustomDay.text = day.dia.toString()
            /** CALLBACK DE SELECCIÓN */
            binding.lyCustomDay.setOnClickListener { setOnclick.invoke(day) }
        } else {
            // Disabled days are blank and the click listener is cleared, so a cell reused for an
            // empty slot stops calling a previous day's callback.
            binding.tvCustomDay.text = ""
            binding.lyCustomDay.setOnClickListener(null)
        }
    }

    /** SET BACKGROUND DAY DEFAULT */
    fun setBackgroundDefault(intDrawable: Int) {
        mBackgroundDefault = intDrawable
    }

    /** SET BACKGROUND DAY SELECTED */
    fun setBackgroundSelected(intDrawable: Int) {
        this.mBackgroundSelected = intDrawable
    }

    /** SET BACKGROUND DAY UNSELECTED */
    fun setBackgroundUnSelected(intDrawable: Int) {
        this.mBackgroundUnSelected = intDrawable
    }

    /** SET MARK DAY SELECTED */
    fun setSelectedDay(isSelected: Boolean) {
        // Repaints only the background and text color; the event dot, today marker and text stay
        // as loadData left them.
        loadSelection(isSelected)
    }

    /** SET TEXT COLOR DAY SELECTED */
    fun setTextColorSelected(intColor: Int) {
        mColorTextSelected = intColor
    }

    /** SET TEXT COLOR DAY UNSELECTED */
    fun setTextColorUnSelected(intColor: Int) {
        mColorTextUnSelected = intColor
    }

}
