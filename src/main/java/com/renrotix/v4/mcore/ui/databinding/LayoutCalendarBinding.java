/*
 * Binds the calendar layout, a LinearLayout root holding two LinearLayout containers, one for
 * weekday labels and one for day content. bind finds lyContentDay and then lyWeekdays, returning
 * the binding only when both exist and otherwise throwing with the missing ID.
 */
package com.renrotix.v4.mcore.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrotix.v4.mcore.ui.R;

public final class LayoutCalendarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContentDay;

  @NonNull
  public final LinearLayout lyWeekdays;

  private LayoutCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContentDay, @NonNull LinearLayout lyWeekdays) {
    this.rootView = rootView;
    this.lyContentDay = lyContentDay;
    this.lyWeekdays = lyWeekdays;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent contribute layout parameters while the step
    // below decides whether the view is added; with attachToParent true, parent has to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyContentDay;
      LinearLayout lyContentDay = rootView.findViewById(id);
      if (lyContentDay == null) {
        break missingId;
      }

      id = R.id.lyWeekdays;
      LinearLayout lyWeekdays = rootView.findViewById(id);
      if (lyWeekdays == null) {
        break missingId;
      }

      return new LayoutCalendarBinding((LinearLayout) rootView, lyContentDay, lyWeekdays);
    }
    // id still holds the lookup that failed, so a layout missing only lyWeekdays reports that ID
    // rather than lyContentDay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
