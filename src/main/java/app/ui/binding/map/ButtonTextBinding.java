/*
 * Holds a scrolling screen's button, icon, progress bar and three texts, each set once by the
 * constructor and exposed as a final field.
 */
package app.ui.binding.map;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;

import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Scroll View with a Button, three Texts and an Image
 */
public final class ButtonTextBinding {

    public final MButton button;

    public final ImageView icon;

    public final ProgressBar progressBar;

    public final NestedScrollView scrollView;

    public final MTextView textFirst;

    public final MTextView textSecond;

    public final MTextView textThird;


    /**
     * textFirst, textSecond and textThird share a type and are assigned in argument order, so only
     * the order of those arguments decides which field gets which view.
     */
    public ButtonTextBinding(NestedScrollView scrollView, MButton button, FrameLayout frameButton, FrameLayout frameText, ImageView icon, NestedScrollView scrollText, ProgressBar progressBar, MTextView textFirst, MTextView textSecond, MTextView textThird) {

        this.scrollView = scrollView;
        this.button = button;
        this.icon = icon;
        this.progressBar = progressBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
}
