/*
 * Binds the layout_m_doctor_schedule layout, a ConstraintLayout root with lyContent,
 * tvEmptyShedule and tvNameClinic beneath it, into one object of final, non-null fields. inflate
 * passes the new tree to bind, which searches for the three views in that order. bind throws a
 * NullPointerException naming the first absent ID, and a root of another type fails the
 * ConstraintLayout cast.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * @noinspection ALL
 */
public final class LayoutMDoctorScheduleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout lyContent;

    /**
     * The field name matches R.id.tvEmptyShedule exactly; renaming the XML ID also requires
     * changing the lookup in bind.
     */
    @NonNull
    public final MTextView tvEmptyShedule;

    @NonNull
    public final MTextView tvNameClinic;

    private LayoutMDoctorScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout lyContent,
            @NonNull MTextView tvEmptyShedule, @NonNull MTextView tvNameClinic) {
        this.rootView = rootView;
        this.lyContent = lyContent;
        this.tvEmptyShedule = tvEmptyShedule;
        this.tvNameClinic = tvNameClinic;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind gets the ConstraintLayout root, not the
        // parent; parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.layout_m_doctor_schedule, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMDoctorScheduleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // Example: if lyContent and tvEmptyShedule exist but tvNameClinic does not, id ends as
        // R.id.tvNameClinic and the exception names that resource.
        missingId: {
            id = R.id.lyContent;
            LinearLayout lyContent = rootView.findViewById(id);
            if (lyContent == null) {
                break missingId;
            }

            id = R.id.tvEmptyShedule;
            MTextView tvEmptyShedule = rootView.findViewById(id);
            if (tvEmptyShedule == null) {
                break missingId;
            }

            id = R.id.tvNameClinic;
            MTextView tvNameClinic = rootView.findViewById(id);
            if (tvNameClinic == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; the ConstraintLayout cast throws a
            // ClassCastException here if the root has another type.
            return new LayoutMDoctorScheduleBinding((ConstraintLayout) rootView, lyContent, tvEmptyShedule,
                    tvNameClinic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
