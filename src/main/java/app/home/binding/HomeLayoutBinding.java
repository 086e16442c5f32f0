package app.home.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the root layout and bottom navigation view; both fields are final, set once, and stored
 * without null checks.
 */
public final class HomeLayoutBinding {

    public final ConstraintLayout rootLayout;
    public final BottomNavigationView bottomNavigation;

    public HomeLayoutBinding(
        ConstraintLayout rootLayout,
        BottomNavigationView bottomNavigation,
        FragmentContainerView fragmentContainerView
    ) {
        this.rootLayout = rootLayout;
        this.bottomNavigation = bottomNavigation;
    }
}
