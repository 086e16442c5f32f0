/*
 * Exposes the m_row_new layout: a MaterialCardView root holding two AppCompatImageViews (ivLike,
 * ivNew), a ProgressBar pbImgNew and two MTextViews (tvNumberLike, tvTitle). inflate builds the
 * tree and calls bind, which finds the five children in declaration order. bind returns a holder
 * with every reference and the card root, or throws an exception naming the first missing child.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.news.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowNewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivNew;

  @NonNull
  public final ProgressBar pbImgNew;

  @NonNull
  public final MTextView tvNumberLike;

  @NonNull
  public final MTextView tvTitle;

  private MRowNewBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivNew, @NonNull ProgressBar pbImgNew,
      @NonNull MTextView tvNumberLike, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.ivNew = ivNew;
    this.pbImgNew = pbImgNew;
    this.tvNumberLike = tvNumberLike;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching. The card is added to parent
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. For example, if ivLike, ivNew and pbImgNew
    // are found but tvNumberLike is absent, the break occurs with id equal to R.id.tvNumberLike.
    // tvTitle is never searched, and the message names tvNumberLike.
    missingId: {
      id = R.id.ivLike;
      // findViewById checks rootView and its descendants. A match of another view class throws
      // ClassCastException on this assignment rather than being treated as missing.
      AppCompatImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivNew;
      AppCompatImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.pbImgNew;
      ProgressBar pbImgNew = rootView.findViewById(id);
      if (pbImgNew == null) {
        break missingId;
      }

      id = R.id.tvNumberLike;
      MTextView tvNumberLike = rootView.findViewById(id);
      if (tvNumberLike == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The card cast comes after all five lookups. A root that is not a MaterialCardView fails
      // only once every child is present.
      return new MRowNewBinding((MaterialCardView) rootView, ivLike, ivNew, pbImgNew, tvNumberLike,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
