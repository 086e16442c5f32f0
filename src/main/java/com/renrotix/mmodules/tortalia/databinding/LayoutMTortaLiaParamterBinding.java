/*
 * Binds layout_m_medical_rest_paramter, a LinearLayout root holding a nested LinearLayout and a
 * category text view. inflate builds it, and bind resolves both children by id. If either is
 * absent, bind throws with the name of the first missing id.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutMTortaLiaParamterBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id under this root. It is a separate view from rootView unless the root itself
   * carries that id, since findViewById also checks the root.
   */
  @NonNull
  public final LinearLayout lyAttached;

  @NonNull
  public final MTextView tvCategory;

  private LayoutMTortaLiaParamterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyAttached, @NonNull MTextView tvCategory) {
    this.rootView = rootView;
    this.lyAttached = lyAttached;
    this.tvCategory = tvCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMTortaLiaParamterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMTortaLiaParamterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to parent happens after inflation, so bind gets this layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.layout_m_medical_rest_paramter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMTortaLiaParamterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyAttached;
      LinearLayout lyAttached = rootView.findViewById(id);
      if (lyAttached == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      MTextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      // Both children were found, so the root is cast and stored with them; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new LayoutMTortaLiaParamterBinding((LinearLayout) rootView, lyAttached, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
