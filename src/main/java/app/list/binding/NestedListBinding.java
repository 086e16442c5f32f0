/*
 * Wraps a NestedScrollView root and the RecyclerView with id rvDetail found inside it, both kept
 * in public final fields.
 */
package app.list.binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;

public final class NestedListBinding {

    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;

    public NestedListBinding(
        NestedScrollView scrollView,
        RecyclerView recyclerView
    ) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds a NestedScrollView root that holds the list rvDetail.
     */
    public static NestedListBinding bind(NestedScrollView root) {
        // The parameter already fixes the root's type, so no cast is needed; a missing rvDetail
        // leaves recyclerView null.
        return new NestedListBinding(root, root.findViewById(R.id.rvDetail));
    }
}
