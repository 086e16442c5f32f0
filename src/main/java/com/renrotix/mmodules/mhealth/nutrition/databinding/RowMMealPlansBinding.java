/*
 * Binds a row_m_meal_plans item, rooted at a MaterialCardView, to two image views, one ProgressBar
 * and a text view. inflate optionally attaches the root to a non-null parent and then calls bind,
 * which checks ivImgEnd, ivImgStart, pbImgStart and tvTitle in that order. The first null result
 * stops the checks and becomes an exception carrying that view's resource name, so a returned
 * binding has all four children set.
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

/**
 * Holds only final references, so a new binding must be made through bind if the row's views are
 * replaced.
 */
public final class RowMMealPlansBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImgEnd;

  @NonNull
  public final ImageView ivImgStart;

  @NonNull
  public final ProgressBar pbImgStart;

  @NonNull
  public final MTextView tvTitle;

  private RowMMealPlansBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivImgEnd,
      @NonNull ImageView ivImgStart, @NonNull ProgressBar pbImgStart, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivImgEnd = ivImgEnd;
    this.ivImgStart = ivImgStart;
    this.pbImgStart = pbImgStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMMealPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMMealPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The second argument lets the inflater derive LayoutParams from the parent; attachment is
    // handled separately so the card, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.row_m_meal_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMMealPlansBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivImgEnd;
      ImageView ivImgEnd = rootView.findViewById(id);
      if (ivImgEnd == null) {
        break missingId;
      }

      id = R.id.ivImgStart;
      ImageView ivImgStart = rootView.findViewById(id);
      if (ivImgStart == null) {
        break missingId;
      }

      id = R.id.pbImgStart;
      ProgressBar pbImgStart = rootView.findViewById(id);
      if (pbImgStart == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowMMealPlansBinding((MaterialCardView) rootView, ivImgEnd, ivImgStart,
          pbImgStart, tvTitle);
    }
    // With all four views present this line is never reached; otherwise id holds the first id
    // whose lookup returned null, for example pbImgStart when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
