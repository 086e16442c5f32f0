/*
 * Custom FrameLayout that draws an MBenefitSpecialty as a table: one header row in lyTitles and,
 * in lyValues, one horizontal row per data entry, each followed by a 1px divider. setUp clears
 * both containers before filling them, so calling it again replaces the content. Empty strings
 * produce no cell, so a row gets fewer cells rather than blank ones. The first column is 380 wide
 * and the others 200, both converted through getMPx.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.utils

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.renrotix.mmodules.mhealth.specialbenefits.R
import com.renrotix.mmodules.mhealth.specialbenefits.databinding.LayoutMBenefitBinding
import com.renrotix.v4.mcore.domain.MBenefitSpecialty
import com.renrotix.v4.mcore.ui.extensions.getMPx
import com.renrotix.v4.mcore.ui.extensions.mApplyStyle
import com.renrotix.v4.mcore.ui.extensions.mColor
import com.renrotix.v4.mcore.ui.widget.MTextView

class MBenefitLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var _binding: LayoutMBenefitBinding? = null
    /**
     * _binding is set in init and never cleared here, so this non-null access holds for the view's
     * whole life.
     */
    internal val binding get() = _binding!!

    init {
        // attachToRoot is true, so the inflated layout becomes this frame's child straight away.
        _binding = LayoutMBenefitBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Builds one header cell of the given width (getMPx units) with the header text style; it does
     * not attach the view, and the caller adds it.
     */
    private fun addHeaderItem(title: String, width: Int = 200): MTextView =
        getMPx(width).let { w ->
            MTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(getMPx(10), getMPx(4), getMPx(10), getMPx(4))
                text = title
                mApplyStyle(R.style.module_special_benefit_item_detail_text)
            }
        }

    /**
     * Same sizing and padding as a header cell, but with the MH3N style and the mColorLabel50 text
     * color.
     */
    private fun addValueItem(value: String, width: Int = 200): MTextView =
        getMPx(width).let { w ->
            MTextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                setPadding(getMPx(10), getMPx(4), getMPx(10), getMPx(4))
                text = value
                mApplyStyle(R.style.MH3N)
                setTextColor(this@MBenefitLayout.mColor(R.color.mColorLabel50))
            }
        }

    @SuppressLint("ResourceType")
    private fun getLine(): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getMPx(1))
        setPadding(getMPx(3), getMPx(2), getMPx(3), getMPx(6))
        setBackgroundColor(context.mColor(R.color.mSpecialBenefitSubLineColor))
    }

    /**
     * Calls actionAdd only for non-empty strings, which is how unused columns are left out.
     */
    private fun String.isAddString(actionAdd: (String) -> Unit) {
        if (this.isNotEmpty()) actionAdd(this)
    }

    fun setUp(data: MBenefitSpecialty) {
        binding.lyTitles.removeAllViews()
        // The first column uses width 380 to match value1 cells below it; for example, headers
        // "A", "", "C" give two cells, 380 and 200 wide.
        data.headers.column1.isAddString { binding.lyTitles.addView(addHeaderItem(title = it, width = 380)) }
        data.headers.column2.isAddString { binding.lyTitles.addView(addHeaderItem(title = it)) }
        data.headers.column3.isAddString { binding.lyTitles.addView(addHeaderItem(title = it)) }
        data.headers.column4.isAddString { binding.lyTitles.addView(addHeaderItem(title = it)) }
        data.headers.column5.isAddString { binding.lyTitles.addView(addHeaderItem(title = it)) }

        binding.lyValues.removeAllViews()
        // Each entry builds its own horizontal row, so cells line up with the headers only when
        // the same columns are non-empty.
        data.data.forEach { value ->
            val itemBenefit = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            value.value1.isAddString { itemBenefit.addView(addValueItem(value = it, width = 380)) }
            value.value2.isAddString { itemBenefit.addView(addValueItem(it)) }
            value.value3.isAddString { itemBenefit.addView(addValueItem(it)) }
            value.value4.isAddString { itemBenefit.addView(addValueItem(it)) }
            value.value5.isAddString { itemBenefit.addView(addValueItem(it)) }

            binding.lyValues.addView(itemBenefit)
            // The divider is added after every row, including the last one.
            binding.lyValues.addView(getLine())
        }
    }

}
