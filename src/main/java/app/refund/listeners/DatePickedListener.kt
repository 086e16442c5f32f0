/*
 * Receives the date confirmed in a Material date picker as milliseconds and writes it into the
 * refund fragment in two formats.
 */
package app.refund.listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment
import com.renrotix.v4.mcore.core.extensions.mFormatDateTimeZoneUTC

internal class DatePickedListener(private val fragment:CCRefundFragment): MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        fragment.run {
            // Kept in yyyy-MM-dd form; submit validation requires this value to be non-empty.
            pendingText = selection.mFormatDateTimeZoneUTC("yyyy-MM-dd")
            binding!!.text3.text = selection.mFormatDateTimeZoneUTC("EEEE, dd MMMM, yyyy")
        }
    }
}
