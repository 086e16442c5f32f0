/*
 * Wraps the dialog_m_refund layout, a ConstraintLayout root holding an MTextView, an ImageView and
 * another MTextView, in an object with a final field for each. inflate creates the views and hands
 * the root to bind. bind looks the children up in a fixed order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.renrotix.mmodules.mhealth.refund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.refund.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class DialogMRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView btOk;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final MTextView tvMessage;

  private DialogMRefundBinding(@NonNull ConstraintLayout rootView, @NonNull MTextView btOk,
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
  public static DialogMRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Nothing is attached during inflation; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_m_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMRefundBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is btOk, ivIcon, tvMessage. If ivIcon is missing, btOk is found and dropped, id
    // stays R.id.ivIcon, and tvMessage is never looked up.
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

      // The cast throws ClassCastException if the dialog root is not a ConstraintLayout.
      return new DialogMRefundBinding((ConstraintLayout) rootView, btOk, ivIcon, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
