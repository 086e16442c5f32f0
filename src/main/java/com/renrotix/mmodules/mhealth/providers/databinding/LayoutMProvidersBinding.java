/*
 * Binds a search-and-results panel with a constraint root: a search field, a filter icon, a
 * progress layout, a list and a text view. It can be inflated on its own or bound to an existing
 * subtree, which FragmentMProvidersBinding does with its container view. Bind looks up five
 * children in order and throws a NullPointerException naming the first missing id; layoutBottom
 * needs no lookup.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutMProvidersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MEditText etSearch;

  @NonNull
  public final ImageView imageViewFilter;

  /**
   * Always the same object as the root, set from it in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView textView;

  private LayoutMProvidersBinding(@NonNull ConstraintLayout rootView, @NonNull MEditText etSearch,
      @NonNull ImageView imageViewFilter, @NonNull ConstraintLayout layoutBottom,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView recyclerView,
      @NonNull MTextView textView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imageViewFilter = imageViewFilter;
    this.layoutBottom = layoutBottom;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the panel's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_m_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMProvidersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookup order decides which id the error names: etSearch first, then imageViewFilter, pb,
    // recyclerView and textView.
    missingId: {
      id = R.id.etSearch;
      MEditText etSearch = (MEditText) rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imageViewFilter;
      ImageView imageViewFilter = (ImageView) rootView.findViewById(id);
      if (imageViewFilter == null) {
        break missingId;
      }

      // layoutBottom is the root cast, with no lookup, so it can never be the missing view and id
      // is not updated for it; a root that is not a ConstraintLayout throws ClassCastException at
      // this line.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      id = R.id.pb;
      // Cast to MProgressBarLayout; any other type under this id throws ClassCastException instead
      // of the missing-view error.
      MProgressBarLayout pb = (MProgressBarLayout) rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      MTextView textView = (MTextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new LayoutMProvidersBinding((ConstraintLayout) rootView, etSearch, imageViewFilter,
          layoutBottom, pb, recyclerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
