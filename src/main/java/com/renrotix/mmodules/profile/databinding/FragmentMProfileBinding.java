/*
 * Binds the fragment_m_profile layout: inflate builds the view tree, and bind resolves fourteen
 * child views by id, keeping the ScrollView root for getRoot. Each field is final and set only
 * after its view was found, so holders of a binding can use any field without a null check. Both
 * inflate forms go through bind, which also accepts a root that was inflated elsewhere.
 */
package com.renrotix.mmodules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.profile.R;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMProfileBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field is named MTextView, the same as its type, and holds the view with id R.id.MTextView.
   */
  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final MButton btContacts;

  @NonNull
  public final AppCompatImageView ivBroker;

  @NonNull
  public final AppCompatImageView ivCompany;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivInsurance;

  @NonNull
  public final AppCompatImageView ivSettings;

  @NonNull
  public final AppCompatImageView ivUser;

  @NonNull
  public final RecyclerView rvDataUser;

  @NonNull
  public final RecyclerView rvDependents;

  @NonNull
  public final MTextView tvNamePlan;

  @NonNull
  public final MTextView tvTitleDependent;

  @NonNull
  public final MTextView tvUserName;

  /**
   * Private; takes the fifteen views in the order bind looks them up, the root first.
   */
  private FragmentMProfileBinding(@NonNull ScrollView rootView, @NonNull MTextView MTextView,
      @NonNull AppCompatImageView appCompatImageView2, @NonNull MButton btContacts,
      @NonNull AppCompatImageView ivBroker, @NonNull AppCompatImageView ivCompany,
      @NonNull AppCompatImageView ivEdit, @NonNull AppCompatImageView ivInsurance,
      @NonNull AppCompatImageView ivSettings, @NonNull AppCompatImageView ivUser,
      @NonNull RecyclerView rvDataUser, @NonNull RecyclerView rvDependents,
      @NonNull MTextView tvNamePlan, @NonNull MTextView tvTitleDependent,
      @NonNull MTextView tvUserName) {
    this.rootView = rootView;
    this.MTextView = MTextView;
    this.appCompatImageView2 = appCompatImageView2;
    this.btContacts = btContacts;
    this.ivBroker = ivBroker;
    this.ivCompany = ivCompany;
    this.ivEdit = ivEdit;
    this.ivInsurance = ivInsurance;
    this.ivSettings = ivSettings;
    this.ivUser = ivUser;
    this.rvDataUser = rvDataUser;
    this.rvDependents = rvDependents;
    this.tvNamePlan = tvNamePlan;
    this.tvTitleDependent = tvTitleDependent;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a given parent supply layout params; addView
    // then attaches only when requested, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_m_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMProfileBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order and stop at the first failure; if both ivEdit and tvUserName are
    // missing, only ivEdit is reported, because it is looked up earlier and id still holds
    // R.id.ivEdit at the throw.
    missingId: {
      id = R.id.MTextView;
      // The local shares its name with the MTextView type; later declarations such as tvNamePlan
      // still read MTextView as a type, because it stands in a type position there.
      MTextView MTextView = rootView.findViewById(id);
      if (MTextView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = rootView.findViewById(id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.btContacts;
      MButton btContacts = rootView.findViewById(id);
      if (btContacts == null) {
        break missingId;
      }

      id = R.id.ivBroker;
      AppCompatImageView ivBroker = rootView.findViewById(id);
      if (ivBroker == null) {
        break missingId;
      }

      id = R.id.ivCompany;
      AppCompatImageView ivCompany = rootView.findViewById(id);
      if (ivCompany == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      AppCompatImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivInsurance;
      AppCompatImageView ivInsurance = rootView.findViewById(id);
      if (ivInsurance == null) {
        break missingId;
      }

      id = R.id.ivSettings;
      AppCompatImageView ivSettings = rootView.findViewById(id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.ivUser;
      AppCompatImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.rvDataUser;
      RecyclerView rvDataUser = rootView.findViewById(id);
      if (rvDataUser == null) {
        break missingId;
      }

      id = R.id.rvDependents;
      RecyclerView rvDependents = rootView.findViewById(id);
      if (rvDependents == null) {
        break missingId;
      }

      id = R.id.tvNamePlan;
      MTextView tvNamePlan = rootView.findViewById(id);
      if (tvNamePlan == null) {
        break missingId;
      }

      id = R.id.tvTitleDependent;
      MTextView tvTitleDependent = rootView.findViewById(id);
      if (tvTitleDependent == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to ScrollView comes after all fourteen lookups, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentMProfileBinding((ScrollView) rootView, MTextView, appCompatImageView2,
          btContacts, ivBroker, ivCompany, ivEdit, ivInsurance, ivSettings, ivUser, rvDataUser,
          rvDependents, tvNamePlan, tvTitleDependent, tvUserName);
    }
    // getResourceName gives the package:type/entry form of the failing id, for example one ending
    // in id/ivEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
