/*
 * Like the cancel listener beside it, a single instance in INSTANCE handles the dialog's cancel
 * callback; onCancel only reads the coupon request fragment's DEFAULT_CODE.
 */
package app.coupon.dialog;

import android.content.DialogInterface;

import com.renrotix.cajacusco.modules.coupon.ui.CCCouponRequestFragment;

public final class CouponRequestDismissListener implements DialogInterface.OnCancelListener {

    public static final CouponRequestDismissListener INSTANCE = new CouponRequestDismissListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The value is read but not used
        int code = CCCouponRequestFragment.DEFAULT_CODE;
    }
}
