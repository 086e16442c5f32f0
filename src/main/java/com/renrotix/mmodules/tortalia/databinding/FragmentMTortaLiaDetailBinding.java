/*
 * Holds direct references to the views of the fragment_m_medical_rest_detail layout, so callers
 * reach them through fields instead of repeated lookups. Either inflate method builds the layout
 * and passes its root to bind. bind looks up each required id under that root, and the private
 * constructor only stores what bind found. A binding cannot change once built: every field is
 * final and points into the one view tree it was bound to. A required id that is absent from the
 * tree stops binding with an exception naming that id.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Instances come only from bind or inflate because the constructor is private, and each one holds
 * a single view tree with no state beyond these references.
 */
public final class FragmentMTortaLiaDetailBinding {
  /**
   * The layout's root, and the same object as nsContainer, because bind uses the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MTextView MTextView1;

  @NonNull
  public final MTextView MTextView10;

  @NonNull
  public final MTextView MTextView11;

  @NonNull
  public final MTextView MTextView2;

  @NonNull
  public final MTextView MTextView3;

  @NonNull
  public final MTextView MTextView4;

  @NonNull
  public final MTextView MTextView5;

  @NonNull
  public final MTextView MTextView6;

  @NonNull
  public final MTextView MTextView7;

  @NonNull
  public final MTextView MTextView8;

  @NonNull
  public final MTextView MTextView9;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to each view it references in the
   * layout.
   */
  @NonNull
  public final Group groupReason;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it is always the
   * object getRoot returns.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final MTextView tvDateEnd;

  @NonNull
  public final MTextView tvDateStart;

  @NonNull
  public final MTextView tvDays;

  @NonNull
  public final MTextView tvDiagnosis;

  @NonNull
  public final MTextView tvDoctor;

  @NonNull
  public final MTextView tvEmail;

  @NonNull
  public final MTextView tvPhone;

  @NonNull
  public final MTextView tvReason;

  @NonNull
  public final MTextView tvSupplier;

