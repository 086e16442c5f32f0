/*
 * Binds the row_coverage_search layout, whose MaterialCardView root holds an ImageView and three
 * MTextViews. Both inflate overloads funnel into bind. bind finds the four views in field order
 * and returns a binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.renrotix.mmodules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.search.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowCoverageSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MTextView tvClinic;

  @NonNull
  public final MTextView tvDeductible;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Stores the four views unchecked; only bind calls it, after each has tested non-null.
   */
  private RowCoverageSearchBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull MTextView tvClinic, @NonNull MTextView tvDeductible, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvClinic = tvClinic;
    this.tvDeductible = tvDeductible;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as MaterialCardView so callers can use card methods on the root directly.
    return rootView;
  }

  @NonNull
  public static RowCoverageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCoverageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card itself, not parent, is returned and bound; parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.row_coverage_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCoverageSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Example: if only tvDeductible is absent, the imageView and tvClinic lookups pass, id becomes
    // the tvDeductible ID, the block breaks, and tvTitle is skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvClinic;
      MTextView tvClinic = rootView.findViewById(id);
      if (tvClinic == null) {
        break missingId;
      }

      id = R.id.tvDeductible;
      MTextView tvDeductible = rootView.findViewById(id);
      if (tvDeductible == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a MaterialCardView.
      return new RowCoverageSearchBinding((MaterialCardView) rootView, imageView, tvClinic,
          tvDeductible, tvTitle);
    }
    // Only reached via a break, so id is always the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
