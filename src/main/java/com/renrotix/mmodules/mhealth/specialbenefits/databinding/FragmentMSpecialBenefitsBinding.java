/*
 * Binds fragment_m_special_benefits: a search field, a progress layout and a list under a
 * ConstraintLayout root. inflate builds the tree, and bind finds the three children by id in a
 * fixed order. It throws a NullPointerException naming the first child that is absent, so an
 * instance holds every view.
 */
package com.renrotix.mmodules.mhealth.specialbenefits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.specialbenefits.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * Holds the views of fragment_m_special_benefits. clContainer and getRoot() refer to the same ConstraintLayout.
 */
public final class FragmentMSpecialBenefitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentMSpecialBenefitsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull EditText etSearch, @NonNull MProgressBarLayout pb, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.etSearch = etSearch;
    this.pb = pb;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMSpecialBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMSpecialBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_m_special_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMSpecialBenefitsBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and can never be reported missing.
      // A root of another type throws ClassCastException here, before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The checks run etSearch, then pb, then recyclerview; if both pb and recyclerview are
      // absent, the error names pb.
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentMSpecialBenefitsBinding((ConstraintLayout) rootView, clContainer, etSearch, pb, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
