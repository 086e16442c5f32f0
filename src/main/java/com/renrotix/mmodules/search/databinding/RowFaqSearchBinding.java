/*
 * Binds the row_faq_search layout, whose MaterialCardView root holds an AppCompatImageView and an
 * MTextView. Both inflate overloads pass the new root to bind. bind looks up the two views in
 * order and builds the binding, or throws a NullPointerException naming the first one not found.
 */
package com.renrotix.mmodules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.search.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowFaqSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * findViewById infers its return type from this field type, so a view with this ID that is not
   * an AppCompatImageView fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MTextView tvQuestion;

  /**
   * Stores the two views; bind is the sole caller and checks both for null first.
   */
  private RowFaqSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull MTextView tvQuestion) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the card for bind; attaching is done by addView,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_faq_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // If ivArrow is missing, the block breaks with id still set to the ivArrow ID and tvQuestion
    // is never looked up.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MTextView tvQuestion = rootView.findViewById(id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a MaterialCardView.
      return new RowFaqSearchBinding((MaterialCardView) rootView, ivArrow, tvQuestion);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
