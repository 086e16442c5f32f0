/*
 * Binds the fragment_m_result_diagnosis layout, rooted at a ConstraintLayout, to typed fields for
 * three numbered text views, three image views and four more text views. Both inflate methods end
 * in bind, which looks up each child by id in the order the fields are declared and passes them to
 * the private constructor; a missing id aborts with an exception naming it. No binding exists with
 * an unset field, and the class keeps no other state.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views of
 * one inflated layout.
 */
public final class FragmentMResultDiagnosisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView MTextView7;

  @NonNull
  public final MTextView MTextView8;

  @NonNull
  public final MTextView MTextView9;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivLineImc;

  @NonNull
  public final ImageView ivRadial;

  @NonNull
  public final MTextView tvDescription;

  @NonNull
  public final MTextView tvResult;

  @NonNull
  public final MTextView tvWeightMax;

  @NonNull
  public final MTextView tvWeightMin;

  private FragmentMResultDiagnosisBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView MTextView7, @NonNull MTextView MTextView8, @NonNull MTextView MTextView9,
      @NonNull ImageView ivFace, @NonNull ImageView ivLineImc, @NonNull ImageView ivRadial,
      @NonNull MTextView tvDescription, @NonNull MTextView tvResult, @NonNull MTextView tvWeightMax,
      @NonNull MTextView tvWeightMin) {
    this.rootView = rootView;
    this.MTextView7 = MTextView7;
    this.MTextView8 = MTextView8;
    this.MTextView9 = MTextView9;
    this.ivFace = ivFace;
    this.ivLineImc = ivLineImc;
    this.ivRadial = ivRadial;
    this.tvDescription = tvDescription;
    this.tvResult = tvResult;
    this.tvWeightMax = tvWeightMax;
    this.tvWeightMin = tvWeightMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached root without LayoutParams from any container; the caller attaches getRoot()
   * later.
   */
  @NonNull
  public static FragmentMResultDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMResultDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must receive;
    // the parent only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_m_result_diagnosis, parent, false);
    // Requires a non-null parent when true; the root is attached before bind checks its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMResultDiagnosisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break here skips the return and reaches the throw with id set to the view that was not
    // found.
    missingId: {
      id = R.id.MTextView7;
      // A view with this id but a different type throws ClassCastException on assignment rather
      // than leading to the missing-view error.
      MTextView MTextView7 = rootView.findViewById(id);
      if (MTextView7 == null) {
        break missingId;
      }

      id = R.id.MTextView8;
      MTextView MTextView8 = rootView.findViewById(id);
      if (MTextView8 == null) {
        break missingId;
      }

      id = R.id.MTextView9;
      MTextView MTextView9 = rootView.findViewById(id);
      if (MTextView9 == null) {
        break missingId;
      }

      id = R.id.ivFace;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.ivLineImc;
      ImageView ivLineImc = rootView.findViewById(id);
      if (ivLineImc == null) {
        break missingId;
      }

      id = R.id.ivRadial;
      ImageView ivRadial = rootView.findViewById(id);
      if (ivRadial == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvResult;
      MTextView tvResult = rootView.findViewById(id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvWeightMax;
      MTextView tvWeightMax = rootView.findViewById(id);
      if (tvWeightMax == null) {
        break missingId;
      }

      id = R.id.tvWeightMin;
      MTextView tvWeightMin = rootView.findViewById(id);
      if (tvWeightMin == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // this cast runs only after all ten lookups pass.
      return new FragmentMResultDiagnosisBinding((ConstraintLayout) rootView, MTextView7, MTextView8,
          MTextView9, ivFace, ivLineImc, ivRadial, tvDescription, tvResult, tvWeightMax,
          tvWeightMin);
    }
    // For example, a missing tvResult is reported with its full resource name ending in
    // id/tvResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
