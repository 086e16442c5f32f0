/*
 * Binds the fragment_m_notification layout: inflate builds the view tree from the layout resource,
 * and bind resolves seven child views by id into final fields and keeps the ConstraintLayout root
 * for getRoot. Once a binding exists, every field refers to a found view, because bind either
 * finds all seven or throws before the constructor runs. The one-argument inflate gives a detached
 * root; the three-argument form can take layout params from a container and, if asked, attach to
 * it.
 */
package com.renrotix.mmodules.notifications.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.notifications.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMNotificationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuEnd;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final MTextView tvEmpty;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Private, so within this class only bind creates instances, and it calls this only after each
   * view has been found.
   */
  private FragmentMNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivMenu, @NonNull ImageView ivMenuEnd,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvNotification,
      @NonNull MTextView tvEmpty, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivMenu = ivMenu;
    this.ivMenuEnd = ivMenuEnd;
    this.pb = pb;
    this.rvNotification = rvNotification;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false makes the parent provide layout params without
    // attaching; addView below attaches only when requested, so attachToParent true with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_m_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMNotificationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Each break skips the constructor and falls to the throw, with id still holding the id that
    // failed; for example a missing ivMenu leaves id equal to R.id.ivMenu, and the later lookups
    // are never made.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivMenuEnd;
      ImageView ivMenuEnd = rootView.findViewById(id);
      if (ivMenuEnd == null) {
        break missingId;
      }

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      MTextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentMNotificationBinding((ConstraintLayout) rootView, frameLayout, ivMenu,
          ivMenuEnd, pb, rvNotification, tvEmpty, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view, such as one ending in id/ivMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
