/*
 * Binds the m_row_home_new layout, a MaterialCardView root carrying two image views, a progress
 * bar and two MTextViews. inflate builds the row and passes its root to bind, which looks the five
 * children up in a fixed order and throws naming the first absent one. A returned binding
 * therefore has every field non-null, and it performs no further view lookups.
 */
package com.renrotix.mmodules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.home.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowHomeNewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ProgressBar pbImgNew;

  @NonNull
  public final MTextView tvNumberLike;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Private, so bind is the only entry point and every instance has passed its lookups.
   */
  private MRowHomeNewBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLike,
      @NonNull ImageView ivNew, @NonNull ProgressBar pbImgNew, @NonNull MTextView tvNumberLike,
      @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivNew = ivNew;
    this.pbImgNew = pbImgNew;
    this.tvNumberLike = tvNumberLike;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public MaterialCardView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static MRowHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row has no container-derived layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowHomeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView so bind
    // still receives the row's own root rather than the parent.
    View root = inflater.inflate(R.layout.m_row_home_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowHomeNewBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivLike;
      // findViewById searches the root and its descendants and returns null when no view carries
      // the id; that null jumps to the exception below.
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.pbImgNew;
      ProgressBar pbImgNew = rootView.findViewById(id);
      if (pbImgNew == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      // Assignment casts the found view; one with this id that is not an MTextView throws
      // ClassCastException.
      MTextView tvNumberLike = rootView.findViewById(id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new MRowHomeNewBinding((MaterialCardView) rootView, ivLike, ivNew, pbImgNew,
          tvNumberLike, tvTitle);
    }
    // id still holds the last id tried; if ivLike and ivNew are found but pbImgNew is not, the
    // message names pbImgNew and tvNumberLike and tvTitle are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
