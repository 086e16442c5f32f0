/*
 * Binds row_m_refund_functionality, a MaterialCardView root with an inner ConstraintLayout named
 * container plus ivImg, pbImg and tvTitle. inflate builds the tree and calls bind. bind finds the
 * four children by id in field order and passes them to the private constructor. Any id not found
 * stops the lookups and raises a NullPointerException naming it.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Has the same fields as RowMRefundFormBinding plus container. Unlike the container fields of the
 * fragment bindings, this one is a looked-up child, not the root.
 */
public final class RowMRefundFunctionalityBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Found by R.id.container, so it is a different view from getRoot(), which returns the card.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final ProgressBar pbImg;

    @NonNull
    public final MTextView tvTitle;

    /**
     * Private; bind calls it only after all four views are found.
     */
    private RowMRefundFunctionalityBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout container, @NonNull ImageView ivImg,
            @NonNull ProgressBar pbImg, @NonNull MTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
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
    public static RowMRefundFunctionalityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; with false, parent only supplies
     * layout params for the card.
     */
    @NonNull
    public static RowMRefundFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_m_refund_functionality, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up container, ivImg, pbImg and tvTitle in that order below the passed root.
     */
    @NonNull
    public static RowMRefundFunctionalityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            // container is checked first, so a tree missing both it and tvTitle reports container.
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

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

            // Cast last: a root that is not a MaterialCardView fails with ClassCastException only
            // after all four lookups pass.
            return new RowMRefundFunctionalityBinding((MaterialCardView) rootView, container, ivImg,
                    pbImg, tvTitle);
        }
        // For example, if only tvTitle is absent, id is R.id.tvTitle when the block ends, and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
