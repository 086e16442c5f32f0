/*
 * Binds one row of the m_row_download_plans_document layout, whose MaterialCardView root holds an
 * ImageView, a ProgressBar and an MTextView reached through ivImg, pbImg and tvTitle. The IDs
 * match those used by MRowDownloadPlansBinding. They are resolved against this layout's own
 * inflated tree, so each binding only sees the views of its own row.
 */
package com.renrotix.mmodules.downloadplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.downloadplans.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowDownloadPlansDocumentBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final MTextView tvTitle;

  private MRowDownloadPlansDocumentBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivImg, @NonNull ProgressBar pbImg, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.pbImg = pbImg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowDownloadPlansDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowDownloadPlansDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_row_download_plans_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowDownloadPlansDocumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivImg, pbImg, tvTitle. The first null exits the block with id set to that view's
    // ID, which the message then names.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a MaterialCardView.
      return new MRowDownloadPlansDocumentBinding((MaterialCardView) rootView, ivImg, pbImg,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
