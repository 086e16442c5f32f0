/*
 * Exposes the ConstraintLayout root of a layout that hosts a fragment container, as a final field
 * set by the constructor.
 */
package app.ui.binding.home;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Root layout with a fragment container
 */
public final class SingleRootBinding {

    public final ConstraintLayout rootLayout;

    public SingleRootBinding(ConstraintLayout rootLayout, ConstraintLayout containerLayout, FragmentContainerView fragmentContainerView) {
        this.rootLayout = rootLayout;
    }
}
