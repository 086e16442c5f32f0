/*
 * Binds the fragment_m_medical_hours layout to an object holding its NestedScrollView root and the
 * LinearLayout lyContent found beneath it. inflate builds the tree and passes it to bind. bind
 * throws a NullPointerException naming lyContent if that ID is absent, and a ClassCastException if
 * the root is not a NestedScrollView.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.renrotix.mmodules.mhealth.doctors.R;

/**
 * @noinspection ALL
 */
public final class FragmentMMedicalHoursBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Only lyContent itself is looked up; bind checks nothing inside it, so its children get no
     * fields here.
     */
    @NonNull
    public final LinearLayout lyContent;

    private FragmentMMedicalHoursBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout lyContent) {
        this.rootView = rootView;
        this.lyContent = lyContent;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMMedicalHoursBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMMedicalHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind gets the layout's own root; parent only
        // supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_m_medical_hours, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMMedicalHoursBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.lyContent;
            LinearLayout lyContent = rootView.findViewById(id);
            if (lyContent == null) {
                break missingId;
            }

            // Reached only when lyContent was found; a root of another type fails this cast with a
            // ClassCastException.
            return new FragmentMMedicalHoursBinding((NestedScrollView) rootView, lyContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
