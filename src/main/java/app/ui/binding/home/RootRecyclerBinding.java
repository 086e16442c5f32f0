/*
 * Pairs a ConstraintLayout root with a RecyclerView; both are set once by the constructor and
 * exposed as public final fields.
 */
package app.ui.binding.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with ConstraintLayout root
 */
public final class RootRecyclerBinding {
 public final ConstraintLayout rootLayout;
 public final RecyclerView recyclerView;

    public RootRecyclerBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
