/*
 * Gives typed access to the exclusions list layout, a ConstraintLayout root with a progress bar
 * and a RecyclerView of exclusions. bind looks up the two children by ID, stops at the first
 * absent one with an exception naming it, and otherwise builds the binding. inflate routes a
 * freshly inflated tree through bind in the same way.
 */
package com.renrotix.mmodules.exclusions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.exclusions.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/** Binds fragment_m_exclusions_landing: the list of exclusions, its progress bar and container. */
public final class FragmentMExclusionsLandingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root view, exposed under its own layout ID.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvExclusion;

  private FragmentMExclusionsLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvExclusion) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvExclusion = rvExclusion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMExclusionsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMExclusionsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching happens by hand below and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_exclusions_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMExclusionsLandingBinding bind(@NonNull View rootView) {
    // The root is itself the container, so it is cast rather than looked up and can never trigger
    // the missing-ID path.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    // id keeps the last ID tried when the block is left. For example, if pb is found and
    // rvExclusion is missing, the message reports rvExclusion.
    missingId: {
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvExclusion;
      RecyclerView rvExclusion = rootView.findViewById(id);
      if (rvExclusion == null) {
        break missingId;
      }

      return new FragmentMExclusionsLandingBinding((ConstraintLayout) rootView, clContainer, pb,
          rvExclusion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
