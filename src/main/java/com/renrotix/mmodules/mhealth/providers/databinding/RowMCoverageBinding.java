/*
 * Binds a coverage row with a constraint root and three text views for title, coverage and
 * deducible. Inflate builds the row from its layout, attaches it only if asked, and delegates to
 * bind, which finds the three text views by id and constructs the instance when all exist.
 * Otherwise it throws a NullPointerException naming the first missing id in the order coverage,
 * deducible, title.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMCoverageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView coverageTextView;

  @NonNull
  public final MTextView deducibleTextView;

  @NonNull
  public final MTextView titleTextView;

  private RowMCoverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MTextView coverageTextView, @NonNull MTextView deducibleTextView,
      @NonNull MTextView titleTextView) {
    this.rootView = rootView;
    this.coverageTextView = coverageTextView;
    this.deducibleTextView = deducibleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMCoverageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMCoverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row root for its ConstraintLayout cast, while a
    // given parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.row_m_coverage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMCoverageBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.coverageTextView;
      MTextView coverageTextView = (MTextView) rootView.findViewById(id);
      if (coverageTextView == null) {
        break missingId;
      }

      id = R.id.deducibleTextView;
      MTextView deducibleTextView = (MTextView) rootView.findViewById(id);
      if (deducibleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MTextView titleTextView = (MTextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child has been found.
      return new RowMCoverageBinding((ConstraintLayout) rootView, coverageTextView,
          deducibleTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
