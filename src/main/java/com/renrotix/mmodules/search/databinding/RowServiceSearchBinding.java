/*
 * Binds the row_service_search layout, whose MaterialCardView root holds an AppCompatImageView and
 * an MTextView. Both inflate overloads send the new root to bind. bind looks up both views in
 * order and returns a binding, or throws a NullPointerException naming the first missing ID.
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

public final class RowServiceSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The generic findViewById takes this field's type, so a view with this ID of another class
   * fails with ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final MTextView tvService;

  /**
   * Stores both views unchecked; bind calls it only after both have tested non-null.
   */
  private RowServiceSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull MTextView tvService) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowServiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowServiceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself comes back for bind; when attachToParent is true,
    // the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_service_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowServiceSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // If ivArrow is absent, id keeps the ivArrow ID, the block breaks at once, and tvService is
    // not looked up.
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvService;
      MTextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException for any other root type.
      return new RowServiceSearchBinding((MaterialCardView) rootView, ivArrow, tvService);
    }
    // Reached only after a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
