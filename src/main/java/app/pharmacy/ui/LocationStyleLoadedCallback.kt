/*
 * Once the map style has loaded, hands the style to the fragment so it can enable its location
 * component.
 */
package app.pharmacy.ui

import com.mapbox.mapboxsdk.maps.Style
import com.renrotix.cajacusco.modules.pharmacy.ui.CCPharmacySearchFragment

class LocationStyleLoadedCallback(private val fragment: CCPharmacySearchFragment) :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        fragment.enableLocationComponent(style)
    }
}
