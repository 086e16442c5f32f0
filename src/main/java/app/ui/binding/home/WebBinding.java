/*
 * Pairs a ConstraintLayout root with an MWebView, both set once by the constructor as final
 * fields.
 */
package app.ui.binding.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.widget.MWebView;

/**
 * WebView layout
 */
public final class WebBinding {

    public final ConstraintLayout rootLayout;
    public final MWebView webView;

    public WebBinding(ConstraintLayout rootLayout, MWebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
