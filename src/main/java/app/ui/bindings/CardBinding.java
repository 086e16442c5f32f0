/*
 * Wraps the views of an already inflated card: bind looks up an icon and three text views under
 * the given root. Only those four are kept as fields; the root and content layout are looked up
 * and passed in but not stored.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class CardBinding {
    public final ImageView icon;
    public final MTextView titleText;
    public final MTextView subtitleText;
    public final MTextView amountText;

    public CardBinding(ConstraintLayout rootLayout, ImageView icon, LinearLayout contentLayout, MTextView titleText, MTextView subtitleText, MTextView amountText) {
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
    }

    /**
     * Binds the views of layout_cc_attached.
     */
    public static CardBinding bind(View root) {
        // A root that is not a ConstraintLayout, or a view whose type differs from the parameter
        // it fills, throws ClassCastException. An id that is not found yields a null field.
        return new CardBinding((ConstraintLayout) root, root.findViewById(R.id.icon), root.findViewById(R.id.contentLayout),
            root.findViewById(R.id.titleText), root.findViewById(R.id.subtitleText), root.findViewById(R.id.amountText));
    }
}
