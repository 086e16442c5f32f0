/*
 * Binds the row_mh_service layout, exposing a ConstraintLayout container, an ImageView and a
 * TextView under a MaterialCardView root. inflate creates the row and delegates to bind, which
 * checks the three children in a fixed order and throws naming the first absent one. A binding is
 * returned only when every lookup succeeds.
 */
package com.renrotix.mmodules.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.health.R;

public final class RowMhServiceBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Private constructor; only bind creates instances, after every reference has been checked.
   */
  private RowMhServiceBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * Same object as getRoot_2, returned as View for code that does not need the card type.
   */
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public MaterialCardView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static RowMhServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMhServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_mh_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMhServiceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      // Any TextView subclass carrying this id satisfies the assignment; a view of another type
      // throws ClassCastException here.
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reaching this return means all three lookups found a view, so none of the fields is null.
      return new RowMhServiceBinding((MaterialCardView) rootView, container, imageView, textView);
    }
    // The first missing id is the one reported; later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
