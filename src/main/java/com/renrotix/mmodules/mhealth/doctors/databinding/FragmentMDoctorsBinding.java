/*
 * Binds the fragment_m_doctors layout to an object holding its NestedScrollView root and three
 * descendant views: etSearch, pb and rvDoctors. inflate builds the tree and passes it to bind,
 * which finds the views by ID in that order. It throws a NullPointerException naming the first one
 * missing, and the cast throws a ClassCastException if the root is another type.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MEditText;

/**
 * @noinspection ALL
 */
public final class FragmentMDoctorsBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final MEditText etSearch;

    @NonNull
    public final MProgressBarLayout pb;

    @NonNull
    public final RecyclerView rvDoctors;

    /**
     * Private: only bind creates instances, and only after confirming that every argument is
     * non-null.
     */
    private FragmentMDoctorsBinding(@NonNull NestedScrollView rootView, @NonNull MEditText etSearch,
            @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvDoctors) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.pb = pb;
        this.rvDoctors = rvDoctors;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMDoctorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind receives the inflated root, not the parent; a
        // given parent only supplies LayoutParams.
        View root = inflater.inflate(R.layout.fragment_m_doctors, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMDoctorsBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        // Example: in a layout without pb, etSearch is found, id is set to R.id.pb, the block
        // breaks, and the message names pb; rvDoctors is never searched for.
        missingId: {
            id = R.id.etSearch;
            MEditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.pb;
            MProgressBarLayout pb = rootView.findViewById(id);
            if (pb == null) {
                break missingId;
            }

            id = R.id.rvDoctors;
            RecyclerView rvDoctors = rootView.findViewById(id);
            if (rvDoctors == null) {
                break missingId;
            }

            return new FragmentMDoctorsBinding((NestedScrollView) rootView, etSearch, pb, rvDoctors);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
