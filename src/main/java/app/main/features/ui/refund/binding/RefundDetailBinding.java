/*
 * Holds eleven views that the caller hands in rather than views found by id. The public
 * constructor does no lookup and keeps no root, so the caller must hold the root itself.
 */
package app.main.features.ui.refund.binding;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * The views of fragment_cc_refund_detail that CCRefundDetailFragment fills: the request's values, its
 * documents and the reject reason. The other views are taken in the constructor's order and not kept.
 */
public final class RefundDetailBinding {

    /**
     * A constraint Group, so a visibility set on it applies to every view it references at once.
     */
    public final Group groupReason;
    public final RecyclerView rvDocument;
    public final MTextView tvCC;
    public final MTextView tvCCI;
    public final MTextView tvCity;
    public final MTextView tvDateStart;
    public final MTextView tvPhone;
    public final MTextView tvReason;
    public final MTextView tvTotal;
    public final MTextView tvTypeAttention;
    public final MTextView tvTypeRefund;

    /**
     * Parameters are matched by position only. With 19 MTextView parameters, passing two of them
     * swapped still compiles and fills the wrong field, so callers must follow this exact order.
     */
    public RefundDetailBinding(NestedScrollView rootLayout, MTextView mTextView1, MTextView mTextView10,
                               MTextView mTextView11, MTextView mTextView12, MTextView mTextView2, MTextView mTextView3,
                               MTextView mTextView4, MTextView mTextView5, MTextView mTextView6, MTextView mTextView9,
                               Group groupReason, NestedScrollView scrollView, MProgressBarLayout pb, RecyclerView rvDocument,
                               MTextView tvCC, MTextView tvCCI, MTextView tvCity, MTextView tvDateStart, MTextView tvPhone,
                               MTextView tvReason, MTextView tvTotal, MTextView tvTypeAttention, MTextView tvTypeRefund,
                               View view1, View view10, View view2, View view3, View view4, View view5, View view6,
                               View view8, View view9) {
        // Only these eleven arguments are stored; the root, the scroll view, the progress bar and
        // the 19 numbered views are dropped when the constructor returns.
        this.groupReason = groupReason;
        this.rvDocument = rvDocument;
        this.tvCC = tvCC;
        this.tvCCI = tvCCI;
        this.tvCity = tvCity;
        this.tvDateStart = tvDateStart;
        this.tvPhone = tvPhone;
        this.tvReason = tvReason;
        this.tvTotal = tvTotal;
        this.tvTypeAttention = tvTypeAttention;
        this.tvTypeRefund = tvTypeRefund;
    }
}
