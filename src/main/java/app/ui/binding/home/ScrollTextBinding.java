/*
 * Holds a scrolling screen's icon, progress bar, RecyclerView and two texts, all set once by the
 * constructor and read through final fields.
 */
package app.ui.binding.home;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Scroll View with Two Texts, an Image and a List
 */
public final class ScrollTextBinding {

    public final ImageView icon;

    public final ProgressBar progressBar;


    public final RecyclerView recyclerView;

    public final NestedScrollView scrollView;

    public final MTextView textFirst;

    public final MTextView textSecond;

    /**
     * textFirst and textSecond share a type, so only their argument order decides which field gets
     * which view.
     */
    public ScrollTextBinding(NestedScrollView scrollView, ImageView icon, ProgressBar progressBar,  RecyclerView recyclerView, MTextView textFirst, MTextView textSecond) {
        this.scrollView = scrollView;
        this.icon = icon;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }
}
