/*
 * Holds the views of a scrolling screen with two icons, two progress bars, a RecyclerView and a
 * title text, all set once by the constructor and exposed as final fields.
 */
package app.ui.binding.home;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Scroll view with two icons, two progress bars, a list and a text
 */
public final class ScrollListBinding {

    public final ImageView iconFirst;

    public final ImageView iconSecond;

    public final ProgressBar progressFirst;

    public final ProgressBar progressSecond;

    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final MTextView titleText;

    /**
     * Arguments are assigned one to one, and the two ImageView and two ProgressBar parameters
     * share types, so passing them in swapped order compiles but binds the wrong views.
     */
    public ScrollListBinding(NestedScrollView scrollView, ImageView iconFirst, ImageView iconSecond, ProgressBar progressFirst, ProgressBar progressSecond, RecyclerView recyclerView,  MTextView titleText) {
        this.scrollView = scrollView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }
}
