/*
 * Binds row_m_refund_indication, a ConstraintLayout root with an ivImg image and a tvDescription
 * text view. inflate builds the tree, optionally adds it to a parent, and calls bind. bind finds
 * both children by id and passes them to the private constructor. A missing id aborts with a
 * NullPointerException naming it.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Other bindings also use the ivImg and tvDescription names, but each binding looks up its ids
 * only below its own root, so these fields only ever point into this layout's tree.
 */
public final class RowMRefundIndicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final MTextView tvDescription;

    /**
     * Private; reached only from bind once both views are found.
     */
    private RowMRefundIndicationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImg, @NonNull MTextView tvDescription) {
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvDescription = tvDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it before
     * bind runs.
     */
    @NonNull
    public static RowMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_m_refund_indication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two lookups, ivImg before tvDescription; if both are missing, the error names ivImg.
     */
    @NonNull
    public static RowMRefundIndicationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.ivImg;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; another class throws ClassCastException here
            // after both lookups pass.
            return new RowMRefundIndicationBinding((ConstraintLayout) rootView, ivImg,
                    tvDescription);
        }
        // For example, with ivImg present and tvDescription absent, id is R.id.tvDescription on
        // leaving the block, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
