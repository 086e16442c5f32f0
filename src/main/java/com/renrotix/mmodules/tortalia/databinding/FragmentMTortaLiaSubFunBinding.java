/*
 * Binds the fragment_m_medical_rest_sub_fun layout, a ConstraintLayout root with a progress layout
 * and a RecyclerView. inflate creates the tree and bind resolves both children by id under the
 * root. The binding is built only when both children exist.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class FragmentMTortaLiaSubFunBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvSubFunctionality;

  private FragmentMTortaLiaSubFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull MProgressBarLayout pb, @NonNull RecyclerView rvSubFunctionality) {
    this.rootView = rootView;
    this.pb = pb;
    this.rvSubFunctionality = rvSubFunctionality;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMTortaLiaSubFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMTortaLiaSubFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and attaching happens below, so bind still
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_m_medical_rest_sub_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMTortaLiaSubFunBinding bind(@NonNull View rootView) {
    int id;
    // pb is checked before rvSubFunctionality, so when both are absent the error names pb.
    missingId: {
      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvSubFunctionality;
      RecyclerView rvSubFunctionality = rootView.findViewById(id);
      if (rvSubFunctionality == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentMTortaLiaSubFunBinding((ConstraintLayout) rootView, pb,
          rvSubFunctionality);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
