/*
 * Pairs a ConstraintLayout root with its RecyclerView; both are set once by the constructor and
 * read through public final fields.
 */
package app.ui.binding.form;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView and root layout
 */
public final class RootListBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public RootListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
