/*
 * Binds a variant of the calendar header bar whose title is split into separate month and year
 * MTextViews, alongside back and next ImageViews, under a ConstraintLayout root. Callers either
 * inflate the layout here or pass an existing view to bind. Both paths end in the same four
 * ordered lookups, and a binding is returned only when all four views were found.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutCustomCalendarBarFormatBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageViewBack;

  @NonNull
  public final ImageView mImageViewNext;

  @NonNull
  public final MTextView tvTitleMonth;

  @NonNull
  public final MTextView tvTitleYear;

  private LayoutCustomCalendarBarFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageViewBack, @NonNull ImageView mImageViewNext,
      @NonNull MTextView tvTitleMonth, @NonNull MTextView tvTitleYear) {
    this.rootView = rootView;
    this.mImageViewBack = mImageViewBack;
    this.mImageViewNext = mImageViewNext;
    this.tvTitleMonth = tvTitleMonth;
    this.tvTitleYear = tvTitleYear;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCalendarBarFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCalendarBarFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching is off lets the inflater build layout parameters from it.
    // Attaching is handled separately, so the inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.layout_custom_calendar_bar_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCalendarBarFormatBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error report: with both tvTitleMonth and tvTitleYear missing, the
    // exception names tvTitleMonth.
    missingId: {
      id = R.id.mImageViewBack;
      ImageView mImageViewBack = rootView.findViewById(id);
      if (mImageViewBack == null) {
        break missingId;
      }

      id = R.id.mImageViewNext;
      ImageView mImageViewNext = rootView.findViewById(id);
      if (mImageViewNext == null) {
        break missingId;
      }

      id = R.id.tvTitleMonth;
      MTextView tvTitleMonth = rootView.findViewById(id);
      if (tvTitleMonth == null) {
        break missingId;
      }

      id = R.id.tvTitleYear;
      MTextView tvTitleYear = rootView.findViewById(id);
      if (tvTitleYear == null) {
        break missingId;
      }

      return new LayoutCustomCalendarBarFormatBinding((ConstraintLayout) rootView, mImageViewBack,
          mImageViewNext, tvTitleMonth, tvTitleYear);
    }
    // The name comes from the view's Resources; an ID unknown to them would make getResourceName
    // throw its own exception instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
