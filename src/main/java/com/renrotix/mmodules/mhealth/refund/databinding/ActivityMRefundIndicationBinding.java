/*
 * Wraps the activity_m_refund_indication layout, a ConstraintLayout root holding one
 * FragmentContainerView, in an object exposing both. Both inflate overloads end in bind, which
 * accepts any view already built from this layout. If R.id.nav_host_fragment is not found, bind
 * throws a NullPointerException naming it.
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

public final class ActivityMRefundIndicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMRefundIndicationBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMRefundIndicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the manual addView below needs it non-null.
    View root = inflater.inflate(R.layout.activity_m_refund_indication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMRefundIndicationBinding bind(@NonNull View rootView) {
    int id = R.id.nav_host_fragment;
    FragmentContainerView navHostFragment = rootView.findViewById(id);
    if (navHostFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any type other than ConstraintLayout throws ClassCastException here.
    return new ActivityMRefundIndicationBinding((ConstraintLayout) rootView, navHostFragment);
  }
}
