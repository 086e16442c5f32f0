/*
 * Wraps a layout whose root is a FrameLayout and that exposes no child views, so the binding
 * carries only that root. Both inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.renrotix.v4.mmodules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrotix.v4.mmodules.authentication.R;

public final class ActivityMlogInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityMlogInBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMlogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the new root is returned. The parent, if non-null, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_mlog_in, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMlogInBinding bind(@NonNull View rootView) {
    // There are no child lookups here, so the only check is on the root itself. The annotation
    // does not stop a null being passed at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new ActivityMlogInBinding((FrameLayout) rootView);
  }
}
