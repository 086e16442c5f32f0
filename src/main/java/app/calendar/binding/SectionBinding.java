/*
 * Holds a section made of a title, a list and two dividers inside a ConstraintLayout; it has the
 * same fields in the same order as PanelBinding.
 */
package app.calendar.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class SectionBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final MTextView titleView;
    public final View topDivider;
    public final View bottomDivider;

    public SectionBinding(
        ConstraintLayout rootLayout,
        RecyclerView recyclerView,
        MTextView titleView,
        View topDivider,
        View bottomDivider
    ) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Returns the section's container, so callers can work on the whole section through one view.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
