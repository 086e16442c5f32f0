/*
 * Holds the state tabs and list of the requests container, looked up within a given LinearLayout
 * root. It has no inflate: FragmentCcCouponBinding.bind hands it the include's root. Its tabLayout
 * and recyclerView are therefore found inside this include only, not in the sibling
 * my-transactions container.
 */
package app.client.main.modules.coupon.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.cajacusco.R;

/**
 * Binds layout_container_request: the state tabs and the list of the requests to approve or deny.
 */
public final class LayoutContainerRequestBinding {
    private final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;

    private LayoutContainerRequestBinding(LinearLayout rootView, TabLayout tabLayout, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutContainerRequestBinding bind(View root) {
        // Requires a LinearLayout root; a null root throws NullPointerException on the first
        // lookup.
        return new LayoutContainerRequestBinding((LinearLayout) root, root.findViewById(R.id.tabLayout), root.findViewById(R.id.recyclerView));
    }
}
