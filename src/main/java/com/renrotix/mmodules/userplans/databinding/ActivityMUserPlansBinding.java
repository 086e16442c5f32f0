/*
 * Wraps the user plans screen layout, whose root is a NestedScrollView, and exposes its title
 * text, two images and plan list as typed fields. Both inflate overloads end in bind, which looks
 * up each child by ID in a fixed order. It either builds the binding or throws an exception naming
 * the first ID it could not find, so a binding only exists once every required view has been
 * located.
 */
package com.renrotix.mmodules.userplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.userplans.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class ActivityMUserPlansBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final RecyclerView rvUserPlans;

  private ActivityMUserPlansBinding(@NonNull NestedScrollView rootView,
      @NonNull MTextView MTextView, @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull RecyclerView rvUserPlans) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.rvUserPlans = rvUserPlans;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMUserPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMUserPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached even when a parent is given, so the parent only supplies
    // layout parameters and the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.activity_m_user_plans, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMUserPlansBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up, and each failed lookup breaks out of the block with id
    // still set. For example, a layout lacking rvUserPlans reports that ID after the first three
    // lookups succeed.
    missingId: {
      id = R.id.MTextView;
      MTextView MTextView = rootView.findViewById(id);
      if (MTextView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.rvUserPlans;
      RecyclerView rvUserPlans = rootView.findViewById(id);
      if (rvUserPlans == null) {
        break missingId;
      }

      // The cast requires the bound view to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityMUserPlansBinding((NestedScrollView) rootView, MTextView,
          appCompatImageView, appCompatImageView2, rvUserPlans);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
