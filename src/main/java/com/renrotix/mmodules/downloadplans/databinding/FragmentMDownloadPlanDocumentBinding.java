/*
 * Binds the fragment_m_download_plan_document layout, exposing its ConstraintLayout root under a
 * second name, clContainer, together with the RecyclerView rvDocument. Both inflate overloads
 * route into bind, which resolves rvDocument by ID. It either returns a complete binding or throws
 * a NullPointerException naming the missing ID.
 */
package com.renrotix.mmodules.downloadplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.downloadplans.R;

public final class FragmentMDownloadPlanDocumentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvDocument;

  private FragmentMDownloadPlanDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull RecyclerView rvDocument) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.rvDocument = rvDocument;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMDownloadPlanDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMDownloadPlanDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_download_plan_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMDownloadPlanDocumentBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root of another type fails with ClassCastException
    // before any missing-view check.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.rvDocument;
      RecyclerView rvDocument = rootView.findViewById(id);
      if (rvDocument == null) {
        break missingId;
      }

      // Casting rootView again yields the same reference as clContainer.
      return new FragmentMDownloadPlanDocumentBinding((ConstraintLayout) rootView, clContainer,
          rvDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
