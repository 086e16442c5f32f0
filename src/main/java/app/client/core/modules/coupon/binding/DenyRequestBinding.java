package app.client.core.modules.coupon.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * The views of fragment_cc_coupon_deny_request, which CCCouponDenyRequestFragment looks up. Its
 * listeners name them by role: nameText is tvName, couponText tvCoupon, dateText tvRequestedDate,
 * hourText tvRequestedHour, hourLayout the hour group, progressView pb, and commentaryLayout the
 * comment field that errors anchor to.
 */
public final class DenyRequestBinding {
    private final NestedScrollView rootView;
    public final MButton btCancel;
    public final MEditText etCommentary;
    public final MEditText commentaryLayout;
    public final MTextView nameText;
    public final MTextView couponText;
    public final MTextView dateText;
    public final MTextView hourText;
    public final Group hourLayout;
    public final MProgressBarLayout progressView;

    public DenyRequestBinding(NestedScrollView rootView, MTextView mTextView2, MTextView mTextView4, MButton btCancel,
                              MEditText etCommentary, Group groupHour, NestedScrollView scrollView, MProgressBarLayout pb,
                              MTextView tvCoupon, MTextView tvHourTitle, MTextView tvName, MTextView tvRequestedDate,
                              MTextView tvRequestedHour, View view) {
        this.rootView = rootView;
        this.btCancel = btCancel;
        this.etCommentary = etCommentary;
        this.commentaryLayout = etCommentary;
        this.nameText = tvName;
        this.couponText = tvCoupon;
        this.dateText = tvRequestedDate;
        this.hourText = tvRequestedHour;
        this.hourLayout = groupHour;
        this.progressView = pb;
    }

    public NestedScrollView getRoot() {
        return rootView;
    }
}
