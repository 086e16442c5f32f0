/*
 * Binds the layout activity_m_user_recover_password to typed fields. It has the same set of view
 * fields as ActivityMRecoverPasswordBinding but is built from a different layout resource. Both
 * inflate overloads end in bind. bind looks up eight child views by id, one after another, and
 * throws a NullPointerException with the resource name of the first one missing. On success it
 * stores the root, cast to NestedScrollView, as both rootView and nsContainer, so every field of a
 * returned instance is non-null.
 */
package com.renrotix.v4.mmodules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mmodules.authentication.R;

public final class ActivityMUserRecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final MButton btUpdate;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etRepeatNewPassword;

  /**
   * Looked up and required like every other field, so a layout variant without this guideline id
   * fails in bind.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextInputLayout ilNewPassword;

  @NonNull
  public final TextInputLayout ilRepeatNewPassword;

  /**
   * Assigned from the root view by a cast, not by findViewById.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has been
   * checked for null.
   */
  private ActivityMUserRecoverPasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MTextView MTextView, @NonNull MButton btUpdate,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etRepeatNewPassword,
      @NonNull Guideline guideline2, @NonNull TextInputLayout ilNewPassword,
      @NonNull TextInputLayout ilRepeatNewPassword, @NonNull NestedScrollView nsContainer,
      @NonNull MProgressBarLayout pb) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.btUpdate = btUpdate;
    this.etNewPassword = etNewPassword;
    this.etRepeatNewPassword = etRepeatNewPassword;
    this.guideline2 = guideline2;
    this.ilNewPassword = ilNewPassword;
    this.ilRepeatNewPassword = ilRepeatNewPassword;
    this.nsContainer = nsContainer;
    this.pb = pb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMUserRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMUserRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root view. The parent, when present,
    // supplies layout params only.
    View root = inflater.inflate(R.layout.activity_m_user_recover_password, parent, false);
    // Attaching is done manually so that bind receives the inflated root whether or not it is
    // attached. parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMUserRecoverPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id tracks the lookup in progress. After a break it is the id that findViewById could not
    // resolve, and no later lookup is attempted.
    missingId: {
      id = R.id.MTextView;
      MTextView MTextView = rootView.findViewById(id);
      if (MTextView == null) {
        break missingId;
      }

      id = R.id.btUpdate;
      MButton btUpdate = rootView.findViewById(id);
      if (btUpdate == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      TextInputEditText etNewPassword = rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.etRepeatNewPassword;
      TextInputEditText etRepeatNewPassword = rootView.findViewById(id);
      if (etRepeatNewPassword == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ilNewPassword;
      TextInputLayout ilNewPassword = rootView.findViewById(id);
      if (ilNewPassword == null) {
        break missingId;
      }

      id = R.id.ilRepeatNewPassword;
      TextInputLayout ilRepeatNewPassword = rootView.findViewById(id);
      if (ilRepeatNewPassword == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's top view is not a
      // NestedScrollView. That error does not go through the missing-view path.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // Only reached when all eight views were found. The root is passed both as rootView and as
      // nsContainer.
      return new ActivityMUserRecoverPasswordBinding((NestedScrollView) rootView, MTextView,
          btUpdate, etNewPassword, etRepeatNewPassword, guideline2, ilNewPassword,
          ilRepeatNewPassword, nsContainer, pb);
    }
    // getResourceName gives the readable package:type/entry form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
