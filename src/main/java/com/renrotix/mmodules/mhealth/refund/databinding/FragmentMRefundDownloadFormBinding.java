/*
 * Wraps the fragment_m_refund_download_form layout, a ConstraintLayout root with an
 * MProgressBarLayout, a RecyclerView and an MTextView, in an object with final fields. bind uses
 * the root both as getRoot() and as clContainer, then looks up the three children in order. If one
 * is missing, bind throws a NullPointerException naming the first absent id.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMRefundDownloadFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvForm;

  @NonNull
  public final MTextView tvMessageEmpty;

  private FragmentMRefundDownloadFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvForm, @NonNull MTextView tvMessageEmpty) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvForm = rvForm;
    this.tvMessageEmpty = tvMessageEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMRefundDownloadFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMRefundDownloadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; addView below runs on it when attachToParent is
    // true, so it must not be null then.
    View root = inflater.inflate(R.layout.fragment_m_refund_download_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMRefundDownloadFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root doubles as clContainer, so both fields hold one instance. The cast is the first
      // step and throws ClassCastException before any lookup if the root is not a
      // ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // Lookups go pb, rvForm, tvMessageEmpty. If only tvMessageEmpty is missing, the first two
      // are found and discarded, and the message names R.id.tvMessageEmpty.
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvForm;
      RecyclerView rvForm = rootView.findViewById(id);
      if (rvForm == null) {
        break missingId;
      }

      id = R.id.tvMessageEmpty;
      MTextView tvMessageEmpty = rootView.findViewById(id);
      if (tvMessageEmpty == null) {
        break missingId;
      }

      // rootView and clContainer receive the same object, cast twice.
      return new FragmentMRefundDownloadFormBinding((ConstraintLayout) rootView, clContainer, pb,
          rvForm, tvMessageEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
