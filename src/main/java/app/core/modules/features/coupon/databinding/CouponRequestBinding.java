/*
 * Holds the views of the coupon request form under a FrameLayout root. bind passes thirteen
 * findViewById results unchecked to the private constructor, so a missing id leaves its field
 * null. Several public fields get no lookup of their own: the constructor copies one argument into
 * two or three fields, so each such group is one view. There is no inflate, so callers supply an
 * already inflated root.
 */
package app.core.modules.features.coupon.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Binds fragment_cc_coupon_request. The screen and its listeners name some views twice: tvDate is
 * also dateField and selectedDateText, tvHour is timeField, btSend is requestButton.
 */
public final class CouponRequestBinding {
    private final FrameLayout rootView;
    public final View contentLayout;
    public final ImageView ivHeader;
    public final ProgressBar pbHeader;
    public final MTextView nameText;
    public final MTextView quantityText;
    public final MTextView validityText;
    public final MTextView tvDate;
    public final MTextView dateField;
    public final MTextView selectedDateText;
    public final View timeLayout;
    public final MTextView tvHour;
    public final MTextView timeField;
    public final MTextView tvTerms;
    public final MButton btSend;
    public final MButton requestButton;
    public final View errorAnchor;
    public final MProgressBarLayout loadingView;

    private CouponRequestBinding(FrameLayout rootView, View contentLayout, ImageView ivHeader, ProgressBar pbHeader,
                                 MTextView nameText, MTextView quantityText, MTextView validityText, MTextView tvDate,
                                 View timeLayout, MTextView tvHour, MTextView tvTerms, MButton btSend, View errorAnchor,
                                 MProgressBarLayout loadingView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.ivHeader = ivHeader;
        this.pbHeader = pbHeader;
        this.nameText = nameText;
        this.quantityText = quantityText;
        this.validityText = validityText;
        this.tvDate = tvDate;
        // Both aliases take the tvDate object, so text set through any of the three names shows in
        // the same view.
        this.dateField = tvDate;
        this.selectedDateText = tvDate;
        this.timeLayout = timeLayout;
        this.tvHour = tvHour;
        // timeField is tvHour itself: hiding or filling one hides or fills the other.
        this.timeField = tvHour;
        this.tvTerms = tvTerms;
        this.btSend = btSend;
        // One button under two names; a click listener set through either replaces the other's.
        this.requestButton = btSend;
        this.errorAnchor = errorAnchor;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CouponRequestBinding bind(View root) {
        // A root other than a FrameLayout fails with ClassCastException; each lookup is stored as
        // found.
        return new CouponRequestBinding((FrameLayout) root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.ivHeader),
            root.findViewById(R.id.pbHeader), root.findViewById(R.id.nameText), root.findViewById(R.id.quantityText),
            root.findViewById(R.id.validityText), root.findViewById(R.id.tvDate), root.findViewById(R.id.timeLayout),
            root.findViewById(R.id.tvHour), root.findViewById(R.id.tvTerms), root.findViewById(R.id.btSend),
            root.findViewById(R.id.errorAnchor), root.findViewById(R.id.loadingView));
    }
}
