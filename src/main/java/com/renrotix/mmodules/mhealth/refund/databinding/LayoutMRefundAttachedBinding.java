/*
 * Binds the views of layout_m_refund_attached: a ConstraintLayout root holding ivDeleteAttached,
 * lyAttached and three text views. Callers inflate it, optionally adding it to a parent, or bind a
 * tree that already exists. bind checks the five ids in order and stores the views in final fields
 * through the private constructor. A missing id raises a NullPointerException naming it, so a
 * binding is only ever returned whole.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * getRoot is the only access to the root view; unlike the fragment bindings, no public field
 * duplicates it.
 */
public final class LayoutMRefundAttachedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDeleteAttached;

    @NonNull
    public final LinearLayout lyAttached;

    @NonNull
    public final MTextView tvAttached;

    @NonNull
    public final MTextView tvDescription;

    @NonNull
    public final MTextView tvTitle;

    /**
     * Private; bind reaches it only after all five views are found, so no field is ever null.
     */
    private LayoutMRefundAttachedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivDeleteAttached, @NonNull LinearLayout lyAttached,
            @NonNull MTextView tvAttached, @NonNull MTextView tvDescription,
            @NonNull MTextView tvTitle) {
        this.rootView = rootView;
        this.ivDeleteAttached = ivDeleteAttached;
        this.lyAttached = lyAttached;
        this.tvAttached = tvAttached;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMRefundAttachedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * root joins parent before bind checks its children.
     */
    @NonNull
    public static LayoutMRefundAttachedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_m_refund_attached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree whose passed root is the ConstraintLayout built from this layout. The
     * children are searched anywhere below that root, in field order.
     */
    @NonNull
    public static LayoutMRefundAttachedBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.ivDeleteAttached;
            ImageView ivDeleteAttached = rootView.findViewById(id);
            if (ivDeleteAttached == null) {
                break missingId;
            }

            id = R.id.lyAttached;
            LinearLayout lyAttached = rootView.findViewById(id);
            if (lyAttached == null) {
                break missingId;
            }

            id = R.id.tvAttached;
            MTextView tvAttached = rootView.findViewById(id);
            if (tvAttached == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast comes last, so a tree with all five ids but a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new LayoutMRefundAttachedBinding((ConstraintLayout) rootView, ivDeleteAttached,
                    lyAttached, tvAttached, tvDescription, tvTitle);
        }
        // For example, with ivDeleteAttached present and lyAttached absent, the block exits after
        // the second lookup and the message names lyAttached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
