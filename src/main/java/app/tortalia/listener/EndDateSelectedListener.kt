/*
 * Handles confirmation of the end date. It stores the date as yyyy-MM-dd in placeholder, shows it
 * as dd/MM/yyyy, and recomputes the day count in lastUpdated from the start date held in
 * selectedDate.
 */
package app.tortalia.listener

import android.view.View
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC
import java.util.concurrent.TimeUnit

class EndDateSelectedListener(
    private val fragment: CCTortaLiaFragment
) : MaterialPickerOnPositiveButtonClickListener<Long?> {

    override fun onPositiveButtonClick(selection: Long?) {
        fragment.placeholder = selection?.mFormatDateTimeZoneUTC("yyyy-MM-dd") ?: ""
        val binding = fragment.binding!!

        binding.labelView1.text = selection?.mFormatDateTimeZoneUTC("dd/MM/yyyy").toString()
        // selectedDate falls back to 0 when it is unset.
        val millis = selection!! - (fragment.selectedDate ?: 0L)
        // Inclusive day span of the selected range plus the days already counted
        fragment.lastUpdated = TimeUnit.MILLISECONDS.toDays(millis) + 1 + fragment.viewModel.accumulatedDays.countDays
        // The label shows only above 20 days. For example, dates 3 days apart with 18 accumulated
        // days give 3+1+18 = 22, so the label is visible.
        binding.labelView4.visibility = if (fragment.lastUpdated > 20) View.VISIBLE else View.GONE
        binding.labelView3.text = "Nº de días: ${fragment.lastUpdated}"
    }
}
