/*
 * Binds the layout_m_day_schedule layout, whose root is a ConstraintLayout, to an object that
 * exposes that root twice, as the private rootView and as the public clContent. It also holds the
 * FlexboxLayout flSchedule and the text view tvNameDay. bind casts the root first, then finds
 * flSchedule and tvNameDay in that order. It throws a NullPointerException naming the first
 * missing ID.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * @noinspection ALL
 */
public final class LayoutMDayScheduleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, so changes made through clContent and through getRoot
     * affect one view.
     */
    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final FlexboxLayout flSchedule;

    @NonNull
    public final MTextView tvNameDay;

    private LayoutMDayScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
            @NonNull FlexboxLayout flSchedule, @NonNull MTextView tvNameDay) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.flSchedule = flSchedule;
        this.tvNameDay = tvNameDay;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMDayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMDayScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind receives the layout's own root; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_m_day_schedule, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMDayScheduleBinding bind(@NonNull View rootView) {
        // The root view itself is the clContent layout.
        ConstraintLayout clContent = (ConstraintLayout) rootView;
        // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws a
        // ClassCastException before flSchedule is searched for, unlike the bindings that cast only
        // at construction.
        int id;
        missingId: {
            // If both children are missing, only flSchedule is reported, because its lookup runs
            // first and breaks out of the block.
            id = R.id.flSchedule;
            FlexboxLayout flSchedule = rootView.findViewById(id);
            if (flSchedule == null) {
                break missingId;
            }

            id = R.id.tvNameDay;
            MTextView tvNameDay = rootView.findViewById(id);
            if (tvNameDay == null) {
                break missingId;
            }

            return new LayoutMDayScheduleBinding((ConstraintLayout) rootView, clContent, flSchedule, tvNameDay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
