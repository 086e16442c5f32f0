/*
 * Binds the row_provider_search layout, whose MaterialCardView root holds two ImageViews and four
 * MTextViews. Both inflate overloads pass the new root to bind. bind resolves the six views in
 * field order and constructs the binding only when all are present. The first missing one ends the
 * lookups, and bind throws a NullPointerException with that view's resource name.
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

public final class RowProviderSearchBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * imageView and imageView2 are separate IDs; each must exist, and bind looks up imageView first.
   */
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

  /**
   * Assigns the six views without checks; bind calls it only after every lookup has passed.
   */
  private RowProviderSearchBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2,
      @NonNull MTextView textViewAddress, @NonNull MTextView textViewLikes,
      @NonNull MTextView textViewPrice, @NonNull MTextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textViewAddress = textViewAddress;
    this.textViewLikes = textViewLikes;
    this.textViewPrice = textViewPrice;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Typed as MaterialCardView so callers reach card methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static RowProviderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProviderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the card rather than parent, so bind receives the
    // layout root; parent, if given, still sets its layout params.
    View root = inflater.inflate(R.layout.row_provider_search, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProviderSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Example: with textViewLikes missing, the imageView, imageView2 and textViewAddress lookups
    // pass, id becomes the textViewLikes ID, the block breaks, and textViewPrice and textViewTitle
    // are never looked up.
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

      // The cast throws ClassCastException if rootView is not a MaterialCardView.
      return new RowProviderSearchBinding((MaterialCardView) rootView, imageView, imageView2,
          textViewAddress, textViewLikes, textViewPrice, textViewTitle);
    }
    // Reached only through a break, with id holding the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
