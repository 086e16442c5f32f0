/*
 * Binds the m_row_phone_search layout, whose ConstraintLayout root holds one text view, tvPhone.
 * Both inflate overloads load the layout and call bind. bind looks up tvPhone and either builds
 * the binding or throws a NullPointerException naming the missing ID.
 */
package com.renrotix.mmodules.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.search.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowPhoneSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView tvPhone;

  private MRowPhoneSearchBinding(@NonNull ConstraintLayout rootView, @NonNull MTextView tvPhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowPhoneSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowPhoneSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind requires; any
    // attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.m_row_phone_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowPhoneSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvPhone;
      MTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when rootView is some other view
      // type.
      return new MRowPhoneSearchBinding((ConstraintLayout) rootView, tvPhone);
    }
    // Reached only through the break, when tvPhone was not found and id still holds its ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
