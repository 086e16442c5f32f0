/*
 * Binds the layout_m_settings_dialog layout: inflate builds the view tree, and bind wraps its
 * ConstraintLayout root and looks up three child views by id. The root doubles as clDialog, so
 * getRoot and clDialog return the same object. Once constructed, every field is set, because bind
 * throws on the first id it cannot find.
 */
package com.renrotix.mmodules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.profile.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutMSettingsDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final LinearLayout lyDialog;

  @NonNull
  public final MTextView tvLogout;

  @NonNull
  public final MTextView tvUserPlans;

  private LayoutMSettingsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDialog, @NonNull LinearLayout lyDialog,
      @NonNull MTextView tvLogout, @NonNull MTextView tvUserPlans) {
    this.rootView = rootView;
    this.clDialog = clDialog;
    this.lyDialog = lyDialog;
    this.tvLogout = tvLogout;
    this.tvUserPlans = tvUserPlans;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_m_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMSettingsDialogBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before any missing view could be reported.
      ConstraintLayout clDialog = (ConstraintLayout) rootView;

      // For example, if tvLogout is missing, the break leaves id as R.id.tvLogout and the
      // tvUserPlans lookup is skipped.
      id = R.id.lyDialog;
      LinearLayout lyDialog = rootView.findViewById(id);
      if (lyDialog == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      MTextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvUserPlans;
      MTextView tvUserPlans = rootView.findViewById(id);
      if (tvUserPlans == null) {
        break missingId;
      }

      return new LayoutMSettingsDialogBinding((ConstraintLayout) rootView, clDialog, lyDialog,
          tvLogout, tvUserPlans);
    }
    // The resource name, in package:type/entry form, identifies the failing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
