/*
 * Holds the views of a provider detail screen laid out in a coordinator root: text fields, an
 * image, two tab labels with their matching views, a list and a button. Inflate builds the tree
 * from its layout resource and delegates to bind. Bind finds the eleven children by id in a fixed
 * order and constructs the instance only when every lookup succeeds. Callers then reach the
 * children through the public final fields, which never change after construction.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renrotix.mmodules.mhealth.providers.R;
import com.renrotix.v4.mcore.ui.widget.MButton;
import com.renrotix.v4.mcore.ui.widget.MTextView;

public final class FragmentMProviderDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MTextView addressTextView;

  @NonNull
  public final MTextView coverageTabTextView;

  /**
   * Typed only as View, so no cast can fail for it; callers needing a subtype must cast it
   * themselves.
   */
  @NonNull
  public final View coverageView;

  @NonNull
  public final MTextView phoneTextView;

  @NonNull
  public final ImageView providerImageView;

  @NonNull
  public final MTextView rateTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MTextView specialtiesTabTextView;

  /**
   * Like coverageView, kept as a plain View with no cast.
   */
  @NonNull
  public final View specialtiesView;

  @NonNull
  public final MTextView titleTextView;

  @NonNull
  public final MButton webButton;

  private FragmentMProviderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MTextView addressTextView, @NonNull MTextView coverageTabTextView,
      @NonNull View coverageView, @NonNull MTextView phoneTextView,
      @NonNull ImageView providerImageView, @NonNull MTextView rateTextView,
      @NonNull RecyclerView recyclerView, @NonNull MTextView specialtiesTabTextView,
      @NonNull View specialtiesView, @NonNull MTextView titleTextView,
      @NonNull MButton webButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.coverageTabTextView = coverageTabTextView;
    this.coverageView = coverageView;
    this.phoneTextView = phoneTextView;
    this.providerImageView = providerImageView;
    this.rateTextView = rateTextView;
    this.recyclerView = recyclerView;
    this.specialtiesTabTextView = specialtiesTabTextView;
    this.specialtiesView = specialtiesView;
    this.titleTextView = titleTextView;
    this.webButton = webButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMProviderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMProviderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root, which bind
    // casts to CoordinatorLayout; had the parent been returned, that cast would fail.
    View root = inflater.inflate(R.layout.fragment_m_provider_detail, parent, false);
    // Attaching requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMProviderDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checks run in alphabetical order of field name, so when several views are missing only the
    // first in that order is reported.
    missingId: {
      id = R.id.addressTextView;
      MTextView addressTextView = (MTextView) rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.coverageTabTextView;
      MTextView coverageTabTextView = (MTextView) rootView.findViewById(id);
      if (coverageTabTextView == null) {
        break missingId;
      }

      id = R.id.coverageView;
      // No cast here, so any view type carrying this id is accepted.
      View coverageView = rootView.findViewById(id);
      if (coverageView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      MTextView phoneTextView = (MTextView) rootView.findViewById(id);
      if (phoneTextView == null) {
        break missingId;
      }

      id = R.id.providerImageView;
      ImageView providerImageView = (ImageView) rootView.findViewById(id);
      if (providerImageView == null) {
        break missingId;
      }

      id = R.id.rateTextView;
      MTextView rateTextView = (MTextView) rootView.findViewById(id);
      if (rateTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specialtiesTabTextView;
      MTextView specialtiesTabTextView = (MTextView) rootView.findViewById(id);
      if (specialtiesTabTextView == null) {
        break missingId;
      }

      id = R.id.specialtiesView;
      View specialtiesView = rootView.findViewById(id);
      if (specialtiesView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      MTextView titleTextView = (MTextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.webButton;
      MButton webButton = (MButton) rootView.findViewById(id);
      if (webButton == null) {
        break missingId;
      }

      // The root itself must be a CoordinatorLayout; a different root type throws
      // ClassCastException even after all children were found.
      return new FragmentMProviderDetailBinding((CoordinatorLayout) rootView, addressTextView,
          coverageTabTextView, coverageView, phoneTextView, providerImageView, rateTextView,
          recyclerView, specialtiesTabTextView, specialtiesView, titleTextView, webButton);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
