/*
 * Wraps the view tree inflated from R.layout.m_row_doctor, which has a MaterialCardView root and
 * eight required child views held as final fields. Callers either inflate a new row through the
 * inflate overloads or hand an existing root to bind, and both paths end in bind. bind looks up
 * each child by ID and fails with a NullPointerException naming the first ID it cannot find. Once
 * built, the object only hands out the views it was given and changes no state.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowDoctorBinding implements ViewBinding {
  /**
   * Root of the row; getRoot returns it, and bind fills it by casting the view passed in.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageViewLike;

  @NonNull
  public final MTextView textViewPlace;

  @NonNull
  public final MTextView textViewRanking;

  @NonNull
  public final MTextView textViewSpecialty;

  @NonNull
  public final MTextView textViewTitle;

  private MRowDoctorBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView imageView,
      @NonNull ImageView imageView3, @NonNull ImageView imageViewLike,
      @NonNull MTextView textViewPlace, @NonNull MTextView textViewRanking,
      @NonNull MTextView textViewSpecialty, @NonNull MTextView textViewTitle) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.imageView = imageView;
    this.imageView3 = imageView3;
    this.imageViewLike = imageViewLike;
    this.textViewPlace = textViewPlace;
    this.textViewRanking = textViewRanking;
    this.textViewSpecialty = textViewSpecialty;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and, when asked, adds the root with addView itself; passing parent
    // here still lets the inflater build layout params for it. If attachToParent is true, parent
    // must not be null or addView throws.
    View root = inflater.inflate(R.layout.m_row_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowDoctorBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a check breaks out of the labeled block it still
    // holds the ID that was missing, which the lines after the block turn into a resource name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if both imageView and textViewPlace
      // were absent, the message would name only imageView.
      id = R.id.clBackground;
      ConstraintLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageViewLike;
      ImageView imageViewLike = rootView.findViewById(id);
      if (imageViewLike == null) {
        break missingId;
      }

      id = R.id.textViewPlace;
      MTextView textViewPlace = rootView.findViewById(id);
      if (textViewPlace == null) {
        break missingId;
      }

      id = R.id.textViewRanking;
      MTextView textViewRanking = rootView.findViewById(id);
      if (textViewRanking == null) {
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

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root passed to bind is not a MaterialCardView.
      return new MRowDoctorBinding((MaterialCardView) rootView, clBackground, imageView, imageView3,
          imageViewLike, textViewPlace, textViewRanking, textViewSpecialty, textViewTitle);
    }
    // Resolves the numeric ID to its resource name, so the exception text reads "Missing required
    // view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
