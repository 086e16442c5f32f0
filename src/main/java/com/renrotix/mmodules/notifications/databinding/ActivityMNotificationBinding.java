/*
 * Wraps the activity_m_notification layout so callers reach its one view as a typed field instead
 * of looking it up. The layout's root is itself the notification container, so inflate builds the
 * tree and bind wraps that root, and getRoot and containerNotification return the same
 * FrameLayout.
 */
package com.renrotix.mmodules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.notifications.R;

public final class ActivityMNotificationBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and stores it in both fields.
   */
  @NonNull
  public final FrameLayout containerNotification;

  private ActivityMNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerNotification) {
    this.rootView = rootView;
    this.containerNotification = containerNotification;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // attaching; the attach happens just below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_m_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMNotificationBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null root is rejected here with a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout containerNotification = (FrameLayout) rootView;

    return new ActivityMNotificationBinding((FrameLayout) rootView, containerNotification);
  }
}
