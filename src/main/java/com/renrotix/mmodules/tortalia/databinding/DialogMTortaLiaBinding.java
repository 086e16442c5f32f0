/*
 * Holds typed references to the three child views of the dialog_m_medical_rest layout, under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind searches for each
 * view by id in a fixed order and constructs the binding only when all three exist, so its public
 * fields are never null.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class DialogMTortaLiaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView btOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MTextView tvMessage;

  private DialogMTortaLiaBinding(@NonNull ConstraintLayout rootView, @NonNull MTextView btOk,
      @NonNull ImageView ivIcon, @NonNull MTextView tvMessage) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMTortaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMTortaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent, if given, only supplies layout params, and the
    // explicit addView attaches the root, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_m_medical_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMTortaLiaBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    // Only the first missing view in the order btOk, ivIcon, tvMessage is reported. For example,
    // with both ivIcon and tvMessage absent, checking stops at ivIcon and the message names ivIcon
    // alone.
    missingId: {
      id = R.id.btOk;
      MTextView btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new DialogMTortaLiaBinding((ConstraintLayout) rootView, btOk, ivIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
