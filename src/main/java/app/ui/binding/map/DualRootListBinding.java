/*
 * Holds a list screen's outer and inner ConstraintLayouts, a progress layout and a RecyclerView,
 * all set once by the constructor.
 */
package app.ui.binding.map;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * RecyclerView with ProgressBar and two ConstraintLayouts
 */
public final class DualRootListBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;
    public final ConstraintLayout secondRootLayout;

    /**
     * The two ConstraintLayout parameters share a type, so swapping them compiles but exchanges
     * rootLayout and secondRootLayout.
     */
    public DualRootListBinding(ConstraintLayout rootLayout, ConstraintLayout secondRootLayout, MProgressBarLayout progressLayout, RecyclerView recyclerView, MTextView textView) {
        this.rootLayout = rootLayout;
        this.secondRootLayout = secondRootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
    }
}
