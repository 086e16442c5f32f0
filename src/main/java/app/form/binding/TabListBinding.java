package app.form.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * All five fields are final and set once.
 */
public final class TabListBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

    /**
     * rootLayout and contentLayout are both ConstraintLayouts, so swapping the first two arguments
     * compiles but binds the wrong views.
     */
    public TabListBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout contentLayout,
        MProgressBarLayout progressBar,
        RecyclerView recyclerView,
        TabLayout tabLayout
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }
}
