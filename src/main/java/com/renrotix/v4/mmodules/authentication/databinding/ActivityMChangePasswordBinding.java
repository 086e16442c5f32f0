/*
 * Binds the change-password screen layout to typed fields, so callers reach its views without
 * searching for them again. Both inflate overloads end in bind, and a caller that already holds an
 * inflated root can call bind directly. bind looks up ten child views by id and throws a
 * NullPointerException naming the first id it cannot find. Otherwise it passes every reference to
 * the private constructor, so a returned instance never holds a null view. The root itself must be
 * a NestedScrollView, because bind casts it to that type for both rootView and nsContainer.
 */
package com.renrotix.v4.mmodules.authentication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;
import com.renrotix.v4.mmodules.authentication.R;

public final class ActivityMChangePasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final MButton btUpdate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etNewPassword;

  @NonNull
  public final TextInputEditText etRepeatNewPassword;

  @NonNull
  public final TextInputLayout ilEmail;

  @NonNull
  public final TextInputLayout ilNewPassword;

  @NonNull
  public final TextInputLayout ilRepeatNewPassword;

  @NonNull
  public final ImageView imageView;

  /**
   * This view is not found by a child lookup: bind fills it with the root view itself, so this
   * field and getRoot return the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  /**
   * Private, so instances come only from bind, which has already rejected any null view before
   * calling here.
   */
  private ActivityMChangePasswordBinding(@NonNull NestedScrollView rootView,
      @NonNull MTextView MTextView, @NonNull MButton btUpdate, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etNewPassword, @NonNull TextInputEditText etRepeatNewPassword,
      @NonNull TextInputLayout ilEmail, @NonNull TextInputLayout ilNewPassword,
      @NonNull TextInputLayout ilRepeatNewPassword, @NonNull ImageView imageView,
      @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.btUpdate = btUpdate;
    this.etEmail = etEmail;
    this.etNewPassword = etNewPassword;
    this.etRepeatNewPassword = etRepeatNewPassword;
    this.ilEmail = ilEmail;
    this.ilNewPassword = ilNewPassword;
    this.ilRepeatNewPassword = ilRepeatNewPassword;
    this.imageView = imageView;
    this.nsContainer = nsContainer;
    this.pb = pb;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // attachToRoot stays false so the call returns the new root instead of the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_m_change_password, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMChangePasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // not found. Later lookups never run once one fails: with both etEmail and pb missing, only
    // etEmail is reported.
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

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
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

      id = R.id.ilEmail;
      TextInputLayout ilEmail = rootView.findViewById(id);
      if (ilEmail == null) {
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

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // here instead of the missing-view error below, and only after the nine lookups above have
      // succeeded.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups returned non-null. The root is passed
      // twice, once as rootView and once as nsContainer.
      return new ActivityMChangePasswordBinding((NestedScrollView) rootView, MTextView, btUpdate,
          etEmail, etNewPassword, etRepeatNewPassword, ilEmail, ilNewPassword, ilRepeatNewPassword,
          imageView, nsContainer, pb);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // which view is absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
