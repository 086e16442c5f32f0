/*
 * Handles confirmation of the start date. On first use it enables the end-date field; on later
 * uses it clears the previous end date. It then records the start in selectedDate and fallbackText
 * and builds a fresh end-date picker around the new start. The end picker is rebuilt each time
 * because its constraints and initial selection depend on selectedDate.
 */
package app.tortalia.listener

import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment
import com.renrotix.v4.mcore.core.extensions.mCalendarDateValidator
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC

class StartDateSelectedListener(private val fragment: CCTortaLiaFragment) : MaterialPickerOnPositiveButtonClickListener<Long?> {
    override fun onPositiveButtonClick(selection: Long?) {
        with(fragment) {
            with(binding!!) {
                // On the first pick the end field is still disabled and dimmed. On later picks the
                // old end date and its day count are cleared, because they were computed against
                // the previous start.
                if (labelView1.isEnabled.not()) {
                    labelView1.isEnabled = true
                    labelView1.alpha = 1f
                } else {
                    placeholder = ""
                    labelView1.text = ""
                    updateDayCount()
                }
                selectedDate = selection
                fallbackText = selection?.mFormatDateTimeZoneUTC("yyyy-MM-dd") ?: ""
                // A null selection throws here.
                labelView2.text = selection!!.mFormatDateTimeZoneUTC("dd/MM/yyyy").toString()
                // Replacing materialPickerEnd means EndDatePickerClickListener shows this new
                // instance. The new picker carries its own dismiss and selection handlers.
                materialPickerEnd = MaterialDatePicker.Builder.datePicker()
                    .apply {
                        setTitleText("Seleccionar fecha de fin")
                        setCalendarConstraints(mCalendarDateValidator(selectedDate))
                        setSelection(selectedDate)
                    }.build().apply {
                        addOnCancelListener(TortaLiaDismissListener.INSTANCE)
                        addOnNegativeButtonClickListener(EndPickerDismissListener(fragment))
                        addOnPositiveButtonClickListener(EndDateSelectedListener(fragment))
                    }
            }
        }
    }
}
