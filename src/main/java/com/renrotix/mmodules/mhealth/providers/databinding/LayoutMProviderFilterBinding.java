/*
 * Binds a filter panel whose root is a scroll view, holding buttons, a provider list, two
 * spinners, labels and four plain views. Inflate builds it from its layout resource, attaches it
 * to a parent only on request, and delegates to bind. Bind looks up the twelve children by id in a
 * fixed order and returns an instance only if all are present. The first missing one raises a
 * NullPointerException with its resource name.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class LayoutMProviderFilterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MButton btApply;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerViewProvider;

  @NonNull
  public final AppCompatSpinner spinnerCoverage;

  @NonNull
  public final AppCompatSpinner spinnerLocationDepartment;

  /**
   * Typed as the platform TextView rather than MTextView, so only TextView methods are available
   * on it without a cast.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final MTextView textViewCoverage;

  @NonNull
  public final TextView textViewProvider;

  /**
   * The four view fields are plain View references; bind casts none of them, so any widget
   * carrying these ids satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private LayoutMProviderFilterBinding(@NonNull ScrollView rootView, @NonNull MButton btApply,
      @NonNull ImageView imageViewClose, @NonNull RecyclerView recyclerViewProvider,
      @NonNull AppCompatSpinner spinnerCoverage,
      @NonNull AppCompatSpinner spinnerLocationDepartment, @NonNull TextView textView3,
      @NonNull MTextView textViewCoverage, @NonNull TextView textViewProvider,
      @NonNull View view, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btApply = btApply;
    this.imageViewClose = imageViewClose;
    this.recyclerViewProvider = recyclerViewProvider;
    this.spinnerCoverage = spinnerCoverage;
    this.spinnerLocationDepartment = spinnerLocationDepartment;
    this.textView3 = textView3;
    this.textViewCoverage = textViewCoverage;
    this.textViewProvider = textViewProvider;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMProviderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMProviderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call so the returned view is the scroll view root that bind
    // casts; the parent would fail that cast.
    View root = inflater.inflate(R.layout.layout_m_provider_filter, parent, false);
    // Attaching needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMProviderFilterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the order of the fields, and only the first missing id is named in the error.
    missingId: {
      id = R.id.btApply;
      MButton btApply = (MButton) rootView.findViewById(id);
      if (btApply == null) {
        break missingId;
      }

      id = R.id.imageViewClose;
      ImageView imageViewClose = (ImageView) rootView.findViewById(id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.recyclerViewProvider;
      RecyclerView recyclerViewProvider = (RecyclerView) rootView.findViewById(id);
      if (recyclerViewProvider == null) {
        break missingId;
      }

      id = R.id.spinnerCoverage;
      // Both spinners are cast to AppCompatSpinner; any other type under these ids throws
      // ClassCastException rather than the missing-view error.
      AppCompatSpinner spinnerCoverage = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerCoverage == null) {
        break missingId;
      }

      id = R.id.spinnerLocationDepartment;
      AppCompatSpinner spinnerLocationDepartment = (AppCompatSpinner) rootView.findViewById(id);
      if (spinnerLocationDepartment == null) {
        break missingId;
      }

      id = R.id.textView3;
      // Looked up as a plain TextView, so any TextView subclass under this id also passes.
      TextView textView3 = (TextView) rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewCoverage;
      MTextView textViewCoverage = (MTextView) rootView.findViewById(id);
      if (textViewCoverage == null) {
        break missingId;
      }

      id = R.id.textViewProvider;
      TextView textViewProvider = (TextView) rootView.findViewById(id);
      if (textViewProvider == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The ScrollView cast on the root runs only after all twelve lookups succeed, so a wrong
      // root type surfaces as ClassCastException, not as a missing id.
      return new LayoutMProviderFilterBinding((ScrollView) rootView, btApply, imageViewClose,
          recyclerViewProvider, spinnerCoverage, spinnerLocationDepartment, textView3,
          textViewCoverage, textViewProvider, view, view2, view3, view4);
    }
    // Turns the numeric id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
