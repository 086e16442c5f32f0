/*
 * Inflates the greeting landing activity's layout and keeps its ConstraintLayout root in a public
 * final field.
 */
package app.calendar.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.renrotix.cajacusco.R;

public final class SimpleLayoutBinding {

    public final ConstraintLayout rootLayout;

    public SimpleLayoutBinding(
        ConstraintLayout rootLayout,
        FragmentContainerView fragmentContainerView
    ) {
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates activity_cc_greeting_landing: the host of the greeting screens' navigation graph.
     */
    public static SimpleLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, inflate returns the layout root itself, so
        // the cast requires that root to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.activity_cc_greeting_landing, null, false);
        return new SimpleLayoutBinding(root, root.findViewById(R.id.nav_host_fragment));
    }
}
