/*
 * Groups a ConstraintLayout root, a progress layout and a RecyclerView, all set once by the
 * constructor; it has no inflate method, so callers build it from views they already found.
 */
package app.ui.binding.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * RecyclerView and ProgressBarLayout
 */
public final class ProgressListBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;

    public ProgressListBinding(ConstraintLayout rootLayout, MProgressBarLayout progressLayout,  RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }
}
