/*
 * Exposes the two buttons of the nutrition alert dialog layout as fields and implements
 * ViewBinding so generic code can reach getRoot(). Both inflate overloads end in bind(), which
 * checks each required button and throws with the resource name of the first absent one.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.widget.MButton;

/**
 * Holds the views of dialog_m_nutrition_alert: the cancel and OK buttons.
 */
public final class DialogMNutritionAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MButton btCancel;

  @NonNull
  public final MButton btOk;

  private DialogMNutritionAlertBinding(@NonNull ConstraintLayout rootView, @NonNull MButton btCancel, @NonNull MButton btOk) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btOk = btOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMNutritionAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMNutritionAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_m_nutrition_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMNutritionAlertBinding bind(@NonNull View rootView) {
    // The first missing view is reported by its id.
    int id;
    // The labeled block lets each failed lookup break to one shared error path. id holds the last
    // id tried: a found btCancel and a missing btOk leave id as R.id.btOk.
    missingId: {
      id = R.id.btCancel;
      MButton btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btOk;
      MButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      return new DialogMNutritionAlertBinding((ConstraintLayout) rootView, btCancel, btOk);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
