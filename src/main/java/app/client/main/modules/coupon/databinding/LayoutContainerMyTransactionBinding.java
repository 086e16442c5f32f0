/*
 * Holds the state tabs and list of the my-transactions container, looked up within a given
 * LinearLayout root. It has no inflate: FragmentCcCouponBinding.bind passes it the root of the
 * included layout. That limits both lookups to the include, away from the same ids in the requests
 * container.
 */
package app.client.main.modules.coupon.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.R;

/**
 * Binds layout_container_my_transaction: the state tabs and the list of my transactions.
 */
public final class LayoutContainerMyTransactionBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;

    private LayoutContainerMyTransactionBinding(LinearLayout rootView, TabLayout tabLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutContainerMyTransactionBinding bind(View root) {
        // The root must be a LinearLayout; a null root fails with NullPointerException at the
        // first findViewById.
        return new LayoutContainerMyTransactionBinding((LinearLayout) root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.recyclerView));
    }
}
