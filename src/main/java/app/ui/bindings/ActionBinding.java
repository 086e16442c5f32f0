/*
 * Holds typed references to the views of a message dialog: a root ConstraintLayout, a primary and
 * a secondary MButton, an icon and a title. inflate builds the view tree and looks up each child
 * by id once. Callers then use the fields instead of repeated findViewById calls.
 */
package app.ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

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

    /**
     * Inflates dialog_cc_message and binds its views.
     */
    public static ActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the root get layout params from parent without being
        // attached, so attachment follows only the flag.
        View root = inflater.inflate(R.layout.dialog_cc_message, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // The cast throws ClassCastException unless the layout root is a ConstraintLayout, and an
        // id not found leaves its field null.
        return new ActionBinding((ConstraintLayout) root, root.findViewById(R.id.primaryButton), root.findViewById(R.id.secondaryButton),
            root.findViewById(R.id.icon), root.findViewById(R.id.title));
    }
}
