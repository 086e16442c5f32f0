package app.list.binding;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Both final references are stored exactly as given, nulls included.
 */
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
}
