/*
 * Maps the doctor-detail layout's views onto final fields so the screen can fill the header texts,
 * the call button, the loading view, the tab layout and the pager. The static inflate() creates
 * the tree and calls bind(), which resolves the nine children by id under a ConstraintLayout root
 * and hands them to the private constructor. Each instance holds the views of one inflated tree.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;

import com.renrotix.mmodules.mhealth.doctors.R;

/**
 * View binding of fragment_m_doctor_detail: the doctor's header, like and call, and the tabs of schedules and location.
 */
public final class FragmentMDoctorDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MButton btCallClinic;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final TabLayout tb;

  @NonNull
  public final TextView tvCmp;

  @NonNull
  public final TextView tvCommentary;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvSpecialty;

  @NonNull
  public final ViewPager2 vpFragments;

  /**
   * Private, so instances come only from bind() and every field belongs to the same root.
   */
  private FragmentMDoctorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull MButton btCallClinic, @NonNull MProgressBarLayout pb, @NonNull TabLayout tb, @NonNull TextView tvCmp, @NonNull TextView tvCommentary, @NonNull TextView tvDoctorName, @NonNull TextView tvLike, @NonNull TextView tvSpecialty, @NonNull ViewPager2 vpFragments) {
    this.rootView = rootView;
    this.btCallClinic = btCallClinic;
    this.pb = pb;
    this.tb = tb;
    this.tvCmp = tvCmp;
    this.tvCommentary = tvCommentary;
    this.tvDoctorName = tvDoctorName;
    this.tvLike = tvLike;
    this.tvSpecialty = tvSpecialty;
    this.vpFragments = vpFragments;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMDoctorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params. A true attachToParent
    // then adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_doctor_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMDoctorDetailBinding bind(@NonNull View rootView) {
    // The five TextViews are passed in the constructor's order. They share a type, so a swap would
    // still compile and put text in the wrong view.
    return new FragmentMDoctorDetailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.btCallClinic),
        rootView.findViewById(R.id.pb),
        rootView.findViewById(R.id.tb),
        rootView.findViewById(R.id.tvCmp),
        rootView.findViewById(R.id.tvCommentary),
        rootView.findViewById(R.id.tvDoctorName),
        rootView.findViewById(R.id.tvLike),
        rootView.findViewById(R.id.tvSpecialty),
        rootView.findViewById(R.id.vpFragments));
  }
}
