/*
 * Binds the m_doctor_settings_dialog layout to an object holding its ConstraintLayout root, the
 * MButton btApply, the ImageView ivCloseDialog and two Spinners, spLocationDepartment and
 * spSpecialty. inflate passes the new tree to bind, which looks up the four views in that order
 * and constructs the object only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing resource. No listeners, adapters or selections are
 * set here; the fields only give callers typed access.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MButton;

/**
 * @noinspection ALL
 */
public final class MDoctorSettingsDialogBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MButton btApply;

    @NonNull
    public final ImageView ivCloseDialog;

    /**
     * Only the Spinner references are held; neither spinner gets an adapter or a selection in this
     * class.
     */
    @NonNull
    public final Spinner spLocationDepartment;

    @NonNull
    public final Spinner spSpecialty;

    private MDoctorSettingsDialogBinding(@NonNull ConstraintLayout rootView, @NonNull MButton btApply,
            @NonNull ImageView ivCloseDialog, @NonNull Spinner spLocationDepartment, @NonNull Spinner spSpecialty) {
        this.rootView = rootView;
        this.btApply = btApply;
        this.ivCloseDialog = ivCloseDialog;
        this.spLocationDepartment = spLocationDepartment;
        this.spSpecialty = spSpecialty;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MDoctorSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is inflated detached and without LayoutParams derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MDoctorSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind receives the dialog layout's own root rather
        // than the parent.
        View root = inflater.inflate(R.layout.m_doctor_settings_dialog, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MDoctorSettingsDialogBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            // The lookup order btApply, ivCloseDialog, spLocationDepartment, spSpecialty decides
            // which ID is reported when several are missing.
            id = R.id.btApply;
            MButton btApply = rootView.findViewById(id);
            if (btApply == null) {
                break missingId;
            }

            id = R.id.ivCloseDialog;
            ImageView ivCloseDialog = rootView.findViewById(id);
            if (ivCloseDialog == null) {
                break missingId;
            }

            id = R.id.spLocationDepartment;
            Spinner spLocationDepartment = rootView.findViewById(id);
            if (spLocationDepartment == null) {
                break missingId;
            }

            id = R.id.spSpecialty;
            Spinner spSpecialty = rootView.findViewById(id);
            if (spSpecialty == null) {
                break missingId;
            }

            // Reached only when all four views were found; the cast throws a ClassCastException if
            // the root is not a ConstraintLayout.
            return new MDoctorSettingsDialogBinding((ConstraintLayout) rootView, btApply, ivCloseDialog,
                    spLocationDepartment, spSpecialty);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
