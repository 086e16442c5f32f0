/*
 * Collects the balanced-nutrition screen's views: the image with its own progress bar, the scroll
 * container, the page loading view and the attachments list. inflate() builds the tree and bind()
 * resolves each child in turn. A layout missing any of the five views fails at bind time with a
 * message naming it, not at first use. Implementing ViewBinding lets generic callers use
 * getRoot().
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * Holds the views of fragment_m_balanced_nutrition: the header image and the attachments list.
 */
public final class FragmentMBalancedNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final RecyclerView rvAdjunct;

  private FragmentMBalancedNutritionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg, @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb, @NonNull ProgressBar pbImg, @NonNull RecyclerView rvAdjunct) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.pbImg = pbImg;
    this.rvAdjunct = rvAdjunct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMBalancedNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMBalancedNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the root is added only when attachToParent is true, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_m_balanced_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMBalancedNutritionBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    // Views are checked in the constructor's order and the first null leaves the block. With ivImg
    // present and nsContainer missing, the error names nsContainer even if later views are missing
    // too.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.nsContainer;
      NestedScrollView nsContainer = rootView.findViewById(id);
      if (nsContainer == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.rvAdjunct;
      RecyclerView rvAdjunct = rootView.findViewById(id);
      if (rvAdjunct == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new FragmentMBalancedNutritionBinding((ConstraintLayout) rootView, ivImg, nsContainer, pb, pbImg, rvAdjunct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
