/*
 * Wraps the activity_m_doctors layout, whose root is a FragmentContainerView. bind performs no ID
 * lookups and only casts the root, which inflate supplies after building the tree.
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
 * View binding of activity_m_doctors: the navigation host of the doctors' list and detail.
 */
public final class ActivityMDoctorsBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance.
   */
  private ActivityMDoctorsBinding(@NonNull FragmentContainerView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMDoctorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMDoctorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and requires a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_m_doctors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMDoctorsBinding bind(@NonNull View rootView) {
    // This throws ClassCastException if the root is not a FragmentContainerView.
    return new ActivityMDoctorsBinding((FragmentContainerView) rootView);
  }
}
