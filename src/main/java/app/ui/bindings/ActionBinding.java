package app.ui.bindings;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Holds the views of one action layout; every reference, root included, is fixed at construction.
 */
public final class ActionBinding {
    public final ConstraintLayout root;
    public final MButton primaryButton;
    public final MButton secondaryButton;
    public final ImageView icon;
    public final MTextView title;

    public ActionBinding(ConstraintLayout root, MButton primaryButton, MButton secondaryButton, ImageView icon, MTextView title) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.icon = icon;
        this.title = title;
    }
}
