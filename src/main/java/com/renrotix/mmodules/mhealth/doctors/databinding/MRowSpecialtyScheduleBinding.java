/*
 * Binds the view tree of R.layout.m_row_specialty_schedule: a CardView root, two ImageView
 * children and three MTextView children. inflate builds the tree and passes it to bind, which
 * looks up the five children in order and stops at the first one absent, throwing a
 * NullPointerException that names it. Otherwise bind returns a binding that just exposes those
 * views.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowSpecialtyScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final MTextView textViewRate;

  @NonNull
  public final MTextView textViewSpecialty;

  @NonNull
  public final MTextView textViewTitle;

  private MRowSpecialtyScheduleBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView4, @NonNull MTextView textViewRate,
      @NonNull MTextView textViewSpecialty, @NonNull MTextView textViewTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView4 = imageView4;
    this.textViewRate = textViewRate;
    this.textViewSpecialty = textViewSpecialty;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowSpecialtyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowSpecialtyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.m_row_specialty_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowSpecialtyScheduleBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so a break leaves the ID of the missing view. For
    // example, an absent textViewRate leaves R.id.textViewRate here and skips the two later
    // lookups.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textViewRate;
      MTextView textViewRate = rootView.findViewById(id);
      if (textViewRate == null) {
        break missingId;
      }

      id = R.id.textViewSpecialty;
      MTextView textViewSpecialty = rootView.findViewById(id);
      if (textViewSpecialty == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      MTextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new MRowSpecialtyScheduleBinding((CardView) rootView, imageView, imageView4,
          textViewRate, textViewSpecialty, textViewTitle);
    }
    // Turns the missing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
