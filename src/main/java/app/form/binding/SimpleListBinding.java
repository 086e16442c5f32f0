package app.form.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a root layout and a RecyclerView; both are final and stored as given.
 */
public final class SimpleListBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public SimpleListBinding(
        ConstraintLayout rootLayout,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
