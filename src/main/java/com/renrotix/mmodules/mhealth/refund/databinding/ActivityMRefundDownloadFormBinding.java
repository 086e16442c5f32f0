/*
 * Wraps the activity_m_refund_download_form layout, a ConstraintLayout root with one
 * FragmentContainerView, in an object holding both views. Either inflate overload builds the views
 * and returns the result of bind. bind can also be used on an existing view, and it throws a
 * NullPointerException naming R.id.nav_host_fragment if that container is missing.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;

public final class ActivityMRefundDownloadFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMRefundDownloadFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMRefundDownloadFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMRefundDownloadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching follows by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_m_refund_download_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMRefundDownloadFormBinding bind(@NonNull View rootView) {
    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = rootView.findViewById(id);
    if (navHostFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the root to be a ConstraintLayout, or this cast throws ClassCastException.
    return new ActivityMRefundDownloadFormBinding((ConstraintLayout) rootView, navHostFragment);
  }
}
