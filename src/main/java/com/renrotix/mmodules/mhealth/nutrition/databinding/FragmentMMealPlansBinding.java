/*
 * Gives the meal plans screen typed fields for its loading view and plans list, plus the root
 * itself under a second name. Both inflate overloads funnel into bind(), which fetches the two
 * children by id and throws naming the first one absent.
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
 * Holds the views of fragment_m_meal_plans. clContainer and getRoot() refer to the same ConstraintLayout.
 */
public final class FragmentMMealPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvMealPlans;

  private FragmentMMealPlansBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvMealPlans) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvMealPlans = rvMealPlans;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMMealPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMMealPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true the root is added here, so parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_m_meal_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMMealPlansBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    missingId: {
      // The root is its own clContainer, so it needs no lookup or null check. The cast throws
      // ClassCastException if the layout's root is of another type.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so the code after the block can report which view was absent.
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvMealPlans;
      RecyclerView rvMealPlans = rootView.findViewById(id);
      if (rvMealPlans == null) {
        break missingId;
      }

      return new FragmentMMealPlansBinding((ConstraintLayout) rootView, clContainer, pb, rvMealPlans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
