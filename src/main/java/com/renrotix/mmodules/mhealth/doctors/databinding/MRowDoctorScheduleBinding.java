/*
 * Binds the view tree of R.layout.m_row_doctor_schedule, a ConstraintLayout root plus three
 * MTextView children looked up by ID. inflate creates the tree and hands it to bind, which checks
 * the children and throws a NullPointerException naming the first missing ID.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.doctors.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowDoctorScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout tvContent;

  @NonNull
  public final MTextView tvDay;

  @NonNull
  public final MTextView tvEndHour;

  @NonNull
  public final MTextView tvStartHour;

  private MRowDoctorScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tvContent, @NonNull MTextView tvDay, @NonNull MTextView tvEndHour,
      @NonNull MTextView tvStartHour) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvEndHour = tvEndHour;
    this.tvStartHour = tvStartHour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowDoctorScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only as a source of layout params, then adds the view itself
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.m_row_doctor_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowDoctorScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed for tvContent because it is the root; this cast, like the one in the
      // constructor call, throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout tvContent = (ConstraintLayout) rootView;

      id = R.id.tvDay;
      MTextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEndHour;
      MTextView tvEndHour = rootView.findViewById(id);
      if (tvEndHour == null) {
        break missingId;
      }

      id = R.id.tvStartHour;
      MTextView tvStartHour = rootView.findViewById(id);
      if (tvStartHour == null) {
        break missingId;
      }

      return new MRowDoctorScheduleBinding((ConstraintLayout) rootView, tvContent, tvDay, tvEndHour,
          tvStartHour);
    }
    // id still holds the ID whose lookup returned null, since each check assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
