/*
 * Wraps the row_m_provider_type layout, a ConstraintLayout root with an ImageView and an
 * MTextView, in an object with a final field for each. Both inflate overloads end in bind, which
 * also works on a view that already holds this layout. bind throws a NullPointerException naming
 * the first child id it cannot find.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMProviderTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final MTextView typeTextView;

  private RowMProviderTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull MTextView typeTextView) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.typeTextView = typeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMProviderTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMProviderTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.row_m_provider_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMProviderTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // imageViewCheck is looked up first, so if both children are missing the message names
    // R.id.imageViewCheck alone.
    missingId: {
      id = R.id.imageViewCheck;
      ImageView imageViewCheck = rootView.findViewById(id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.typeTextView;
      MTextView typeTextView = rootView.findViewById(id);
      if (typeTextView == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the inflated root is not a ConstraintLayout.
      return new RowMProviderTypeBinding((ConstraintLayout) rootView, imageViewCheck,
          typeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
