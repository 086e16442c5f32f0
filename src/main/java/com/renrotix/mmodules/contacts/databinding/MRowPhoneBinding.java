/*
 * Binds the m_row_phone layout, a ConstraintLayout root holding a single MTextView, tvPhone. The
 * inflate overloads inflate the layout and defer to bind. bind throws a NullPointerException
 * naming the ID when tvPhone cannot be found.
 */
package com.renrotix.mmodules.contacts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renrotix.mmodules.contacts.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class MRowPhoneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MTextView tvPhone;

  private MRowPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull MTextView tvPhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MRowPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MRowPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.m_row_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MRowPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvPhone;
      MTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new MRowPhoneBinding((ConstraintLayout) rootView, tvPhone);
    }
    // Reached only when the lookup above found nothing; the message ends with the resource name of
    // R.id.tvPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
