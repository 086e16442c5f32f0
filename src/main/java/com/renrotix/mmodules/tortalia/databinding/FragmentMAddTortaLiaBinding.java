/*
 * Wraps the fragment_m_add_medical_rest layout, whose root is a NestedScrollView, in a holder of
 * typed references to its input fields, send button, LinearLayout, pb component and MTextView
 * labels. inflate builds the tree and defers to bind. bind finds each child by id in a fixed order
 * and throws on the first absent one, so a constructed binding never holds a null view. The root
 * fills both rootView and nsContainer, so those two fields refer to the same object.
 */
package com.renrotix.mmodules.tortalia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.tortalia.R;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MEditText;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMAddTortaLiaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MButton btSend;

  @NonNull
  public final MEditText etDiagnosis;

  @NonNull
  public final MEditText etDoctor;

  @NonNull
  public final MEditText etEmail;

  @NonNull
  public final MEditText etMedicalCenter;

  @NonNull
  public final MEditText etTelephone;

  @NonNull
  public final LinearLayout lyParameter;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it is never reported as missing.
   */
  @NonNull
  public final NestedScrollView nsContainer;

  @NonNull
  public final MProgressBarLayout pb;

  @NonNull
  public final MTextView tvDateStart;

  /**
   * This field shares its name with its type. bind supplies it from the local MTextView1 found
   * under R.id.MTextView.
   */
  @NonNull
  public final MTextView MTextView;

  @NonNull
  public final MTextView MTextView10;

  @NonNull
  public final MTextView MTextView4;

  @NonNull
  public final MTextView MTextView5;

  @NonNull
  public final MTextView MTextView6;

  @NonNull
  public final MTextView MTextView7;

  @NonNull
  public final MTextView MTextView8;

  @NonNull
  public final MTextView MTextView9;

  /**
   * The parameter order differs from bind's lookup order: the labels are found first but passed
   * last. A new view must be added at the matching position in both this parameter list and the
   * constructor call in bind.
   */
  private FragmentMAddTortaLiaBinding(@NonNull NestedScrollView rootView,
      @NonNull MButton btSend, @NonNull MEditText etDiagnosis, @NonNull MEditText etDoctor,
      @NonNull MEditText etEmail, @NonNull MEditText etMedicalCenter,
      @NonNull MEditText etTelephone, @NonNull LinearLayout lyParameter,
      @NonNull NestedScrollView nsContainer, @NonNull MProgressBarLayout pb,
      @NonNull MTextView tvDateStart, @NonNull MTextView MTextView,
      @NonNull MTextView MTextView10, @NonNull MTextView MTextView4, @NonNull MTextView MTextView5,
      @NonNull MTextView MTextView6, @NonNull MTextView MTextView7, @NonNull MTextView MTextView8,
      @NonNull MTextView MTextView9) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etDiagnosis = etDiagnosis;
    this.etDoctor = etDoctor;
    this.etEmail = etEmail;
    this.etMedicalCenter = etMedicalCenter;
    this.etTelephone = etTelephone;
    this.lyParameter = lyParameter;
    this.nsContainer = nsContainer;
    this.pb = pb;
    this.tvDateStart = tvDateStart;
    this.MTextView = MTextView;
    this.MTextView10 = MTextView10;
    this.MTextView4 = MTextView4;
    this.MTextView5 = MTextView5;
    this.MTextView6 = MTextView6;
    this.MTextView7 = MTextView7;
    this.MTextView8 = MTextView8;
    this.MTextView9 = MTextView9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMAddTortaLiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMAddTortaLiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The parent only provides layout params, and the addView below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_m_add_medical_rest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMAddTortaLiaBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with id holding that view's ID.
    int id;
    // Lookups run in this fixed order: the labels, then the button, the inputs, the layout, pb and
    // the date label. The first null breaks out, so if both MTextView5 and etEmail are missing,
    // the exception names only MTextView5.
    missingId: {
      id = R.id.MTextView;
      MTextView MTextView1 = rootView.findViewById(id);
      if (MTextView1 == null) {
        break missingId;
      }

      id = R.id.MTextView10;
      MTextView MTextView10 = rootView.findViewById(id);
      if (MTextView10 == null) {
        break missingId;
      }

      id = R.id.MTextView4;
      MTextView MTextView4 = rootView.findViewById(id);
      if (MTextView4 == null) {
        break missingId;
      }

      id = R.id.MTextView5;
      MTextView MTextView5 = rootView.findViewById(id);
      if (MTextView5 == null) {
        break missingId;
      }

      id = R.id.MTextView6;
      MTextView MTextView6 = rootView.findViewById(id);
      if (MTextView6 == null) {
        break missingId;
      }

      id = R.id.MTextView7;
      MTextView MTextView7 = rootView.findViewById(id);
      if (MTextView7 == null) {
        break missingId;
      }

      id = R.id.MTextView8;
      MTextView MTextView8 = rootView.findViewById(id);
      if (MTextView8 == null) {
        break missingId;
      }

      id = R.id.MTextView9;
      MTextView MTextView9 = rootView.findViewById(id);
      if (MTextView9 == null) {
        break missingId;
      }

      id = R.id.btSend;
      MButton btSend = rootView.findViewById(id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etDiagnosis;
      MEditText etDiagnosis = rootView.findViewById(id);
      if (etDiagnosis == null) {
        break missingId;
      }

      id = R.id.etDoctor;
      MEditText etDoctor = rootView.findViewById(id);
      if (etDoctor == null) {
        break missingId;
      }

      id = R.id.etEmail;
      MEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMedicalCenter;
      MEditText etMedicalCenter = rootView.findViewById(id);
      if (etMedicalCenter == null) {
        break missingId;
      }

      id = R.id.etTelephone;
      MEditText etTelephone = rootView.findViewById(id);
      if (etTelephone == null) {
        break missingId;
      }

      id = R.id.lyParameter;
      LinearLayout lyParameter = rootView.findViewById(id);
      if (lyParameter == null) {
        break missingId;
      }

      // There is no id check here because the root itself is the container. The cast throws
      // ClassCastException if the layout root is not a NestedScrollView, before the pb and
      // tvDateStart lookups run.
      NestedScrollView nsContainer = (NestedScrollView) rootView;

      id = R.id.pb;
      MProgressBarLayout pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      MTextView tvDateStart = rootView.findViewById(id);
      if (tvDateStart == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, not the lookup order above.
      // rootView is cast again here and is the same object as nsContainer.
      return new FragmentMAddTortaLiaBinding((NestedScrollView) rootView, btSend, etDiagnosis,
          etDoctor, etEmail, etMedicalCenter, etTelephone, lyParameter, nsContainer, pb,
          tvDateStart, MTextView1, MTextView10, MTextView4, MTextView5, MTextView6, MTextView7,
          MTextView8, MTextView9);
    }
    // getResourceName maps the id left by the break to its package:type/entry name for the
    // message. The thrown type is NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
