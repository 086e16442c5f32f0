/*
 * Pairs a NestedScrollView root with the RecyclerView inside it; both are set once by the
 * constructor as final fields.
 */
package app.ui.binding.home;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView in ScrollView
 */
public final class ScrollRecyclerBinding {

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public ScrollRecyclerBinding(NestedScrollView scrollView, RecyclerView recyclerView) {
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }
}
