/*
 * Binds the recover-password dialog layout: an input and its layout for the id number, three text
 * views, two of which act as cancel and send, and a progress layout. Both inflate overloads end in
 * bind, which checks seven children in a fixed order. bind throws a NullPointerException with the
 * resource name of the first id not found. The RelativeLayout root is stored both as rootView and
 * as rlContainer, so callers can use either field for the dialog's top view.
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

public final class DialogMRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etDni;

  @NonNull
  public final TextInputLayout ilDni;

  @NonNull
  public final MTextView materialTextView;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Not looked up by id: bind assigns the root view here, making it identical to getRoot.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final MTextView textView;

  @NonNull
  public final MTextView tvCancel;

  @NonNull
  public final MTextView tvSend;

  /**
   * Private, so instances exist only through bind, which has already checked every view for null.
   */
  private DialogMRecoverPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etDni, @NonNull TextInputLayout ilDni,
      @NonNull MTextView materialTextView, @NonNull MProgressBarLayout pb,
      @NonNull RelativeLayout rlContainer, @NonNull MTextView textView,
      @NonNull MTextView tvCancel, @NonNull MTextView tvSend) {
    this.rootView = rootView;
    this.etDni = etDni;
    this.ilDni = ilDni;
    this.materialTextView = materialTextView;
    this.pb = pb;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.tvCancel = tvCancel;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent. The
    // parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_m_recover_password, parent, false);
    // parent is dereferenced directly, so it must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMRecoverPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the missing view. Since
    // etDni is checked first, its absence is reported even if other views are missing too.
    missingId: {
      id = R.id.etDni;
      TextInputEditText etDni = rootView.findViewById(id);
      if (etDni == null) {
        break missingId;
      }

      id = R.id.ilDni;
      TextInputLayout ilDni = rootView.findViewById(id);
      if (ilDni == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MTextView materialTextView = rootView.findViewById(id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout. It runs only
      // after etDni, ilDni, materialTextView and pb have been found.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      MTextView textView = rootView.findViewById(id);
      if (textView == null) {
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

      // Reached only once all seven lookups have returned views. The root fills both rootView and
      // rlContainer.
      return new DialogMRecoverPasswordBinding((RelativeLayout) rootView, etDni, ilDni,
          materialTextView, pb, rlContainer, textView, tvCancel, tvSend);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
