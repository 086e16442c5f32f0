/*
 * Inflates the dashboard activity's layout with no parent and keeps its ConstraintLayout root and
 * the bottom navigation bar; getRoot and getBottomNavView return those two fields.
 */
package app.home.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renrotix.cajacusco.R;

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

    /**
     * Inflates the dashboard layout, whose views all exist, so none is checked.
     */
    public static HomeLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false makes inflate return the layout root itself, so
        // the cast requires that root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_cc_dashboard, null, false);
        // bottomNavView fills bottomNavigation, and nav_host_fragment fills the constructor's
        // third parameter.
        return new HomeLayoutBinding(root, root.findViewById(R.id.bottomNavView), root.findViewById(R.id.nav_host_fragment));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public BottomNavigationView getBottomNavView() {
        return bottomNavigation;
    }
}
