/*
 * Binds the fragment_m_download_plans_landing layout: its ConstraintLayout root (also exposed as
 * clContainer), an MProgressBarLayout pb and a RecyclerView rvLanding. The inflate overloads hand
 * the inflated tree to bind. bind looks up pb and then rvLanding, and returns a binding only when
 * both are found.
 */
package com.renrotix.mmodules.downloadplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.downloadplans.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class FragmentMDownloadPlansLandingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root; bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvLanding;

  private FragmentMDownloadPlansLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvLanding) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvLanding = rvLanding;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMDownloadPlansLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMDownloadPlansLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_download_plans_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMDownloadPlansLandingBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a ConstraintLayout throws ClassCastException
    // before the child lookups.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    // pb is checked before rvLanding. If both are missing, the message names pb, because the block
    // exits at the first null.
    missingId: {
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvLanding;
      RecyclerView rvLanding = rootView.findViewById(id);
      if (rvLanding == null) {
        break missingId;
      }

      return new FragmentMDownloadPlansLandingBinding((ConstraintLayout) rootView, clContainer, pb,
          rvLanding);
    }
    // id still holds whichever lookup failed, and getResourceName renders it in package:type/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
