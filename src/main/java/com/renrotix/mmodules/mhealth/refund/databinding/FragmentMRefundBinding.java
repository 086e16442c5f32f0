/*
 * Wraps the fragment_m_refund layout in an object whose root is a ConstraintLayout holding an
 * MProgressBarLayout and a RecyclerView. bind takes the root as both getRoot() and clContainer,
 * then looks up the two children by id. A missing child stops binding with a NullPointerException
 * naming it.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class FragmentMRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvSubFunctionality;

  private FragmentMRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvSubFunctionality) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvSubFunctionality = rvSubFunctionality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // clContainer is the root itself, not a separate child, so it and getRoot() return the same
      // object. It has no lookup and can never be the reported missing id, but a
      // non-ConstraintLayout root throws ClassCastException here first.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Only pb and rvSubFunctionality can be missing; pb is checked first, so it is the name
      // reported when both are absent.
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvSubFunctionality;
      RecyclerView rvSubFunctionality = rootView.findViewById(id);
      if (rvSubFunctionality == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same instance already held in
      // clContainer.
      return new FragmentMRefundBinding((ConstraintLayout) rootView, clContainer, pb,
          rvSubFunctionality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
