/*
 * Exposes the layout_m_image_pager_view layout: a RelativeLayout root holding a ViewPager2 with ID
 * vpaNewItems. inflate builds the tree and calls bind. bind returns a holder for the root and
 * pager, or throws an exception naming vpaNewItems if the pager is absent.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.renrotix.mmodules.news.R;

public final class LayoutMImagePagerViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 vpaNewItems;

  private LayoutMImagePagerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 vpaNewItems) {
    this.rootView = rootView;
    this.vpaNewItems = vpaNewItems;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMImagePagerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMImagePagerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but joins it only when attachToParent is true, which
    // then requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_m_image_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMImagePagerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a break, the code after the block can turn it into
      // a resource name for the exception.
      id = R.id.vpaNewItems;
      ViewPager2 vpaNewItems = rootView.findViewById(id);
      if (vpaNewItems == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the pager is found, so a root of another class
      // throws ClassCastException here.
      return new LayoutMImagePagerViewBinding((RelativeLayout) rootView, vpaNewItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
