/*
 * Opens the detail of the pharmacy mapped to the marker whose info window was clicked. Markers
 * missing from markerPharmacies are ignored, yet the click still returns true.
 */
package app.pharmacy.ui

import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

internal class MarkerInfoWindowListener(private val fragment: CCPharmacySearchFragment) :
    MapboxMap.OnInfoWindowClickListener {

    override fun onInfoWindowClick(marker: Marker): Boolean {
        fragment.markerPharmacies[marker]?.let {
            fragment.openPharmacyDetail(it)
        }
        return true
    }
}
