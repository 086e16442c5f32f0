/*
 * Gives typed access to the views of one inflated add-providers layout. inflate() builds the view
 * tree and hands it to bind(), which looks each view up by id under the root and passes the views
 * to the private constructor. Callers then read the public fields and getRoot(). The root must be
 * a ConstraintLayout, or the cast in bind() throws ClassCastException.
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
 * View binding of fragment_add_providers: the search, the chosen centres, the centres found and the loading view.
 */
public final class FragmentAddProvidersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvSelected;

  private FragmentAddProvidersBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull EditText etSearch, @NonNull MProgressBarLayout pb, @NonNull RecyclerView recyclerView, @NonNull RecyclerView rvSelected) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.etSearch = etSearch;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.rvSelected = rvSelected;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddProvidersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params. The view is
    // added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProvidersBinding bind(@NonNull View rootView) {
    // The arguments follow the constructor's parameter order; swapping two of the same type, such
    // as the two RecyclerViews, would still compile and bind the wrong views.
    return new FragmentAddProvidersBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.clContainer),
        rootView.findViewById(R.id.etSearch),
        rootView.findViewById(R.id.pb),
        rootView.findViewById(R.id.recyclerView),
        rootView.findViewById(R.id.rvSelected));
  }
}
