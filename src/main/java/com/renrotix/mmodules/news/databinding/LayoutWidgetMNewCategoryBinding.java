/*
 * Exposes the layout_widget_m_new_category layout: a LinearLayout root containing an MTextView
 * with ID tvTitleCategory. inflate builds the tree and delegates to bind. bind finds the text view
 * and returns a holder for it and the root, or throws an exception naming the missing ID.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.news.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutWidgetMNewCategoryBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvTitleCategory;

  private LayoutWidgetMNewCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView tvTitleCategory) {
    this.rootView = rootView;
    this.tvTitleCategory = tvTitleCategory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetMNewCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetMNewCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false sizes the root by parent's layout params. It is added
    // to parent only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_widget_m_new_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetMNewCategoryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block with id still set, and the lines after it
    // report that ID's resource name. Success returns directly from inside the block.
    missingId: {
      id = R.id.tvTitleCategory;
      MTextView tvTitleCategory = rootView.findViewById(id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      return new LayoutWidgetMNewCategoryBinding((LinearLayout) rootView, tvTitleCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
