/*
 * Stores the ready map on the fragment, loads the streets style with LocationStyleLoadedListener,
 * and installs the marker info window listener.
 */
package app.pharmacy.ui

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

internal class SearchMapReadyCallback(private val fragment: CCPharmacySearchFragment) :
    OnMapReadyCallback {
    override fun onMapReady(mapboxMap: MapboxMap) {
        fragment.map = mapboxMap
        mapboxMap.setStyle(
            "mapbox://styles/mapbox/streets-v11",
            LocationStyleLoadedListener(fragment)
        )
        // This line reads fragment.map, so the assignment above must come first.
        fragment.map.setOnInfoWindowClickListener(MarkerInfoWindowListener(fragment))
    }
}
