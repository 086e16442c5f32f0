/*
 * Exposes the fragment_m_news layout: a NestedScrollView root containing a HorizontalScrollView, a
 * LinearLayout lyCategory, pb and a RecyclerView rvNew. inflate builds the tree and passes it to
 * bind. bind finds all four children by ID, in the order declared. It returns a holder with those
 * references and the root, or throws an exception naming the first ID it could not find.
 */
package com.renrotix.mmodules.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.news.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class FragmentMNewsBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvNew;

  private FragmentMNewsBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull LinearLayout lyCategory,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvNew) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.lyCategory = lyCategory;
    this.pb = pb;
    this.rvNew = rvNew;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout params from parent without attaching. Attaching happens only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_m_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMNewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If both pb and rvNew are absent, the error names only pb,
    // because id is R.id.pb when the break runs.
    missingId: {
      id = R.id.horizontalScrollView;
      // findViewById searches rootView and its descendants. The result is cast to the variable's
      // type, so a view with this ID but another class throws ClassCastException instead of
      // reaching the null check.
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.lyCategory;
      LinearLayout lyCategory = rootView.findViewById(id);
      if (lyCategory == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvNew;
      RecyclerView rvNew = rootView.findViewById(id);
      if (rvNew == null) {
        break missingId;
      }

      // The root cast runs last. A root that is not a NestedScrollView fails here only after every
      // child has been found.
      return new FragmentMNewsBinding((NestedScrollView) rootView, horizontalScrollView, lyCategory,
          pb, rvNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
