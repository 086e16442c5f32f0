/*
 * Binds a row_m_nutritional_diagnosis item, rooted at a MaterialCardView, to one image view and
 * three text views. Inflation always happens detached first and may then add the root to a parent,
 * after which bind looks up ivDelete, tvDate, tvImc and tvQualification in turn. The first lookup
 * returning null ends the search and produces an exception naming that id, so no partly filled
 * binding is ever returned.
 */
package com.renrotix.mmodules.mhealth.nutrition.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.renrotix.mmodules.mhealth.nutrition.R;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class RowMNutritionalDiagnosisBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final MTextView tvDate;

  @NonNull
  public final MTextView tvImc;

  @NonNull
  public final MTextView tvQualification;

  /**
   * Stores the views unchanged; it is private so that every instance comes from bind after the
   * four lookups pass.
   */
  private RowMNutritionalDiagnosisBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDelete, @NonNull MTextView tvDate, @NonNull MTextView tvImc,
      @NonNull MTextView tvQualification) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvDate = tvDate;
    this.tvImc = tvImc;
    this.tvQualification = tvQualification;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMNutritionalDiagnosisBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the card gets no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMNutritionalDiagnosisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_m_nutritional_diagnosis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMNutritionalDiagnosisBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Reached only if ivDelete was found; the search stops at the first absent view, so later
      // ids are never looked up after a failure.
      id = R.id.tvDate;
      MTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvImc;
      MTextView tvImc = rootView.findViewById(id);
      if (tvImc == null) {
        break missingId;
      }

      id = R.id.tvQualification;
      MTextView tvQualification = rootView.findViewById(id);
      if (tvQualification == null) {
        break missingId;
      }

      return new RowMNutritionalDiagnosisBinding((MaterialCardView) rootView, ivDelete, tvDate,
          tvImc, tvQualification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null to keep the @NonNull contract; a missing tvImc, for
    // example, gives a message ending in id/tvImc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
