/*
 * Holds the map search views, an edit text, a ConstraintLayout and the results RecyclerView, each
 * set once by the constructor and read through final fields.
 */
package app.ui.binding.map;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Map search and list
 */
public final class SearchListBinding {
    public final MEditText editText;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    public SearchListBinding(ConstraintLayout rootView, MEditText editText, ConstraintLayout rootLayout, RecyclerView recyclerView, MTextView textView) {
        this.editText = editText;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
}
