/*
 * Exposes the views of the row_mh_health layout, a MaterialCardView root holding a container, an
 * image, a progress bar and a text view. inflate builds the row and passes it to bind, which looks
 * up the four children in order and fails fast on the first that is absent. The resulting object
 * only stores references, so it can be held for as long as the row's views are.
 */
package com.renrotix.mmodules.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.health.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMhHealthBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final MTextView textView;

  /**
   * Private so instances exist only after bind has confirmed every child view is present.
   */
  private RowMhHealthBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageView,
      @NonNull ProgressBar pbImg, @NonNull MTextView textView) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.pbImg = pbImg;
    this.textView = textView;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public MaterialCardView getRoot_2() {
    return rootView;
  }

  @NonNull
  public static RowMhHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMhHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against the parent without attaching it, so measurement parameters
    // come from the parent while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.row_mh_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMhHealthBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Each lookup assigns id first, so when control leaves the block id names the view that was
      // missing; for example, if container and imageView are found but pbImg is not, id holds
      // R.id.pbImg and the message ends with ":id/pbImg".
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.textView;
      // A view with this id that is not an MTextView causes ClassCastException on assignment
      // rather than a null result.
      MTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root itself must be a MaterialCardView; it is cast rather than looked up.
      return new RowMhHealthBinding((MaterialCardView) rootView, container, imageView, pbImg,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
