/*
 * Binds a single weekday label, an MTextView under a LinearLayout root. bind makes one lookup and
 * throws, naming tvWeekday, if it is absent.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.v4.mcore.ui.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutWeekDayBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MTextView tvWeekday;

  private LayoutWeekDayBinding(@NonNull LinearLayout rootView, @NonNull MTextView tvWeekday) {
    this.rootView = rootView;
    this.tvWeekday = tvWeekday;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeekDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters during inflation; adding to it happens in the next
    // step and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_week_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeekDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvWeekday;
      MTextView tvWeekday = rootView.findViewById(id);
      if (tvWeekday == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutWeekDayBinding((LinearLayout) rootView, tvWeekday);
    }
    // Only tvWeekday can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
