/*
 * Wraps the row_m_specialty layout, a ConstraintLayout root holding an ImageView and an MTextView,
 * in an object whose final fields keep those views. inflate creates the views and delegates to
 * bind, and callers with an already inflated view can call bind directly. Binding fails with a
 * NullPointerException that names the first missing child id.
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

public final class RowMSpecialtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final MTextView specialtyTextView;

  private RowMSpecialtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewCheck, @NonNull MTextView specialtyTextView) {
    this.rootView = rootView;
    this.imageViewCheck = imageViewCheck;
    this.specialtyTextView = specialtyTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMSpecialtyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMSpecialtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below, and it fails
    // with a null parent.
    View root = inflater.inflate(R.layout.row_m_specialty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMSpecialtyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Children are checked in order, imageViewCheck then specialtyTextView, and id keeps the id of
    // the lookup that failed so the message can name it.
    missingId: {
      id = R.id.imageViewCheck;
      ImageView imageViewCheck = rootView.findViewById(id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.specialtyTextView;
      MTextView specialtyTextView = rootView.findViewById(id);
      if (specialtyTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowMSpecialtyBinding((ConstraintLayout) rootView, imageViewCheck, specialtyTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
