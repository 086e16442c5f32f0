/*
 * Holds typed references to the views of the fragment_m_nutritional_diagnosis layout, whose root
 * is a NestedScrollView. Both inflate methods inflate the layout without attaching it, optionally
 * add the root to a parent, and pass it to bind; bind can also be called on a root inflated
 * elsewhere. bind looks up each child by id in field order and calls the private constructor only
 * if all are found; otherwise it throws for the first one missing. The root is exposed both
 * through getRoot and as nsContainer, which always refer to the same view.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

/**
 * Created only through bind, so every public field of an instance holds a view that was found.
 */
public final class FragmentMNutritionalDiagnosisBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field's name equals its type name; in an expression inside this class the name resolves
   * to the field, since Java prefers a variable over a type when both fit.
   */
  @NonNull
  public final MTextView MTextView;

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
  public final MButton btCalculate;

  @NonNull
  public final MEditText etHeight;

  @NonNull
  public final MEditText etWeight;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
   * references in the layout, so callers can show or hide that set in one call.
   */
  @NonNull
  public final Group groupCalculate;

  @NonNull
  public final Group groupHistoric;

  @NonNull
  public final ImageView ivActualState;

  /**
   * Same object as the root, set from the root in bind rather than by an id lookup.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbFeminine;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RecyclerView rvHistoric;

  @NonNull
  public final TabLayout tlTitles;

  @NonNull
  public final MTextView tvActualState;

  @NonNull
  public final MTextView tvDate;

  /**
   * Private and does no checks; bind verifies every view first and is the only caller.
   */
  private FragmentMNutritionalDiagnosisBinding(@NonNull NestedScrollView rootView,
      @NonNull MTextView MTextView, @NonNull MTextView MTextView2, @NonNull MTextView MTextView3,
      @NonNull MTextView MTextView4, @NonNull MTextView MTextView5, @NonNull MTextView MTextView6,
      @NonNull MButton btCalculate, @NonNull MEditText etHeight, @NonNull MEditText etWeight,
      @NonNull Group groupCalculate, @NonNull Group groupHistoric, @NonNull ImageView ivActualState,
      @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbFeminine, @NonNull RadioButton rbMale,
      @NonNull RecyclerView rvHistoric, @NonNull TabLayout tlTitles,
      @NonNull MTextView tvActualState, @NonNull MTextView tvDate) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.MTextView2 = MTextView2;
    this.MTextView3 = MTextView3;
    this.MTextView4 = MTextView4;
    this.MTextView5 = MTextView5;
    this.MTextView6 = MTextView6;
    this.btCalculate = btCalculate;
    this.etHeight = etHeight;
    this.etWeight = etWeight;
    this.groupCalculate = groupCalculate;
    this.groupHistoric = groupHistoric;
    this.ivActualState = ivActualState;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.radioGroup = radioGroup;
    this.rbFeminine = rbFeminine;
    this.rbMale = rbMale;
    this.rvHistoric = rvHistoric;
    this.tlTitles = tlTitles;
    this.tvActualState = tvActualState;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
   * caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMNutritionalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMNutritionalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent,
    // which is what bind expects; the parent is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_m_nutritional_diagnosis, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly; the root is
    // added before bind runs, so a missing view throws after the root is already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMNutritionalDiagnosisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // break missingId jumps past the return to the error code below, with id still holding the
    // failing lookup; falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.MTextView;
      // findViewById searches the root and its descendants and returns null when the id is absent;
      // a view with this id but another type throws ClassCastException at this assignment instead.
      MTextView MTextView = rootView.findViewById(id);
      if (MTextView == null) {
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

      id = R.id.btCalculate;
      MButton btCalculate = rootView.findViewById(id);
      if (btCalculate == null) {
        break missingId;
      }

      id = R.id.etHeight;
      MEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etWeight;
      MEditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.groupCalculate;
      Group groupCalculate = rootView.findViewById(id);
      if (groupCalculate == null) {
        break missingId;
      }

      id = R.id.groupHistoric;
      Group groupHistoric = rootView.findViewById(id);
      if (groupHistoric == null) {
        break missingId;
      }

      id = R.id.ivActualState;
      ImageView ivActualState = rootView.findViewById(id);
      if (ivActualState == null) {
        break missingId;
      }

      // No lookup and no id update: the root is cast directly, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than the missing-view error.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbFeminine;
      RadioButton rbFeminine = rootView.findViewById(id);
      if (rbFeminine == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rvHistoric;
      RecyclerView rvHistoric = rootView.findViewById(id);
      if (rvHistoric == null) {
        break missingId;
      }

      id = R.id.tlTitles;
      TabLayout tlTitles = rootView.findViewById(id);
      if (tlTitles == null) {
        break missingId;
      }

      id = R.id.tvActualState;
      MTextView tvActualState = rootView.findViewById(id);
      if (tvActualState == null) {
        break missingId;
      }

      id = R.id.tvDate;
      MTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new FragmentMNutritionalDiagnosisBinding((NestedScrollView) rootView, MTextView,
          MTextView2, MTextView3, MTextView4, MTextView5, MTextView6, btCalculate, etHeight,
          etWeight, groupCalculate, groupHistoric, ivActualState, nsContainer, pb, radioGroup,
          rbFeminine, rbMale, rvHistoric, tlTitles, tvActualState, tvDate);
    }
    // getResourceName yields the full package:type/entry name, so a missing tvDate is reported
    // with a name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of this @NonNull method never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
