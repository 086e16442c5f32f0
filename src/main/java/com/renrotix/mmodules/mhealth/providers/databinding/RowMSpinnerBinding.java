/*
 * Wraps the row_m_spinner layout, a ConstraintLayout root with a single MTextView, in an object
 * that keeps both. inflate creates the views and calls bind. With only one child, bind checks it
 * directly without a labeled block.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView textView;

  private RowMSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull MTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.row_m_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMSpinnerBinding bind(@NonNull View rootView) {
    int id = R.id.textView;
    MTextView textView = rootView.findViewById(id);
    if (textView == null) {
      // The only lookup that can fail is R.id.textView, so that is always the name reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new RowMSpinnerBinding((ConstraintLayout) rootView, textView);
  }
}
