/*
 * Holds typed references to the views of the refund form layout, so callers reach each view
 * without repeated findViewById calls. A caller gets an instance through inflate, which builds the
 * tree from fragment_m_refund_form and hands its root to bind. A caller can also call bind
 * directly on a tree that is already inflated. bind looks up every required view by id in a fixed
 * order, and the private constructor stores them in final fields. If any lookup fails, no binding
 * is created and a NullPointerException names the first missing id; the RelativeLayout root also
 * serves as rlContainer.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.mmodules.mhealth.refund.utils.MRefundAttachedLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was made from; inflating again yields a new binding.
 */
public final class FragmentMRefundFormBinding implements ViewBinding {
    /**
     * The tree's top view. bind casts the passed view to RelativeLayout only after the earlier
     * lookups succeed, so a root of another class fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each MTextView-typed field, including the ten numbered ones, is filled from the id of the
     * same name in bind; the names are kept exactly as the ids spell them.
     */
    @NonNull
    public final MTextView MTextView;

    @NonNull
    public final MTextView MTextView1;

    @NonNull
    public final MTextView MTextView13;

    @NonNull
    public final MTextView MTextView2;

    @NonNull
    public final MTextView MTextView3;

    @NonNull
    public final MTextView MTextView4;

    @NonNull
    public final MTextView MTextView5;

    @NonNull
    public final MTextView MTextView6;

    @NonNull
    public final MTextView MTextView8;

    @NonNull
    public final MTextView MTextView9;

    /**
     * atForm and atMedicalBill share the MRefundAttachedLayout type but are separate views, each
     * found by its own id.
     */
    @NonNull
    public final MRefundAttachedLayout atForm;

    @NonNull
    public final MRefundAttachedLayout atMedicalBill;

    @NonNull
    public final MButton btSend;

    @NonNull
    public final MEditText etAttentionCity;

    @NonNull
    public final MEditText etEmail;

    @NonNull
    public final LinearLayout lyParameter;

    @NonNull
    public final MProgressBarLayout pb;

    /**
     * Not a looked-up child: bind stores the root itself here, so this is the same instance
     * getRoot() returns.
     */
    @NonNull
    public final RelativeLayout rlContainer;

    @NonNull
    public final Spinner spAttentionType;

    @NonNull
    public final Spinner spTypeRefund;

    @NonNull
    public final MTextView tvDate;

    /**
     * Private, so bind is the only way to build an instance, and bind calls this only after every
     * view has been checked as non-null.
     */
    private FragmentMRefundFormBinding(@NonNull RelativeLayout rootView, @NonNull MTextView MTextView,
            @NonNull MTextView MTextView1, @NonNull MTextView MTextView13, @NonNull MTextView MTextView2,
            @NonNull MTextView MTextView3, @NonNull MTextView MTextView4, @NonNull MTextView MTextView5,
            @NonNull MTextView MTextView6, @NonNull MTextView MTextView8, @NonNull MTextView MTextView9,
            @NonNull MRefundAttachedLayout atForm, @NonNull MRefundAttachedLayout atMedicalBill,
            @NonNull MButton btSend, @NonNull MEditText etAttentionCity, @NonNull MEditText etEmail,
            @NonNull LinearLayout lyParameter, @NonNull MProgressBarLayout pb,
            @NonNull RelativeLayout rlContainer, @NonNull Spinner spAttentionType,
            @NonNull Spinner spTypeRefund, @NonNull MTextView tvDate) {
        this.rootView = rootView;
        this.MTextView = MTextView;
        this.MTextView1 = MTextView1;
        this.MTextView13 = MTextView13;
        this.MTextView2 = MTextView2;
        this.MTextView3 = MTextView3;
        this.MTextView4 = MTextView4;
        this.MTextView5 = MTextView5;
        this.MTextView6 = MTextView6;
        this.MTextView8 = MTextView8;
        this.MTextView9 = MTextView9;
        this.atForm = atForm;
        this.atMedicalBill = atMedicalBill;
        this.btSend = btSend;
        this.etAttentionCity = etAttentionCity;
        this.etEmail = etEmail;
        this.lyParameter = lyParameter;
        this.pb = pb;
        this.rlContainer = rlContainer;
        this.spAttentionType = spAttentionType;
        this.spTypeRefund = spTypeRefund;
        this.tvDate = tvDate;
    }

