/*
 * Binds the update-message dialog layout, a RelativeLayout root holding an OK button and two text
 * views. Both inflate overloads end in bind, which looks up three children by id in order. A
 * missing child is reported by resource name in a NullPointerException. The root is cast to
 * RelativeLayout and stored both as rootView and as rlContainer.
 */
package com.renrotix.v4.mmodules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mmodules.authentication.R;

public final class DialogMMessageUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MButton btOk;

  /**
   * Set to the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final MTextView textView;

  @NonNull
  public final MTextView tvMessage;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private DialogMMessageUpdateBinding(@NonNull RelativeLayout rootView, @NonNull MButton btOk,
      @NonNull RelativeLayout rlContainer, @NonNull MTextView textView,
      @NonNull MTextView tvMessage) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.rlContainer = rlContainer;
    this.textView = textView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMMessageUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMMessageUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the dialog root. The parent only provides its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_m_message_update, parent, false);
    // addView is called on parent directly, so parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMMessageUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id names the lookup in progress. When btOk is missing, the block is left before textView or
    // tvMessage is ever searched for.
    missingId: {
      id = R.id.btOk;
      MButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after btOk has been
      // found, rather than producing the missing-view message.
      RelativeLayout rlContainer = (RelativeLayout) rootView;

      id = R.id.textView;
      MTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      MTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Reached only when btOk, textView and tvMessage are all non-null.
      return new DialogMMessageUpdateBinding((RelativeLayout) rootView, btOk, rlContainer, textView,
          tvMessage);
    }
    // The failing id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
