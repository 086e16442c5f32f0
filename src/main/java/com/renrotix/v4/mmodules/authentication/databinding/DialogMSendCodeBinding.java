/*
 * Binds the send-code dialog layout: a code input with its layout, a progress layout, two text
 * views and cancel and send text views. Both inflate overloads end in bind, which checks seven
 * children in order. bind throws a NullPointerException naming the first id it cannot find. When
 * all are present, the root is cast to RelativeLayout and kept as both rootView and rlContainer,
 * and the instance is returned with every field non-null.
 */
package com.renrotix.v4.mmodules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mmodules.authentication.R;

public final class DialogMSendCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputLayout ilCode;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * The root view itself, assigned in bind by a cast, so it is the same object as getRoot.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final MTextView textView;

  @NonNull
  public final MTextView textView1;

  @NonNull
  public final MTextView tvCancel;

  @NonNull
  public final MTextView tvSend;

  /**
   * Only bind invokes this constructor, after confirming that each view argument is present.
   */
  private DialogMSendCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText etCode,
      @NonNull TextInputLayout ilCode, @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer, @NonNull MTextView textView,
      @NonNull MTextView textView1, @NonNull MTextView tvCancel, @NonNull MTextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.ilCode = ilCode;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.textView1 = textView1;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMSendCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMSendCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root. A parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_m_send_code, parent, false);
    // With this flag true, parent is used directly and must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMSendCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is updated before every lookup. When control breaks out, it is the id of the first view
    // missing in the order etCode, ilCode, pb, textView, textView1, tvCancel, tvSend.
    missingId: {
      id = R.id.etCode;
      TextInputEditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.ilCode;
      TextInputLayout ilCode = rootView.findViewById(id);
      if (ilCode == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here once etCode, ilCode and pb have
      // already been found. This bypasses the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      MTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      MTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      MTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSend;
      MTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed. The root is passed as both rootView and
      // rlContainer.
      return new DialogMSendCodeBinding((RelativeLayout) rootView, etCode, ilCode, pb, rlContainer,
          textView, textView1, tvCancel, tvSend);
    }
    // The id is resolved to its resource name so the exception states which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
