/*
 * Binds the views of fragment_m_refund_indication, whose NestedScrollView root also serves as the
 * nsContainer field. inflate builds the tree and calls bind. bind looks up btNext, ivImg, pb,
 * pbImg, rvIndication, tvDescription and tvSubTitle in that order and hands them to the private
 * constructor. The first missing id stops the lookups and is reported in a NullPointerException,
 * so no binding exists for an incomplete tree.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMRefundIndicationBinding implements ViewBinding {
    /**
     * Same instance as nsContainer; both come from casting the one view passed to bind.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MButton btNext;

    @NonNull
    public final ImageView ivImg;

    /**
     * Set from the root itself rather than from a lookup, so no missing-id check covers it.
     */
    @NonNull
    public final NestedScrollView nsContainer;

    @NonNull
    public final MProgressBarLayout pb;

    @NonNull
    public final ProgressBar pbImg;

    @NonNull
    public final RecyclerView rvIndication;

    @NonNull
    public final MTextView tvDescription;

    @NonNull
    public final MTextView tvSubTitle;

    /**
     * Private; only bind calls it, after all seven lookups have succeeded.
     */
    private FragmentMRefundIndicationBinding(@NonNull NestedScrollView rootView,
            @NonNull MButton btNext, @NonNull ImageView ivImg, @NonNull NestedScrollView nsContainer,
            @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImg,
            @NonNull RecyclerView rvIndication, @NonNull MTextView tvDescription,
            @NonNull MTextView tvSubTitle) {
        this.rootView = rootView;
        this.btNext = btNext;
        this.ivImg = ivImg;
        this.nsContainer = nsContainer;
        this.pb = pb;
        this.pbImg = pbImg;
        this.rvIndication = rvIndication;
        this.tvDescription = tvDescription;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, and the root is added to it before
     * bind's lookups run. With false, parent only supplies layout params for the root.
     */
    @NonNull
    public static FragmentMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_m_refund_indication, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a NestedScrollView. The cast for nsContainer runs after btNext and ivImg
     * are found, so a tree of the wrong root type that has those two views fails with
     * ClassCastException, not the missing-view error.
     */
    @NonNull
    public static FragmentMRefundIndicationBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.btNext;
            MButton btNext = rootView.findViewById(id);
            if (btNext == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // No id check: the container is the root, and this cast ties nsContainer to the root
            // instance.
            NestedScrollView nsContainer = (NestedScrollView) rootView;

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.pbImg;
            ProgressBar pbImg = rootView.findViewById(id);
            if (pbImg == null) {
                break missingId;
            }

            id = R.id.rvIndication;
            RecyclerView rvIndication = rootView.findViewById(id);
            if (rvIndication == null) {
                break missingId;
            }

            id = R.id.tvDescription;
            MTextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            MTextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Reached only once every lookup above has found its view.
            return new FragmentMRefundIndicationBinding((NestedScrollView) rootView, btNext, ivImg,
                    nsContainer, pb, pbImg, rvIndication, tvDescription, tvSubTitle);
        }
        // For example, if rvIndication is absent, id is R.id.rvIndication when the block is left,
        // so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
