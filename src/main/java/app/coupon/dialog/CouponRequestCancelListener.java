/*
 * A single shared instance, reached through INSTANCE, answers a dialog's cancel event by reading
 * the coupon request fragment's DEFAULT_CODE, with no other step.
 */
package app.coupon.dialog;

import android.content.DialogInterface;

import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment;

public final class CouponRequestCancelListener implements DialogInterface.OnCancelListener {

    public static final CouponRequestCancelListener INSTANCE = new CouponRequestCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The value is read but not used
        int code = CCCouponRequestFragment.DEFAULT_CODE;
    }
}
