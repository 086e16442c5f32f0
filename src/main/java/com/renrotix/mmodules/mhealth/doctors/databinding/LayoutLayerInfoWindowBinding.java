/*
 * Binds the layout_layer_info_window layout to an object holding its BubbleLayout root, a Mapbox
 * SDK view class, and two text views, infoWindowDescription and infoWindowTitle. inflate passes
 * the new tree to bind, which looks up the description before the title. A missing view stops
 * construction with a NullPointerException carrying the resource name of the first one absent.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.annotations.BubbleLayout;
import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * @noinspection ALL
 */
public final class LayoutLayerInfoWindowBinding {
    @NonNull
    private final BubbleLayout rootView;

    /**
     * The field names are camelCase forms of the snake_case IDs that bind looks up, such as
     * info_window_description, so searching the layout XML for the field name will not find the
     * view.
     */
    @NonNull
    public final MTextView infoWindowDescription;

    @NonNull
    public final MTextView infoWindowTitle;

    private LayoutLayerInfoWindowBinding(@NonNull BubbleLayout rootView, @NonNull MTextView infoWindowDescription,
            @NonNull MTextView infoWindowTitle) {
        this.rootView = rootView;
        this.infoWindowDescription = infoWindowDescription;
        this.infoWindowTitle = infoWindowTitle;
    }

    @NonNull
    public BubbleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLayerInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLayerInfoWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that bind receives the BubbleLayout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_layer_info_window, parent, false);
        // With attachToParent true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLayerInfoWindowBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view so its ID can be reported.
        int id;
        missingId: {
            id = R.id.info_window_description;
            MTextView infoWindowDescription = rootView.findViewById(id);
            if (infoWindowDescription == null) {
                break missingId;
            }

            id = R.id.info_window_title;
            MTextView infoWindowTitle = rootView.findViewById(id);
            if (infoWindowTitle == null) {
                break missingId;
            }

            // Reached only after both lookups succeed; a root that is not a BubbleLayout fails
            // here with a ClassCastException.
            return new LayoutLayerInfoWindowBinding((BubbleLayout) rootView, infoWindowDescription, infoWindowTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
