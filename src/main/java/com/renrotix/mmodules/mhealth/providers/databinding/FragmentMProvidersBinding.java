/*
 * Binds a providers screen that holds a Mapbox MapView and a nested search-and-list layout inside
 * a coordinator root. Bind finds the view with id container and hands it to
 * LayoutMProvidersBinding.bind, so the nested binding's own checks run before the map view is
 * looked up. The resulting object exposes that nested binding as a field rather than the raw
 * container view.
 */
package com.renrotix.mmodules.mhealth.providers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrotix.mmodules.mhealth.providers.R;

public final class FragmentMProvidersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout colContainer;

  @NonNull
  public final LayoutMProvidersBinding container;

  @NonNull
  public final MapView mapView;

  private FragmentMProvidersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout colContainer, @NonNull LayoutMProvidersBinding container,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.colContainer = colContainer;
    this.container = container;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMProvidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMProvidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_m_providers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMProvidersBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // colContainer is the root itself, not a child lookup, so it and getRoot return the same
      // object and this step never takes the missing-view path.
      CoordinatorLayout colContainer = (CoordinatorLayout) rootView;

      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      // If the nested layout lacks one of its own children, that bind throws with the nested id
      // and this method never reaches the mapView check.
      LayoutMProvidersBinding binding_container = LayoutMProvidersBinding.bind(container);

      id = R.id.mapView;
      MapView mapView = (MapView) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      return new FragmentMProvidersBinding((CoordinatorLayout) rootView, colContainer,
          binding_container, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
