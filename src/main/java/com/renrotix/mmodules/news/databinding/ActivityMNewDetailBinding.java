/*
 * Exposes the activity_m_new_detail layout, whose FrameLayout root is also returned as
 * containerNewDetail. The inflate overloads build the view tree and pass its root to bind, which
 * can also wrap a view inflated elsewhere.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.news.R;

public final class ActivityMNewDetailBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerNewDetail;

  private ActivityMNewDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout containerNewDetail) {
    this.rootView = rootView;
    this.containerNewDetail = containerNewDetail;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only to create the root's layout params.
    // The view is added to parent only when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_m_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMNewDetailBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root view itself is the container.
    FrameLayout containerNewDetail = (FrameLayout) rootView;

    return new ActivityMNewDetailBinding((FrameLayout) rootView, containerNewDetail);
  }
}
