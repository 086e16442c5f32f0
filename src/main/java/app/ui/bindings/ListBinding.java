/*
 * Gives typed access to a group view's RecyclerView and MTextView label. Both are found by id
 * under an existing root, not inflated here.
 */
package app.ui.bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class ListBinding {
    public final RecyclerView recyclerView;
    public final MTextView label;

    public ListBinding(ConstraintLayout rootLayout, RecyclerView recyclerView, MTextView label) {
        this.recyclerView = recyclerView;
        this.label = label;
    }

    /**
     * Binds the views of cc_layout_group_functionality.
     */
    public static ListBinding bind(View root) {
        // A root that is not a ConstraintLayout throws ClassCastException, and ids that are not
        // found leave the fields null.
        return new ListBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.label));
    }
}
