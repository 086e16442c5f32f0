/*
 * Binds row_m_medical_rest, a MaterialCardView root with an image, two text views and a plain
 * view. inflate builds a row and bind collects the four children by id. Each row created this way
 * gets its own binding object with its own references.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMTortaLiaBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final MTextView tvDate;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view;

  private RowMTortaLiaBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImg,
      @NonNull MTextView tvDate, @NonNull MTextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMTortaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMTortaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. An attachToParent of true requires parent to be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.row_m_medical_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMTortaLiaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id resource is named view, and a miss here is reported by its full resource name like
      // any other.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all four lookups succeed.
      return new RowMTortaLiaBinding((MaterialCardView) rootView, ivImg, tvDate, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
