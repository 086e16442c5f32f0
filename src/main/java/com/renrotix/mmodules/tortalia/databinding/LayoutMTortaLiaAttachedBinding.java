/*
 * Binds layout_m_medical_rest_attached, whose ConstraintLayout root holds an ImageView, a
 * LinearLayout and three text views. The two inflate methods produce the view tree, and bind
 * collects the five children by id. The binding is built only when all five are found. Each
 * binding keeps references into exactly one tree, so separately inflated copies have separate
 * fields.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Views of layout_m_medical_rest_attached. lyAttached is also the name of a field in
 * LayoutMTortaLiaParamterBinding. Each binding searches only under its own root, so the two
 * never resolve to each other's views.
 */
public final class LayoutMTortaLiaAttachedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain ImageView; this class sets no listener or image on it.
   */
  @NonNull
  public final ImageView ivDeleteAttached;

  @NonNull
  public final LinearLayout lyAttached;

  @NonNull
  public final MTextView tvAttached;

  @NonNull
  public final MTextView tvDescription;

  @NonNull
  public final MTextView tvTitle;

  /**
   * Keeps references only, and bind is its single caller, after all five lookups have succeeded.
   */
  private LayoutMTortaLiaAttachedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeleteAttached, @NonNull LinearLayout lyAttached,
      @NonNull MTextView tvAttached, @NonNull MTextView tvDescription, @NonNull MTextView tvTitle) {
    this.rootView = rootView;
    this.ivDeleteAttached = ivDeleteAttached;
    this.lyAttached = lyAttached;
    this.tvAttached = tvAttached;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMTortaLiaAttachedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMTortaLiaAttachedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added with addView only when asked, so bind always gets the layout
    // root. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_m_medical_rest_attached, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMTortaLiaAttachedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first null among the five lookups ends the block, and id then names that view in the
      // exception. For example, the message names tvDescription when it alone is absent, even
      // though tvAttached before it was found.
      id = R.id.ivDeleteAttached;
      ImageView ivDeleteAttached = rootView.findViewById(id);
      if (ivDeleteAttached == null) {
        break missingId;
      }

      id = R.id.lyAttached;
      LinearLayout lyAttached = rootView.findViewById(id);
      if (lyAttached == null) {
        break missingId;
      }

      id = R.id.tvAttached;
      MTextView tvAttached = rootView.findViewById(id);
      if (tvAttached == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root type shows up as
      // ClassCastException only when no child id is missing.
      return new LayoutMTortaLiaAttachedBinding((ConstraintLayout) rootView, ivDeleteAttached,
          lyAttached, tvAttached, tvDescription, tvTitle);
    }
    // The readable resource name of the failed id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
