/*
 * Weekday header cell with one label whose text, color and style callers set directly. The layout
 * is inflated in init, so binding is ready from construction.
 */
package com.renrotix.v4.mcore.ui.components.calendar.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrotix.v4.mcore.ui.databinding.LayoutWeekDayBinding
import com.renrotix.v4.mcore.ui.extensions.mValidColor

class WeekDayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var _binding: LayoutWeekDayBinding? = null
    private val binding: LayoutWeekDayBinding get() = _binding!!

    init {
        //***** INFLA LAYOUT *****//
        _binding = LayoutWeekDayBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /** CARGA DATO */
    fun loadData(title: String) {
        binding.tvWeekday.text = title
    }

    /** SET COLOR TITLE */
    fun setTextColor(colorInt: Int) {
        binding.tvWeekday.setTextColor(colorInt)
    }

    /** SET COLOR TITLE */
    fun setTextColor(color: String) {
        // The string is turned into a color int by mValidColor with this view's context before it
        // is applied.
        val validatedColor = mValidColor(color, context)
        binding.tvWeekday.setTextColor(validatedColor)
    }

    /** SET TITLE */
    fun setTitle(title: String) {
        binding.tvWeekday.text = title
    }

    /** SET STYLE */
    fun setTypeface(typeface: Int = Typeface.NORMAL) {
        // Keeps the current typeface family and changes only its style, so the default NORMAL
        // clears bold or italic.
        binding.tvWeekday.setTypeface(binding.tvWeekday.typeface, typeface)
    }
}
