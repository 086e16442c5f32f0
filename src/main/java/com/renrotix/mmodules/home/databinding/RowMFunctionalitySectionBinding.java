/*
 * Wraps the row_m_functionality_section layout, a MaterialCardView root with a ConstraintLayout
 * container, two image views, a progress bar and an MTextView. inflate creates the row and hands
 * it to bind, which checks the five children in a fixed order and either returns a fully populated
 * binding or throws naming the first missing id. The object only keeps final references to the
 * views it was built from.
 */
package com.renrotix.mmodules.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.home.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMFunctionalitySectionBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgCircle;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Private constructor; parameters follow the field order, and ivImg and ivImgCircle share a
   * type, so swapping them would compile silently.
   */
  private RowMFunctionalitySectionBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivImg,
      @NonNull ImageView ivImgCircle, @NonNull ProgressBar pbImg, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImg = ivImg;
    this.ivImgCircle = ivImgCircle;
    this.pbImg = pbImg;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object as getRoot_2, typed as View.
   */
  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public MaterialCardView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static RowMFunctionalitySectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row stays detached and the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMFunctionalitySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters even though the row is not attached
    // during inflation.
    View root = inflater.inflate(R.layout.row_m_functionality_section, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMFunctionalitySectionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Assigning id before each lookup keeps it pointing at the view being searched; if
      // container, ivImg and ivImgCircle are found but pbImg is not, id stays R.id.pbImg and the
      // message names pbImg.
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgCircle;
      ImageView ivImgCircle = rootView.findViewById(id);
      if (ivImgCircle == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // A view with this id of another type throws ClassCastException on assignment rather than
      // returning null.
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all five lookups succeeded; the root must also be a MaterialCardView
      // for the cast.
      return new RowMFunctionalitySectionBinding((MaterialCardView) rootView, container, ivImg,
          ivImgCircle, pbImg, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
