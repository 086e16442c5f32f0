package app.calendar.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Keeps only the root layout, stored as given without a null check.
 */
public final class SimpleLayoutBinding {

    public final ConstraintLayout rootLayout;

    public SimpleLayoutBinding(
        ConstraintLayout rootLayout,
        FragmentContainerView fragmentContainerView
    ) {
        this.rootLayout = rootLayout;
    }
}
