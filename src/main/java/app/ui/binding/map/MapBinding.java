/*
 * Holds a map screen's views: an outer and an inner CoordinatorLayout, a Mapbox MapView, a
 * progress layout and a nested SearchListBinding for the search views, all set once by the
 * constructor.
 */
package app.ui.binding.map;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout;

/**
 * Map
 */
public final class MapBinding {

    public final CoordinatorLayout coordinatorLayout;

    /**
     * A nested binding, so the search views are reached as searchBinding.editText and the like.
     */
    public final SearchListBinding searchBinding;
    public final CoordinatorLayout secondCoordinatorLayout;
    public final MapView mapView;

    public final MProgressBarLayout progressLayout;

    public MapBinding(CoordinatorLayout coordinatorLayout, CoordinatorLayout secondCoordinatorLayout,  SearchListBinding searchBinding, MapView mapView, MProgressBarLayout progressLayout) {
        this.coordinatorLayout = coordinatorLayout;
        this.secondCoordinatorLayout = secondCoordinatorLayout;
        this.searchBinding = searchBinding;
        this.mapView = mapView;
        this.progressLayout = progressLayout;
    }
}
