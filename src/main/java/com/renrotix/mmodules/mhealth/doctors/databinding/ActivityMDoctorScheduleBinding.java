/*
 * Wraps the activity_m_doctor_schedule layout, whose root is itself a FragmentContainerView. With
 * no children to look up, bind just casts the root, and inflate builds the tree and passes it to
 * bind.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.renrotix.mmodules.mhealth.doctors.R;

/**
 * View binding of activity_m_doctor_schedule: the container holding the schedule search.
 */
public final class ActivityMDoctorScheduleBinding {
  @NonNull
  private final FragmentContainerView rootView;

  private ActivityMDoctorScheduleBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and added by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_m_doctor_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMDoctorScheduleBinding bind(@NonNull View rootView) {
    // A root of any other view type throws ClassCastException here.
    return new ActivityMDoctorScheduleBinding((FragmentContainerView) rootView);
  }
}
