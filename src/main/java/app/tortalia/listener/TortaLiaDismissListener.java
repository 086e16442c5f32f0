/*
 * Like the cancel listener beside it, a single instance in INSTANCE serves the dialog's cancel
 * callback; onCancel only reads the TortaLia fragment's DEFAULT_CODE.
 */
package app.tortalia.listener;

import android.content.DialogInterface;

import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment;

public final class TortaLiaDismissListener implements DialogInterface.OnCancelListener {

    public static final TortaLiaDismissListener INSTANCE = new TortaLiaDismissListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The value is read but not used
        int code = CCTortaLiaFragment.DEFAULT_CODE;
    }
}
