/*
 * Holds the refund info landing screen's root, progress layout and list, and builds them by
 * inflating that layout and looking each view up by id.
 */
package app.ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * RecyclerView and ProgressLayout
 */
public final class ProgressListBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;

    public ProgressListBinding(ConstraintLayout rootLayout, MProgressBarLayout progressLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates fragment_cc_refund_info_landing and binds its views.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_cc_refund_info_landing, parent, false);
        // Adds the root to the parent only on request, and parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // rvRefundInfo binds as the list; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new ProgressListBinding((ConstraintLayout) root, root.findViewById(R.id.pb),
            root.findViewById(R.id.rvRefundInfo));
    }
}
