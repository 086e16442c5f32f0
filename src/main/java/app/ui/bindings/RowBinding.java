/*
 * Wraps an already inflated row, keeping its inner LinearLayout container and MTextView label,
 * both found by id.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.LinearLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowBinding {
    public final LinearLayout container;
    public final MTextView label;

    public RowBinding(LinearLayout rootLayout, LinearLayout container, MTextView label) {
        this.container = container;
        this.label = label;
    }

    /**
     * Binds the views of layout_cc_attached_parameter.
     */
    public static RowBinding bind(View root) {
        // The root must be a LinearLayout or the cast throws; the root itself is not stored.
        return new RowBinding((LinearLayout) root, root.findViewById(R.id.container), root.findViewById(R.id.label));
    }
}
