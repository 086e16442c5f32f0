/*
 * Wraps an already-inflated list screen that has a row of tabs, keeping its root, a content
 * container, a progress layout, the RecyclerView and the TabLayout in public final fields, each
 * set once from what bind finds.
 */
package app.form.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.cajacusco.R;
import com.google.android.material.tabs.TabLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class TabListBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final MProgressBarLayout progressBar;
    public final RecyclerView recyclerView;
    public final TabLayout tabLayout;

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

    /**
     * Binds the views of fragment_cc_medical_rest_list.
     */
    public static TabListBinding bind(View root) {
        // Ids map by position: clContent to contentLayout, pb to progressBar, rvMedicalRest to
        // recyclerView and tlStates to tabLayout. The root must be a ConstraintLayout, and any id
        // missing under it leaves that field null.
        return new TabListBinding((ConstraintLayout) root, root.findViewById(R.id.clContent), root.findViewById(R.id.pb),
            root.findViewById(R.id.rvMedicalRest), root.findViewById(R.id.tlStates));
    }
}
