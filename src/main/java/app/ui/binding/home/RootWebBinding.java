/*
 * Pairs a ConstraintLayout root with an MWebView; both are set once by the constructor and never
 * change.
 */
package app.ui.binding.home;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.widget.MWebView;

/**
 * WebView root layout
 */
public final class RootWebBinding {

    public final ConstraintLayout rootLayout;
    public final MWebView webView;

    public RootWebBinding(ConstraintLayout rootLayout, MWebView webView) {
        this.rootLayout = rootLayout;
        this.webView = webView;
    }
}
