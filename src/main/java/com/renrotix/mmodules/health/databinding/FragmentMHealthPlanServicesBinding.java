/*
 * Binds the fragment_m_health_plan_services layout, exposing a RecyclerView and an MTextView
 * alongside its ConstraintLayout root. inflate creates the tree and hands it to bind, which looks
 * the two views up in a fixed order and stops at the first one that is absent. Because the
 * constructor is private, bind is the only way to obtain an instance.
 */
package com.renrotix.mmodules.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renrotix.mmodules.health.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMHealthPlanServicesBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView textView2;

  private FragmentMHealthPlanServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull MTextView textView2) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.textView2 = textView2;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public ConstraintLayout getRoot_2() {
    return rootView;
  }

  @NonNull
  public static FragmentMHealthPlanServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMHealthPlanServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_health_plan_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a layout inflated through either path passes the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentMHealthPlanServicesBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after recyclerView was found; overwriting id here means a failure names
      // textView2, not the earlier view.
      id = R.id.textView2;
      // If the view with this id is not an MTextView, the implicit cast on assignment throws
      // ClassCastException instead of returning null.
      MTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentMHealthPlanServicesBinding((ConstraintLayout) rootView, recyclerView,
          textView2);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // ":id/textView2" for the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
