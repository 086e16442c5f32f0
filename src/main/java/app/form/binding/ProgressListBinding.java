/*
 * Wraps an already-inflated list screen, keeping its ConstraintLayout root, a progress layout and
 * a RecyclerView in public final fields.
 */
package app.form.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class ProgressListBinding {

    public final ConstraintLayout rootLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView recyclerView;

    public ProgressListBinding(
        ConstraintLayout rootLayout,
        MProgressBarLayout progressBar,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Binds the views of fragment_cc_medical_rest_info_landing.
     */
    public static ProgressListBinding bind(View root) {
        // bind does no inflating: the caller passes the root, which must be a ConstraintLayout for
        // the cast, and pb and rvMedicalRestInfo are looked up under it, so a missing one leaves
        // its field null.
        return new ProgressListBinding((ConstraintLayout) root, root.findViewById(R.id.pb), root.findViewById(R.id.rvMedicalRestInfo));
    }
}
