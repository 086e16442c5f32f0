/*
 * Wraps the row_m_provider layout in an object with one final field per child view. Both inflate
 * overloads turn the layout into views and pass the root to bind. bind finds seven children by id
 * and hands them, with the root cast to MaterialCardView, to the private constructor. A missing
 * child stops bind with a NullPointerException naming its id.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMProviderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MTextView textViewAddress;

  @NonNull
  public final MTextView textViewLikes;

  @NonNull
  public final MTextView textViewPrice;

  @NonNull
  public final MTextView textViewTitle;

  @NonNull
  public final MTextView tvCoverage;

  private RowMProviderBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull MTextView textViewAddress,
      @NonNull MTextView textViewLikes, @NonNull MTextView textViewPrice,
      @NonNull MTextView textViewTitle, @NonNull MTextView tvCoverage) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textViewAddress = textViewAddress;
    this.textViewLikes = textViewLikes;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
    this.tvCoverage = tvCoverage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMProviderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from a
    // container, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching always happens in the next step, so a true attachToParent needs a non-null parent
    // or addView throws.
    View root = inflater.inflate(R.layout.row_m_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMProviderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in this fixed order, and the first null leaves the block with id still holding
    // that view's id. If textViewLikes is absent, the first three are found but discarded, and the
    // message names only R.id.textViewLikes, even when later views are missing too.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      MTextView textViewAddress = rootView.findViewById(id);
      if (textViewAddress == null) {
        break missingId;
      }

      id = R.id.textViewLikes;
      MTextView textViewLikes = rootView.findViewById(id);
      if (textViewLikes == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      MTextView textViewPrice = rootView.findViewById(id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvCoverage;
      MTextView tvCoverage = rootView.findViewById(id);
      if (tvCoverage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new RowMProviderBinding((MaterialCardView) rootView, imageView, imageView2,
          textViewAddress, textViewLikes, textViewPrice, textViewTitle, tvCoverage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
