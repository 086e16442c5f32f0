/*
 * Binds row_m_medical_rest_document, a ConstraintLayout root holding a ProgressBar, a text view
 * and an MWebView. inflate creates the tree, and bind resolves the three children by id. bind
 * returns a binding only when all three are present, and otherwise throws with the missing id's
 * name.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mcore.ui.widget.MWebView;

public final class RowMTortaLiaDocumentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ProgressBar, not the MProgressBarLayout type held by the fragment bindings.
   */
  @NonNull
  public final ProgressBar pbWv;

  @NonNull
  public final MTextView tvNameFile;

  /**
   * Held by reference only; this class never loads content into it.
   */
  @NonNull
  public final MWebView wvFile;

  private RowMTortaLiaDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbWv, @NonNull MTextView tvNameFile, @NonNull MWebView wvFile) {
    this.rootView = rootView;
    this.pbWv = pbWv;
    this.tvNameFile = tvNameFile;
    this.wvFile = wvFile;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMTortaLiaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMTortaLiaDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_m_medical_rest_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMTortaLiaDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in the order pbWv, tvNameFile, wvFile, and the first absent one is the only one
      // reported.
      id = R.id.pbWv;
      ProgressBar pbWv = rootView.findViewById(id);
      if (pbWv == null) {
        break missingId;
      }

      id = R.id.tvNameFile;
      MTextView tvNameFile = rootView.findViewById(id);
      if (tvNameFile == null) {
        break missingId;
      }

      id = R.id.wvFile;
      MWebView wvFile = rootView.findViewById(id);
      if (wvFile == null) {
        break missingId;
      }

      return new RowMTortaLiaDocumentBinding((ConstraintLayout) rootView, pbWv, tvNameFile,
          wvFile);
    }
    // Converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
