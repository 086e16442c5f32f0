/*
 * Inflates the FAQ landing layout and keeps its ConstraintLayout root, an inner content container,
 * a progress layout and the list in public final fields. Through attachToParent the caller chooses
 * whether the new root also joins the given parent.
 */
package app.list.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class ListLayoutBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView recyclerView;

    public ListLayoutBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        MProgressBarLayout progressBar,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_cc_faq_landing and binds its views.
     */
    public static ListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, so it can be cast
        // straight to ConstraintLayout, while parent still supplies layout params. If
        // attachToParent is true the root is added to parent afterwards, so parent must then be
        // non-null.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_cc_faq_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // These ids are spelled like the fields they fill: contentLayout, progressBar and
        // recyclerView.
        return new ListLayoutBinding(root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.progressBar),
            root.findViewById(R.id.recyclerView));
    }
}
