/*
 * Wraps an inflated tip row, a card holding an image, a progress bar and two text views, and hands
 * out direct references to those children. Either inflate method builds the row from its layout
 * resource and passes the result to bind. Bind looks up each child by id and builds the instance
 * only if all of them are found; a missing child ends in a NullPointerException naming its
 * resource id. Fields are final and set once in the private constructor, so an instance keeps the
 * views found at bind time.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMTipNutritionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final MTextView tvCategory;

  @NonNull
  public final MTextView tvTitle;

  private RowMTipNutritionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImg,
      @NonNull ProgressBar pbImg, @NonNull MTextView tvCategory, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbImg = pbImg;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMTipNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMTipNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the row's own root rather than the
    // parent, which bind then casts to MaterialCardView; attaching happens next, and only on
    // request.
    View root = inflater.inflate(R.layout.row_m_tip_nutrition, parent, false);
    // Passing true with a null parent fails here with a NullPointerException, so callers asking to
    // attach must supply a parent; the one-argument inflate never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMTipNutritionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = (ProgressBar) rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      MTextView tvCategory = (MTextView) rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = (MTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all four children were found.
      return new RowMTipNutritionBinding((MaterialCardView) rootView, ivImg, pbImg, tvCategory,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
