package app.ui.binding.detail;

import androidx.core.widget.NestedScrollView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mcore.ui.widget.MWebView;

/**
 * Scroll view with WebView and ProgressBar
 */
public final class ScrollProgressWebBinding {

    public final MWebView webView;

    public final MProgressBarLayout progressLayout;

    public final NestedScrollView scrollView;

    public final MTextView textView;

    /**
     * Takes the text view before the web view, while the fields declare the web view first;
     * callers follow the argument order.
     */
    public ScrollProgressWebBinding(NestedScrollView scrollView, MProgressBarLayout progressLayout, MTextView textView, MWebView webView) {
        this.scrollView = scrollView;
        this.progressLayout = progressLayout;
        this.textView = textView;
        this.webView =  webView;
    }

    /** The web view, under the id that the news detail's observer reads. */
    public MWebView getWvDetail() {
        return webView;
    }
}
