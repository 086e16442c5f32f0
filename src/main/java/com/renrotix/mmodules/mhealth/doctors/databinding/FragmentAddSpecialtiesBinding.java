/*
 * Binds the views of the add-specialties layout so callers reach them as typed fields. inflate()
 * creates the tree and defers to bind(), which finds each child by id and feeds the private
 * constructor. getRoot() returns the cast root, which must be a ConstraintLayout.
 */
package com.renrotix.mmodules.mhealth.doctors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

import com.renrotix.mmodules.mhealth.doctors.R;

/**
 * View binding of fragment_add_specialties: the search, the specialties and the loading view.
 */
public final class FragmentAddSpecialtiesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAddSpecialtiesBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch, @NonNull MProgressBarLayout pb, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.pb = pb;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSpecialtiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated unattached, with parent used only for its layout params. Attaching is
    // done by addView, so a null parent requires attachToParent false.
    View root = inflater.inflate(R.layout.fragment_add_specialties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSpecialtiesBinding bind(@NonNull View rootView) {
    // Arguments must keep the constructor's order: etSearch, pb, recyclerView.
    return new FragmentAddSpecialtiesBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.etSearch),
        rootView.findViewById(R.id.pb),
        rootView.findViewById(R.id.recyclerView));
  }
}
