/*
 * Binds the fragment_m_medical_rest_list layout, whose ConstraintLayout root holds a progress
 * layout, a RecyclerView and a TabLayout. inflate builds the tree and hands the root to bind. bind
 * looks each child up by id and throws an exception naming the first one it cannot find.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

public final class FragmentMTortaLiaListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind uses the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TabLayout tlTitles;

  private FragmentMTortaLiaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull MProgressBarLayout pb,
      @NonNull RecyclerView rvRecord, @NonNull TabLayout tlTitles) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.pb = pb;
    this.rvRecord = rvRecord;
    this.tlTitles = tlTitles;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMTortaLiaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMTortaLiaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached afterwards with addView rather than by the inflater, so bind always
    // receives the layout's own root. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_medical_rest_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMTortaLiaListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException instead of the missing-id message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = rootView.findViewById(id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tlTitles;
      TabLayout tlTitles = rootView.findViewById(id);
      if (tlTitles == null) {
        break missingId;
      }

      return new FragmentMTortaLiaListBinding((ConstraintLayout) rootView, clContainer, pb,
          rvRecord, tlTitles);
    }
    // id still holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
