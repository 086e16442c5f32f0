/*
 * Binds the progress bar layout, whose root ConstraintLayout is also exposed as lyProgressBar. No
 * child lookups are made, so no missing-ID error is possible.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.v4.mcore.ui.R;

public final class MLayoutProgressBarBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lyProgressBar;

  private MLayoutProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyProgressBar) {
    this.rootView = rootView;
    this.lyProgressBar = lyProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MLayoutProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_layout_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MLayoutProgressBarBinding bind(@NonNull View rootView) {
    // With no ID lookups to fail, this explicit check is what stops a null view, since casting
    // null would succeed and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // lyProgressBar and the root field end up as the same object.
    ConstraintLayout lyProgressBar = (ConstraintLayout) rootView;

    return new MLayoutProgressBarBinding((ConstraintLayout) rootView, lyProgressBar);
  }
}
