/*
 * Binds the nutrition home screen's views: the loading view, the list of sub-functionalities and
 * the root, which is also exposed as clContainer. inflate() produces the tree and bind() resolves
 * children in order. A missing child makes bind() fail with a NullPointerException that names it.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * Holds the views of fragment_m_nutrition. clContainer and getRoot() refer to the same ConstraintLayout.
 */
public final class FragmentMNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvSubFunctionality;

  private FragmentMNutritionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvSubFunctionality) {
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
  public static FragmentMNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching happens afterwards by addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMNutritionBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    missingId: {
      // No lookup is needed because the root view is the container. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // Reached only once pb was found, so a present pb and a missing list report
      // rvSubFunctionality.
      id = R.id.rvSubFunctionality;
      RecyclerView rvSubFunctionality = rootView.findViewById(id);
      if (rvSubFunctionality == null) {
        break missingId;
      }

      return new FragmentMNutritionBinding((ConstraintLayout) rootView, clContainer, pb, rvSubFunctionality);
    }
    // Resolves the int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
