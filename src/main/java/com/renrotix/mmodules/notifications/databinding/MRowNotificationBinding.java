/*
 * Binds one notification row from the m_row_notification layout: inflate builds the row, and bind
 * resolves six child views by id and keeps the MaterialCardView root for getRoot. Every field is
 * set once an instance exists, since bind throws on the first id it cannot find. bind can also
 * wrap a row view that was inflated elsewhere, without inflating again.
 */
package com.renrotix.mmodules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.notifications.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowNotificationBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout rlContentNotification;

  @NonNull
  public final MTextView tvNotification;

  @NonNull
  public final MTextView tvTime;

  /**
   * Typed as plain View, so only generic View calls work on it without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind passes the views in the same order it looks them up.
   */
  private MRowNotificationBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout rlContentNotification,
      @NonNull MTextView tvNotification, @NonNull MTextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.rlContentNotification = rlContentNotification;
    this.tvNotification = tvNotification;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so a true
    // flag needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.m_row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // A break jumps past the constructor to the throw; if tvTime is missing, for example, ivDelete
    // through tvNotification were found but are dropped, and id is left as R.id.tvTime.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.rlContentNotification;
      ConstraintLayout rlContentNotification = rootView.findViewById(id);
      if (rlContentNotification == null) {
        break missingId;
      }

      id = R.id.tvNotification;
      MTextView tvNotification = rootView.findViewById(id);
      if (tvNotification == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast to MaterialCardView runs after all lookups, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new MRowNotificationBinding((MaterialCardView) rootView, ivDelete, ivIcon,
          rlContentNotification, tvNotification, tvTime, viewLine);
    }
    // The resource name, not the raw integer, ends the message, so the failing id can be read from
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
