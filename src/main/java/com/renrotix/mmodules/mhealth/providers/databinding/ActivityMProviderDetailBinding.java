/*
 * Wraps the provider detail screen's root frame without exposing any child views. Inflate reads
 * the layout, optionally adds it to the given parent, and passes it to bind, which only checks for
 * null and casts the root.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;

public final class ActivityMProviderDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityMProviderDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_m_provider_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMProviderDetailBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of inside the cast; a non-null
    // root that is not a FrameLayout throws ClassCastException at the constructor call.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMProviderDetailBinding((FrameLayout) rootView);
  }
}
