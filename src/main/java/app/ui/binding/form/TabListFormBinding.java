/*
 * Holds the refund list screen: a root, an inner content layout, a progress layout, a RecyclerView
 * and a TabLayout. inflate builds the tree without attaching it, adds it to the parent if asked,
 * then looks up each view by id and hands the views to the constructor in argument order.
 */
package app.ui.binding.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * TabLayout with RecyclerView and progressbar
 */
public final class TabListFormBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;
    /**
     * The inner content layout, which inflate binds to clContent.
     */
    public final ConstraintLayout secondRootLayout;

    public TabListFormBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout, MProgressBarLayout progressLayout, RecyclerView recyclerView, TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.secondRootLayout = containerLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }

    /**
     * Inflates fragment_cc_refund_list and binds its views.
     */
    public static TabListFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching happens
        // just below.
        View root = inflater.inflate(R.layout.fragment_cc_refund_list, parent, false);
        // Attaching requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // tlStates binds as the tab layout and rvRefund as the list; a root that is not a
        // ConstraintLayout makes the cast throw.
        return new TabListFormBinding((ConstraintLayout) root, root.findViewById(R.id.clContent),
            root.findViewById(R.id.pb), root.findViewById(R.id.rvRefund),
            root.findViewById(R.id.tlStates));
    }
}
