/*
 * Holds typed references to the nine views of one contact row in the m_row_contact layout, rooted
 * at a MaterialCardView. The inflate overloads create the view tree and pass it to bind. bind
 * finds each child by ID in a fixed order and builds the binding only if all are present. Fields
 * are public and final, so callers read them directly after binding and reach the root through
 * getRoot.
 */
package com.renrotix.mmodules.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.contacts.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowContactBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivCellPhone;

  @NonNull
  public final LinearLayout lyPhone;

  @NonNull
  public final ProgressBar pbImg;

  @NonNull
  public final MTextView textViewEmail;

  @NonNull
  public final MTextView textViewName;

  @NonNull
  public final MTextView textViewPhone;

  @NonNull
  public final MTextView textViewPosition;

  private MRowContactBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView ivCellPhone,
      @NonNull LinearLayout lyPhone, @NonNull ProgressBar pbImg,
      @NonNull MTextView textViewEmail, @NonNull MTextView textViewName,
      @NonNull MTextView textViewPhone, @NonNull MTextView textViewPosition) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivCellPhone = ivCellPhone;
    this.lyPhone = lyPhone;
    this.pbImg = pbImg;
    this.textViewEmail = textViewEmail;
    this.textViewName = textViewName;
    this.textViewPhone = textViewPhone;
    this.textViewPosition = textViewPosition;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view twice.
    View root = inflater.inflate(R.layout.m_row_contact, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowContactBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, and later views are never
    // searched. If both lyPhone and pbImg are missing, the error names lyPhone, the earlier one.
    missingId: {
      id = R.id.imageView;
      // findViewById searches the root and its whole subtree, so a matching ID anywhere in the
      // card satisfies the check.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivCellPhone;
      ImageView ivCellPhone = rootView.findViewById(id);
      if (ivCellPhone == null) {
        break missingId;
      }

      id = R.id.lyPhone;
      LinearLayout lyPhone = rootView.findViewById(id);
      if (lyPhone == null) {
        break missingId;
      }

      id = R.id.pbImg;
      ProgressBar pbImg = rootView.findViewById(id);
      if (pbImg == null) {
        break missingId;
      }

      id = R.id.textViewEmail;
      MTextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textViewName;
      MTextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewPhone;
      MTextView textViewPhone = rootView.findViewById(id);
      if (textViewPhone == null) {
        break missingId;
      }

      id = R.id.textViewPosition;
      MTextView textViewPosition = rootView.findViewById(id);
      if (textViewPosition == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a MaterialCardView throws
      // ClassCastException here, after all nine child lookups succeed.
      return new MRowContactBinding((MaterialCardView) rootView, imageView, imageView2, ivCellPhone,
          lyPhone, pbImg, textViewEmail, textViewName, textViewPhone, textViewPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
