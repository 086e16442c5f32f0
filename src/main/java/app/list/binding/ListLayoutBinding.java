package app.list.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * All four fields are final and set once in the constructor.
 */
public final class ListLayoutBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView recyclerView;

    /**
     * rootLayout and contentLayout share a type, so swapping the first two arguments compiles but
     * binds the wrong views.
     */
    public ListLayoutBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        MProgressBarLayout progressBar,
        RecyclerView recyclerView
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
