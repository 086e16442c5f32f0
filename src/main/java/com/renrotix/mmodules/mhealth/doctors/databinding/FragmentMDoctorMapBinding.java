/*
 * Wraps the single map view of the doctor-map layout, whose root must be a FrameLayout for the
 * cast in bind() to succeed. inflate() builds the tree and calls bind(), which looks up the map by
 * id.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.mapbox.mapboxsdk.maps.MapView;

import com.renrotix.mmodules.mhealth.doctors.R;

/**
 * View binding of fragment_m_doctor_map: the map of the doctor's centres.
 */
public final class FragmentMDoctorMapBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapView mapView;

  private FragmentMDoctorMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapView = mapView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMDoctorMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the parent's layout params. Adding is done just below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_doctor_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMDoctorMapBinding bind(@NonNull View rootView) {
    return new FragmentMDoctorMapBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.mapView));
  }
}
