/*
 * Enables the fragment's location component after the map style finishes loading, and
 * SearchMapReadyCallback registers this listener.
 */
package app.pharmacy.ui

import com.mapbox.mapboxsdk.maps.Style
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

internal class LocationStyleLoadedListener(private val fragment: CCPharmacySearchFragment) :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        fragment.enableLocationComponent(style)
    }
}
