/*
 * A single instance in INSTANCE handles a dialog's cancel event; onCancel reads the TortaLia
 * fragment's DEFAULT_CODE and has no other step.
 */
package app.tortalia.listener;

import android.content.DialogInterface;

import com.renrotix.cajacusco.modules.tortalia.ui.CCTortaLiaFragment;

public final class TortaLiaCancelListener implements DialogInterface.OnCancelListener {

    public static final TortaLiaCancelListener INSTANCE = new TortaLiaCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        // The value is read but not used
        int code = CCTortaLiaFragment.DEFAULT_CODE;
    }
}
