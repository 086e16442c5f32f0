/*
 * Wraps the already-inflated home tab layout, keeping its RelativeLayout root, an image, an image
 * pager with its indicator row, a progress layout, the content container and two text views in
 * public final fields. bind looks up views by id under the root and hands ten views to the
 * constructor by position, which keeps eight of them.
 */
package app.news.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.mmodules.news.utils.MImagePagerView;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class NewsBinding {

    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final MImagePagerView imagePager;
    public final LinearLayout indicatorLayout;
    public final MProgressBarLayout progressBar;
    public final RelativeLayout contentLayout;
    public final MTextView titleView;
    public final MTextView descriptionView;

    public NewsBinding(
        RelativeLayout rootLayout,
        MTextView headerView,
        ImageView placeholderView,
        ImageView imageView,
        MImagePagerView imagePager,
        LinearLayout indicatorLayout,
        MProgressBarLayout progressBar,
        RelativeLayout contentLayout,
        MTextView titleView,
        MTextView descriptionView
    ) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.imagePager = imagePager;
        this.indicatorLayout = indicatorLayout;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    /**
     * Binds the views of fragment_cc_home (the home tab), whose root is rootView.
     */
    public static NewsBinding bind(View rootView) {
        // The cast needs a RelativeLayout root. Positions decide the fields: ivNotification
        // becomes imageView, ivPagerNew imagePager, lySections indicatorLayout, pb progressBar,
        // rlContainer contentLayout, tvTitleNew titleView and tvUserName descriptionView, while
        // tvTitleSection and ivHeader fill headerView and placeholderView.
        return new NewsBinding((RelativeLayout) rootView, rootView.findViewById(R.id.tvTitleSection),
            rootView.findViewById(R.id.ivHeader), rootView.findViewById(R.id.ivNotification),
            rootView.findViewById(R.id.ivPagerNew), rootView.findViewById(R.id.lySections), rootView.findViewById(R.id.pb),
            rootView.findViewById(R.id.rlContainer), rootView.findViewById(R.id.tvTitleNew), rootView.findViewById(R.id.tvUserName));
    }
}