  /**
   * view1 to view9 are typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Stores references without checking them, because bind has already rejected every null before
   * calling it. The argument order must match bind's call exactly: many parameters share a type,
   * so a swap would still compile and bind the wrong views.
   */
  private FragmentMTortaLiaDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull MTextView MTextView1, @NonNull MTextView MTextView10, @NonNull MTextView MTextView11,
      @NonNull MTextView MTextView2, @NonNull MTextView MTextView3, @NonNull MTextView MTextView4,
      @NonNull MTextView MTextView5, @NonNull MTextView MTextView6, @NonNull MTextView MTextView7,
      @NonNull MTextView MTextView8, @NonNull MTextView MTextView9, @NonNull Group groupReason,
      @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvDocument, @NonNull MTextView tvDateEnd,
      @NonNull MTextView tvDateStart, @NonNull MTextView tvDays, @NonNull MTextView tvDiagnosis,
      @NonNull MTextView tvDoctor, @NonNull MTextView tvEmail, @NonNull MTextView tvPhone,
      @NonNull MTextView tvReason, @NonNull MTextView tvSupplier, @NonNull View view1,
      @NonNull View view2, @NonNull View view3, @NonNull View view4, @NonNull View view5,
      @NonNull View view6, @NonNull View view7, @NonNull View view8, @NonNull View view9) {
    this.rootView = rootView;
    this.MTextView1 = MTextView1;
    this.MTextView10 = MTextView10;
    this.MTextView11 = MTextView11;
    this.MTextView2 = MTextView2;
    this.MTextView3 = MTextView3;
    this.MTextView4 = MTextView4;
    this.MTextView5 = MTextView5;
    this.MTextView6 = MTextView6;
    this.MTextView7 = MTextView7;
    this.MTextView8 = MTextView8;
    this.MTextView9 = MTextView9;
    this.groupReason = groupReason;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.rvDocument = rvDocument;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvDays = tvDays;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDoctor = tvDoctor;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
    this.tvReason = tvReason;
    this.tvSupplier = tvSupplier;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Returns the view given to bind, whether or not inflate attached it to a parent.
   */
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root until something
   * adds it to one.
   */
  @NonNull
  public static FragmentMTortaLiaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only so it can build layout params for the root, and attaching is
   * done separately with addView. Inflating with attachToRoot true would return the parent rather
   * than the layout root, and bind would then search the wrong view. When attachToParent is true,
   * parent must be non-null.
   */
  @NonNull
  public static FragmentMTortaLiaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_medical_rest_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMTortaLiaDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // A break leaves this labeled block, skips the constructor and falls through to the error path
    // below. The return inside the block is the only way bind succeeds.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is
      // reported; if tvDays and view9 were both absent, the message would name tvDays.
      // findViewById also matches rootView itself. A view that is found but has the wrong type
      // fails with ClassCastException at the assignment, not with the message below.
      id = R.id.MTextView1;
      MTextView MTextView1 = rootView.findViewById(id);
      if (MTextView1 == null) {
        break missingId;
      }

      id = R.id.MTextView10;
      MTextView MTextView10 = rootView.findViewById(id);
      if (MTextView10 == null) {
        break missingId;
      }

      id = R.id.MTextView11;
      MTextView MTextView11 = rootView.findViewById(id);
      if (MTextView11 == null) {
        break missingId;
      }

      id = R.id.MTextView2;
      MTextView MTextView2 = rootView.findViewById(id);
      if (MTextView2 == null) {
        break missingId;
      }

      id = R.id.MTextView3;
      MTextView MTextView3 = rootView.findViewById(id);
      if (MTextView3 == null) {
        break missingId;
      }

      id = R.id.MTextView4;
      MTextView MTextView4 = rootView.findViewById(id);
      if (MTextView4 == null) {
        break missingId;
      }

      id = R.id.MTextView5;
      MTextView MTextView5 = rootView.findViewById(id);
      if (MTextView5 == null) {
        break missingId;
      }

      id = R.id.MTextView6;
      MTextView MTextView6 = rootView.findViewById(id);
      if (MTextView6 == null) {
        break missingId;
      }

      id = R.id.MTextView7;
      MTextView MTextView7 = rootView.findViewById(id);
      if (MTextView7 == null) {
        break missingId;
      }

      id = R.id.MTextView8;
      MTextView MTextView8 = rootView.findViewById(id);
      if (MTextView8 == null) {
        break missingId;
      }

      id = R.id.MTextView9;
      MTextView MTextView9 = rootView.findViewById(id);
      if (MTextView9 == null) {
        break missingId;
      }

      id = R.id.groupReason;
      Group groupReason = rootView.findViewById(id);
      if (groupReason == null) {
        break missingId;
      }

      // No lookup here because this field is the root itself, and id is not updated since nothing
      // can be missing. A root that is not a NestedScrollView throws ClassCastException.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvDocument;
      RecyclerView rvDocument = rootView.findViewById(id);
      if (rvDocument == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      MTextView tvDateEnd = rootView.findViewById(id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      MTextView tvDateStart = rootView.findViewById(id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvDays;
      MTextView tvDays = rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      MTextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvDoctor;
      MTextView tvDoctor = rootView.findViewById(id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      MTextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      MTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReason;
      MTextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvSupplier;
      MTextView tvSupplier = rootView.findViewById(id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, as the fields'
      // annotations state.
      return new FragmentMTortaLiaDetailBinding((NestedScrollView) rootView, MTextView1,
          MTextView10, MTextView11, MTextView2, MTextView3, MTextView4, MTextView5, MTextView6,
          MTextView7, MTextView8, MTextView9, groupReason, nsContainer, pb, rvDocument, tvDateEnd,
          tvDateStart, tvDays, tvDiagnosis, tvDoctor, tvEmail, tvPhone, tvReason, tvSupplier, view1,
          view2, view3, view4, view5, view6, view7, view8, view9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tvDays, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a missing view shows up when binding, not later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
