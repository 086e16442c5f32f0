package app.ui.binding.form;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * RecyclerView and ProgressLayout
 */
public final class ProgressListBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;

    /**
     * Same argument order as the home package's ProgressListBinding: root, progress layout, list.
     * Both classes share a simple name, so imports decide which one is used.
     */
    public ProgressListBinding(ConstraintLayout rootLayout, MProgressBarLayout progressLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }
}
