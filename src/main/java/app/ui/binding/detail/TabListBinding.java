/*
 * Holds the views of a screen with tabs, a list and a progress layout, so callers reach each one
 * through a final field instead of looking it up by id.
 */
package app.ui.binding.detail;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * TabLayout with ProgressBar and RecyclerView
 */
public final class TabListBinding {

    public final ConstraintLayout rootLayout;

    public final MProgressBarLayout progressLayout;

    public final RecyclerView recyclerView;

    public final TabLayout tabLayout;

    /**
     * Fields take the arguments as given, with no null checks, so a null view passed here stays
     * null in its field.
     */
    public TabListBinding(ConstraintLayout rootLayout,  ConstraintLayout containerLayout,  MProgressBarLayout progressLayout,  RecyclerView recyclerView,  TabLayout tabLayout) {
        this.rootLayout = rootLayout;
        this.progressLayout = progressLayout;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
    }
}
