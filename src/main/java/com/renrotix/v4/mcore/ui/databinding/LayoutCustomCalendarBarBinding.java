/*
 * Binds a calendar header bar with a ConstraintLayout root, back and next ImageViews and a title
 * TextView. Both inflate overloads delegate to bind after optional attaching. bind resolves the
 * three IDs in order and throws a NullPointerException naming the first absent one.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.R;

public final class LayoutCustomCalendarBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mImageViewBack;

  @NonNull
  public final ImageView mImageViewNext;

  @NonNull
  public final TextView mTextViewTitle;

  private LayoutCustomCalendarBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mImageViewBack, @NonNull ImageView mImageViewNext,
      @NonNull TextView mTextViewTitle) {
    this.rootView = rootView;
    this.mImageViewBack = mImageViewBack;
    this.mImageViewNext = mImageViewNext;
    this.mTextViewTitle = mTextViewTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomCalendarBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomCalendarBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_calendar_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomCalendarBarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every lookup failure. Each break skips the return
    // and falls through to the error path with id naming the view that was not found.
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

      id = R.id.mTextViewTitle;
      TextView mTextViewTitle = rootView.findViewById(id);
      if (mTextViewTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even after
      // all children were found.
      return new LayoutCustomCalendarBarBinding((ConstraintLayout) rootView, mImageViewBack,
          mImageViewNext, mTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
