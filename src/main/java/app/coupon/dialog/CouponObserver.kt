/*
 * Turns each coupon emitted by the observed data into a ready request form. A new
 * MaterialDatePicker is built, with days filtered by a CalendarDateValidator made from the
 * coupon's restriction and today's UTC date. It is stored in fragment.datePicker and wired to the
 * cancel, negative-button and positive-button listeners. The coupon is then stored on the fragment
 * and the header image and texts are filled. The date, time and request controls are disabled when
 * nothing is left. fragment.binding must be non-null whenever a value arrives.
 */
package app.coupon.dialog

import android.view.View
import androidx.lifecycle.Observer
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment
import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment.CalendarDateValidator
import com.renrotix.cajacusco.shared.common.data.coupon.CCCoupon
import com.renrotix.cajacusco.shared.common.data.coupon.CCCouponEnum
import com.renrotix.v4.mcore.core.extensions.mCalendarTimeZoneUTC
import com.renrotix.v4.mcore.core.media.MAppImageLoader
import com.renrotix.v4.mcore.ui.extensions.mSingularOrPlural
import java.util.Calendar
import app.coupon.dialog.CancelDateClickListener
import app.coupon.dialog.DatePickerListener

class CouponObserver ( private val fragment : CCCouponRequestFragment ) : Observer<Any> {

    override fun onChanged(entity: Any?) {

        // A null value ends the call with nothing changed, while any value that is not a CCCoupon
        // makes the cast throw.
        val coupon : CCCoupon = entity as CCCoupon? ?: return

        val restriction = coupon.restriction

        // Today at midnight UTC, in milliseconds, is both the validator's reference day and the
        // picker's initial selection.
        val selectedDate = MaterialDatePicker.todayInUtcMilliseconds()
        val calendar : Calendar = mCalendarTimeZoneUTC()
        calendar.timeInMillis = selectedDate

        val builder = MaterialDatePicker.Builder.datePicker()
        builder.setTitleText("Seleccionar fecha")
        val constraints = CalendarConstraints.Builder()
        val constraintsBuilder =
            CalendarConstraints.Builder()
                .setValidator( CalendarDateValidator( restriction, calendar ))
        builder.setCalendarConstraints(constraintsBuilder.build())
        builder.setSelection(calendar.timeInMillis)

        // The picker is replaced on every emission, and the listeners below read
        // fragment.datePicker when clicked, so they act on the newest one.
        fragment.datePicker = builder.build()
        fragment.datePicker.addOnCancelListener(CouponRequestCancelListener.INSTANCE)
        fragment.datePicker.addOnNegativeButtonClickListener(CancelDateClickListener( this.fragment ))
        fragment.datePicker.addOnPositiveButtonClickListener(DatePickerListener( this.fragment ))

        // habilitar los campos
        fragment.binding!!.dateField.isEnabled = (true)
        fragment.binding!!.contentLayout.visibility = (View.VISIBLE)

        fragment.coupon = coupon

        MAppImageLoader.load( fragment.binding!!.ivHeader,  fragment.binding!!.pbHeader, coupon.image )

        // Units are coupon.left times coupon.typeCant; for example left 3 and typeCant 2 give 6,
        // followed by the unit word from mSingularOrPlural.
        val cantidad : Int = (coupon.left*coupon.typeCant)
        val txtCantidad = when (coupon.type) {
            CCCouponEnum.DAY.type -> "$cantidad ${cantidad.mSingularOrPlural("día")}"
            CCCouponEnum.TIME.type -> "$cantidad ${cantidad.mSingularOrPlural("hora")}"
            CCCouponEnum.HALF_DAY.type -> if (cantidad == 0 ) "0 día" else "½ día "
            else -> "$cantidad ${cantidad.mSingularOrPlural("cupon","es")}"
        }

        fragment.binding!!.quantityText.setText(txtCantidad)
        fragment.binding!!.nameText.setText(coupon.name)
        fragment.binding!!.validityText.setText(coupon.validity)

        // Falls back to 0 when fragment.coupon is null, which then dims and disables the form.
        val left : Int = fragment.coupon?.left ?: 0

        // With nothing left, the controls are dimmed to 40% opacity and disabled, overriding the
        // enabling of dateField above.
        if (left <= 0) {
            fragment.binding!!.dateField.alpha = 0.4f
            fragment.binding!!.timeField.alpha = 0.4f
            fragment.binding!!.requestButton.alpha = 0.4f

            fragment.binding!!.dateField.isEnabled = false
            fragment.binding!!.timeField.isEnabled = false
            fragment.binding!!.requestButton.isEnabled = false
        }

        // Only day coupons hide the time row, and the else branch restores it if an earlier
        // emission hid it.
        if ( coupon.type == CCCouponEnum.DAY.type)  {
            fragment.binding!!.timeLayout.visibility = View.GONE
        } else {
            fragment.binding!!.timeLayout.visibility = View.VISIBLE
        }

    }
}
