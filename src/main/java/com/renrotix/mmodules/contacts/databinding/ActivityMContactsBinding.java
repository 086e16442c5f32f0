/*
 * Wraps the root FrameLayout of the activity_m_contacts layout so callers reach the inflated tree
 * through one object. Both inflate overloads end in bind, which looks up no child views and only
 * checks and casts the root.
 */
package com.renrotix.mmodules.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.contacts.R;

public final class ActivityMContactsBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMContactsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given, so the parent
    // only supplies layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_m_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMContactsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ActivityMContactsBinding((FrameLayout) rootView);
  }
}
