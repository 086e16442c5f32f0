/*
 * Holds the typed views of one plan row inside a CardView: a plan image, a progress bar and two
 * text views. inflate creates the row layout and passes it to bind, which finds the four children
 * in order and throws on the first one missing. The private constructor then fixes all fields, so
 * the binding never holds a null view.
 */
package com.renrotix.mmodules.userplans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.renrotix.mmodules.userplans.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMUserPlanBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPlan;

  @NonNull
  public final ProgressBar pbImgPlan;

  @NonNull
  public final MTextView tvCompany;

  @NonNull
  public final MTextView tvPlanName;

  private RowMUserPlanBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivPlan,
      @NonNull ProgressBar pbImgPlan, @NonNull MTextView tvCompany,
      @NonNull MTextView tvPlanName) {
    this.rootView = rootView;
    this.ivPlan = ivPlan;
    this.pbImgPlan = pbImgPlan;
    this.tvCompany = tvCompany;
    this.tvPlanName = tvPlanName;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMUserPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMUserPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_m_user_plan, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMUserPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivPlan, pbImgPlan, tvCompany, tvPlanName. If both tvCompany and tvPlanName are
    // absent, only tvCompany is reported, because the block exits at the first null.
    missingId: {
      id = R.id.ivPlan;
      AppCompatImageView ivPlan = rootView.findViewById(id);
      if (ivPlan == null) {
        break missingId;
      }

      id = R.id.pbImgPlan;
      ProgressBar pbImgPlan = rootView.findViewById(id);
      if (pbImgPlan == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      MTextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      MTextView tvPlanName = rootView.findViewById(id);
      if (tvPlanName == null) {
        break missingId;
      }

      // rootView must itself be a CardView, as this cast requires.
      return new RowMUserPlanBinding((CardView) rootView, ivPlan, pbImgPlan, tvCompany, tvPlanName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
