/*
 * Holds the views of one coupon request's detail under a FrameLayout root. inflate always inflates
 * detached, adds the root to parent itself when asked, and passes each findViewById result
 * straight to the private constructor. No lookup is checked, so a missing id leaves its field null
 * rather than failing. There is no separate bind, so the only way to build this binding is
 * inflate.
 */
package app.client.core.modules.coupon.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renrotix.cajacusco.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Binds fragment_cc_coupon_my_transaction, the detail of one of my requests. The cancel button is
 * named both btCancel (by the screen) and buttonCancel (by its observer).
 */
public final class CouponTransactionBinding {
    private final FrameLayout rootView;
    public final View containerLayout;
    public final MTextView textCoupon;
    public final MTextView textState;
    public final MTextView textDate;
    public final View layoutHour;
    public final MTextView textHour;
    public final MTextView textDateCreate;
    public final MTextView labelReasonRejection;
    public final MTextView textReasonRejection;
    public final MButton btCancel;
    public final MButton buttonCancel;
    public final MProgressBarLayout loadingView;

    private CouponTransactionBinding(FrameLayout rootView, View containerLayout, MTextView textCoupon, MTextView textState,
                                     MTextView textDate, View layoutHour, MTextView textHour, MTextView textDateCreate,
                                     MTextView labelReasonRejection, MTextView textReasonRejection, MButton btCancel,
                                     MProgressBarLayout loadingView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.textCoupon = textCoupon;
        this.textState = textState;
        this.textDate = textDate;
        this.layoutHour = layoutHour;
        this.textHour = textHour;
        this.textDateCreate = textDateCreate;
        this.labelReasonRejection = labelReasonRejection;
        this.textReasonRejection = textReasonRejection;
        this.btCancel = btCancel;
        // buttonCancel gets no parameter or lookup of its own; it holds the btCancel object, so a
        // listener set through one name replaces one set through the other.
        this.buttonCancel = btCancel;
        this.loadingView = loadingView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static CouponTransactionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout's own root instead of
        // parent, which the cast below needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_cc_coupon_my_transaction, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        // The cast fails with ClassCastException unless the layout root is a FrameLayout; every
        // other result is stored as found, null included.
        return new CouponTransactionBinding((FrameLayout) root, root.findViewById(R.id.containerLayout),
            root.findViewById(R.id.textCoupon), root.findViewById(R.id.textState), root.findViewById(R.id.textDate),
            root.findViewById(R.id.layoutHour), root.findViewById(R.id.textHour), root.findViewById(R.id.textDateCreate),
            root.findViewById(R.id.labelReasonRejection), root.findViewById(R.id.textReasonRejection),
            root.findViewById(R.id.btCancel), root.findViewById(R.id.loadingView));
    }
}
