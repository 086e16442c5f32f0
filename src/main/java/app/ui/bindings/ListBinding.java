package app.ui.bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class ListBinding {
    public final RecyclerView recyclerView;
    public final MTextView label;

    /**
     * The root layout is taken but not stored; only the list and label remain reachable.
     */
    public ListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, MTextView label) {
        this.recyclerView = recyclerView;
        this.label = label;
    }
}
