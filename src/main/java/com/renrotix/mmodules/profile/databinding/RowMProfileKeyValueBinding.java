/*
 * Binds one key and value row from the row_m_profile_key_value layout: inflate builds the row, and
 * bind finds its two text views and keeps the LinearLayout root for getRoot. Both fields are set
 * once an instance exists, because bind throws on the first id it cannot find.
 */
package com.renrotix.mmodules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.mmodules.profile.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMProfileKeyValueBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvTitle;

  @NonNull
  public final MTextView tvValue;

  private RowMProfileKeyValueBinding(@NonNull LinearLayout rootView,
      @NonNull MTextView tvTitle, @NonNull MTextView tvValue) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMProfileKeyValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMProfileKeyValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches when requested, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_m_profile_key_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMProfileKeyValueBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // If tvTitle is missing, the break leaves id as R.id.tvTitle and tvValue is never looked up,
    // so only the first gap is reported.
    missingId: {
      id = R.id.tvTitle;
      MTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      MTextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both lookups, so a root of another type fails with
      // ClassCastException instead of the missing-view message.
      return new RowMProfileKeyValueBinding((LinearLayout) rootView, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
