/*
 * Exposes the fragment_m_new_detail layout: a RelativeLayout root holding pb, an MTextView tvLike
 * and an MWebView wvNewDetail. inflate delegates to bind. bind looks up the three children in a
 * fixed order and returns a holder exposing them plus getRoot. If one is absent, it throws an
 * exception naming the first absent child.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.news.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mcore.ui.widget.MWebView;

public final class FragmentMNewDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final MTextView tvLike;

  @NonNull
  public final MWebView wvNewDetail;

  private FragmentMNewDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MProgressBarLayout pb, @NonNull MTextView tvLike, @NonNull MWebView wvNewDetail) {
    this.rootView = rootView;
    this.pb = pb;
    this.tvLike = tvLike;
    this.wvNewDetail = wvNewDetail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMNewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_new_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMNewDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup. For example, if pb and tvLike are found but
    // wvNewDetail is not, id equals R.id.wvNewDetail at the break. The message then ends with that
    // ID's full resource name.
    missingId: {
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvLike;
      MTextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.wvNewDetail;
      MWebView wvNewDetail = rootView.findViewById(id);
      if (wvNewDetail == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // therefore throws ClassCastException, not the missing-ID error.
      return new FragmentMNewDetailBinding((RelativeLayout) rootView, pb, tvLike, wvNewDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
