/*
 * Binds a spinner item layout that consists of a single TextView, exposed both as the root and as
 * text1.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.v4.mcore.ui.R;

public final class MSimpleSpinnerItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private MSimpleSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSimpleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout's top-level view becomes text1, so the layout must have a TextView at
    // its root.
    View root = inflater.inflate(R.layout.m_simple_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSimpleSpinnerItemBinding bind(@NonNull View rootView) {
    // A null view throws here; a null cast would succeed, so without this check the binding would
    // hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException on this cast.
    TextView text1 = (TextView) rootView;

    return new MSimpleSpinnerItemBinding((TextView) rootView, text1);
  }
}
