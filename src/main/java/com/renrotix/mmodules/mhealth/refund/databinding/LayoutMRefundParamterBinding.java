/*
 * Binds layout_m_refund_paramter, a LinearLayout root with a nested lyAttached LinearLayout and a
 * tvCategory text view. inflate builds the tree, optionally attaches it, and then calls bind. bind
 * finds both children by id and passes them, with the cast root, to the private constructor. A
 * missing id ends in a NullPointerException naming it.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Class and layout names are spelled paramter, and code that refers to them must use that
 * spelling.
 */
public final class LayoutMRefundParamterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lyAttached;

    @NonNull
    public final MTextView tvCategory;

    /**
     * Private; reached only from bind after both lookups succeed.
     */
    private LayoutMRefundParamterBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lyAttached, @NonNull MTextView tvCategory) {
        this.rootView = rootView;
        this.lyAttached = lyAttached;
        this.tvCategory = tvCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMRefundParamterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; with false, the root is only sized
     * against parent and not added.
     */
    @NonNull
    public static LayoutMRefundParamterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_m_refund_paramter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Two lookups, lyAttached first and then tvCategory. If both views are missing, only
     * lyAttached is named, because the block is left at the first null.
     */
    @NonNull
    public static LayoutMRefundParamterBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.lyAttached;
            LinearLayout lyAttached = rootView.findViewById(id);
            if (lyAttached == null) {
                break missingId;
            }

            id = R.id.tvCategory;
            MTextView tvCategory = rootView.findViewById(id);
            if (tvCategory == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other class fails here with ClassCastException
            // after both lookups pass.
            return new LayoutMRefundParamterBinding((LinearLayout) rootView, lyAttached,
                    tvCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
