/*
 * Builds the coupon screen's bindings as a tree. bind resolves the top-level views of the
 * ConstraintLayout root. For each of the two included containers it finds the include's root by
 * its include id and passes it to that container's own bind. Each nested binding therefore looks
 * up tabLayout and recyclerView only inside its own include, so both containers can use the same
 * ids without one hiding the other. inflate inflates detached, attaches on request and delegates
 * to bind.
 */
package app.client.main.modules.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * Binds fragment_cc_coupon: the main tabs, the coupon list, the two included request containers,
 * the anchor of error messages and the loading view.
 */
public final class FragmentCcCouponBinding {
    private final ConstraintLayout rootView;
    public final TabLayout tlTitles;
    public final View couponListContainer;
    public final RecyclerView rvCoupon;
    /**
     * A nested binding rather than a view, so its tabs and list are reached as
     * includeTransactionContainer.tabLayout and includeTransactionContainer.recyclerView.
     */
    public final LayoutContainerMyTransactionBinding includeTransactionContainer;
    public final LayoutContainerRequestBinding includeRequestsContainer;
    public final View errorAnchor;
    public final MProgressBarLayout loadingView;

    private FragmentCcCouponBinding(ConstraintLayout rootView, TabLayout tlTitles, View couponListContainer, RecyclerView rvCoupon,
                                    LayoutContainerMyTransactionBinding includeTransactionContainer,
                                    LayoutContainerRequestBinding includeRequestsContainer, View errorAnchor,
                                    MProgressBarLayout loadingView) {
        this.rootView = rootView;
        this.tlTitles = tlTitles;
        this.couponListContainer = couponListContainer;
        this.rvCoupon = rvCoupon;
        this.includeTransactionContainer = includeTransactionContainer;
        this.includeRequestsContainer = includeRequestsContainer;
        this.errorAnchor = errorAnchor;
        this.loadingView = loadingView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentCcCouponBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout root itself, which bind casts; parent only lends layout
        // params.
        View root = inflater.inflate(R.layout.fragment_cc_coupon, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentCcCouponBinding bind(View root) {
        // Each nested bind casts its view to LinearLayout, so both include roots must be
        // LinearLayouts. A missing include id passes null, and the nested bind then throws
        // NullPointerException at its first lookup. The top-level lookups are stored unchecked.
        return new FragmentCcCouponBinding((ConstraintLayout) root, root.findViewById(R.id.tlTitles),
            root.findViewById(R.id.couponListContainer), root.findViewById(R.id.rvCoupon),
            LayoutContainerMyTransactionBinding.bind(root.findViewById(R.id.includeTransactionContainer)),
            LayoutContainerRequestBinding.bind(root.findViewById(R.id.includeRequestsContainer)),
            root.findViewById(R.id.errorAnchor), root.findViewById(R.id.loadingView));
    }
}
