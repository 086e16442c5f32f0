/*
 * A single shared instance serves as a dialog cancel listener. Its onCancel changes no dialog,
 * fragment or other state.
 */
package app.refund.listeners;

import com.renrotix.cajacusco.modules.refund.ui.CCRefundFragment;

public final class RefundCancelListener implements android.content.DialogInterface.OnCancelListener {

    public static final RefundCancelListener INSTANCE = new RefundCancelListener();

    @Override
    public final void onCancel(android.content.DialogInterface dialog) {
        int defaultValue = CCRefundFragment.DEFAULT_VALUE;
    }
}
