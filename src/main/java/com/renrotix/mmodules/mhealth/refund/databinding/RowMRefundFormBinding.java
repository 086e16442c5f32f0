/*
 * Binds row_m_refund_form, whose MaterialCardView root carries an image, a ProgressBar and a
 * title. inflate creates the tree and passes it to bind. bind finds ivImg, pbImg and tvTitle by id
 * in that order and hands them, with the root, to the private constructor. The first id not found
 * is reported in a NullPointerException, so callers get either a full binding or none.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMRefundFormBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ProgressBar pbImg;

    @NonNull
    public final MTextView tvTitle;

    /**
     * Private; only bind creates instances, once all three views are found.
     */
    private RowMRefundFormBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImg,
            @NonNull ProgressBar pbImg, @NonNull MTextView tvTitle) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.pbImg = pbImg;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMRefundFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false lets the inflater size the card from parent's
     * layout params without adding it. With true, parent must be non-null, since addView is called
     * on it.
     */
    @NonNull
    public static RowMRefundFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_m_refund_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the card itself as rootView; the three children are looked up in field order, and
     * the first null stops the search.
     */
    @NonNull
    public static RowMRefundFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.ivImg;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.pbImg;
            ProgressBar pbImg = rootView.findViewById(id);
            if (pbImg == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Cast last: a tree with all three ids but a root that is not a MaterialCardView
            // throws ClassCastException here.
            return new RowMRefundFormBinding((MaterialCardView) rootView, ivImg, pbImg, tvTitle);
        }
        // For example, if ivImg exists but pbImg does not, id is R.id.pbImg on leaving the block,
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