    /**
     * Returns the same object as rlContainer.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflate(inflater, null, false): the root is built without a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentMRefundFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the inflater build layout params for the root
     * from parent while leaving the attach step to this method. When attachToParent is true,
     * parent must be non-null because addView is called on it. The view is added before bind runs,
     * so if an id is missing, the exception comes after the root is already in parent.
     */
    @NonNull
    public static FragmentMRefundFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_m_refund_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree already inflated from this layout. findViewById searches the root and all
     * its descendants, so nested views are found too. The lookups run in field order and stop at
     * the first null.
     */
    @NonNull
    public static FragmentMRefundFormBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported below.
        int id;
        missingId: {
            id = R.id.MTextView;
            MTextView MTextView = rootView.findViewById(id);
            if (MTextView == null) {
                break missingId;
            }

            id = R.id.MTextView1;
            MTextView MTextView1 = rootView.findViewById(id);
            if (MTextView1 == null) {
                break missingId;
            }

            id = R.id.MTextView13;
            MTextView MTextView13 = rootView.findViewById(id);
            if (MTextView13 == null) {
                break missingId;
            }

            id = R.id.MTextView2;
            MTextView MTextView2 = rootView.findViewById(id);
            if (MTextView2 == null) {
                break missingId;
            }

            id = R.id.MTextView3;
            MTextView MTextView3 = rootView.findViewById(id);
            if (MTextView3 == null) {
                break missingId;
            }

            id = R.id.MTextView4;
            MTextView MTextView4 = rootView.findViewById(id);
            if (MTextView4 == null) {
                break missingId;
            }

            id = R.id.MTextView5;
            MTextView MTextView5 = rootView.findViewById(id);
            if (MTextView5 == null) {
                break missingId;
            }

            id = R.id.MTextView6;
            MTextView MTextView6 = rootView.findViewById(id);
            if (MTextView6 == null) {
                break missingId;
            }

            id = R.id.MTextView8;
            MTextView MTextView8 = rootView.findViewById(id);
            if (MTextView8 == null) {
                break missingId;
            }

            id = R.id.MTextView9;
            MTextView MTextView9 = rootView.findViewById(id);
            if (MTextView9 == null) {
                break missingId;
            }

            id = R.id.atForm;
            MRefundAttachedLayout atForm = rootView.findViewById(id);
            if (atForm == null) {
                break missingId;
            }

            id = R.id.atMedicalBill;
            MRefundAttachedLayout atMedicalBill = rootView.findViewById(id);
            if (atMedicalBill == null) {
                break missingId;
            }

            id = R.id.btSend;
            MButton btSend = rootView.findViewById(id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.etAttentionCity;
            MEditText etAttentionCity = rootView.findViewById(id);
            if (etAttentionCity == null) {
                break missingId;
            }

            id = R.id.etEmail;
            MEditText etEmail = rootView.findViewById(id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.lyParameter;
            LinearLayout lyParameter = rootView.findViewById(id);
            if (lyParameter == null) {
                break missingId;
            }

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            // No lookup here, because the container is the root itself; the cast shares the root's
            // type requirement with the return statement below.
            RelativeLayout rlContainer = (RelativeLayout) rootView;

            id = R.id.spAttentionType;
            Spinner spAttentionType = rootView.findViewById(id);
            if (spAttentionType == null) {
                break missingId;
            }

            id = R.id.spTypeRefund;
            Spinner spTypeRefund = rootView.findViewById(id);
            if (spTypeRefund == null) {
                break missingId;
            }

            id = R.id.tvDate;
            MTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so each @NonNull field is
            // filled. This cast and the one for rlContainer refer to the same root object.
            return new FragmentMRefundFormBinding((RelativeLayout) rootView, MTextView, MTextView1,
                    MTextView13, MTextView2, MTextView3, MTextView4, MTextView5, MTextView6,
                    MTextView8, MTextView9, atForm, atMedicalBill, btSend, etAttentionCity, etEmail,
                    lyParameter, pb, rlContainer, spAttentionType, spTypeRefund, tvDate);
        }
        // id still holds the value assigned just before the failing break. For example, if etEmail
        // is absent but every earlier view exists, id is R.id.etEmail, and the message ends with
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
