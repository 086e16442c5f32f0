/*
 * Wraps an already-inflated view, keeping its ConstraintLayout root and the RecyclerView with id
 * rvMedicalRestInfoDetail found under it.
 */
package app.form.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;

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

    /**
     * Binds the views of fragment_cc_medical_rest_info_detail.
     */
    public static SimpleListBinding bind(View root) {
        // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
        return new SimpleListBinding((ConstraintLayout) root, root.findViewById(R.id.rvMedicalRestInfoDetail));
    }
}
