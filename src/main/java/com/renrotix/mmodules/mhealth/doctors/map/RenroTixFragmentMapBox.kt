/*
 * Base fragment that holds a Mapbox map and adds helpers to show the device location and custom
 * marker images. A subclass stores the map with setMapBox and then calls enableLocationComponent
 * with a loaded style. Without location permission, that call creates a PermissionsManager that
 * asks for it. The answer goes from onRequestPermissionsResult through the manager to
 * onPermissionResult, which retries the enable step. SymbolGenerator turns a View into a Bitmap
 * that setImageGenResults can register on the map style.
 */
package com.renrotix.mmodules.mhealth.doctors.map

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.Toast
import com.mapbox.android.core.permissions.PermissionsListener
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

abstract class RenroTixFragmentMapBox : RenrotixFragment(), PermissionsListener {

    /**
     * Stays null until setMapBox is called, and every map call below is skipped while it is null.
     */
    var mapBoxMap: MapboxMap? = null
    var featureCollection: FeatureCollection? = null
    var source: GeoJsonSource? = null
    var permissionsManager: PermissionsManager? = null

    @SuppressLint("MissingPermission")
    fun enableLocationComponent(loadedMapStyle: Style) {
        // Check if permissions are enabled and if not request
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {

            // Create and customize the LocationComponent's options
            val customLocationComponentOptions = LocationComponentOptions.builder(requireContext())
                .pulseEnabled(true)
                .build()

            // The location component must be activated with the loaded style before it is enabled
            // and given camera and render modes.
            val locationComponent = mapBoxMap?.locationComponent
            locationComponent?.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), loadedMapStyle)
                    .locationComponentOptions(customLocationComponentOptions)
                    .build()
            )

            locationComponent?.isLocationComponentEnabled = true
            // Set the component's camera mode
            locationComponent?.cameraMode = CameraMode.TRACKING
            locationComponent?.renderMode = RenderMode.NORMAL
        } else {
            // The manager is kept in a field so that onRequestPermissionsResult can pass the
            // system's answer back to it.
            permissionsManager = PermissionsManager(this)
            permissionsManager?.requestLocationPermissions(requireActivity())
        }
    }

    fun getBitmapFactory(drawablePng: Int): Bitmap {
        return BitmapFactory.decodeResource(
            requireActivity().resources, drawablePng
        )
    }

    fun initMapBox(tokenMapBox: String) {
        // Sets the access token for the Mapbox SDK, which the map needs before it can load.
        Mapbox.getInstance(requireContext(), tokenMapBox)
    }

    override fun onExplanationNeeded(permissionsToExplain: MutableList<String>?) {
        Toast.makeText(
            requireContext(),
            "user location permission explanation",
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onPermissionResult(granted: Boolean) {
        if (granted) {
            // getStyle runs its block once the style has loaded, so the retry gets a usable style.
            mapBoxMap?.getStyle { style ->
                enableLocationComponent(style)
            }
        } else {
            //user location permission not granted
            Toast.makeText(
                requireContext(),
                "user location permission not granted",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // When no manager was created, the result is ignored.
        permissionsManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun setImageGenResults(imageMap: HashMap<String,Bitmap>) {
        mapBoxMap?.getStyle {
            // Each map key becomes the image id that style layers use to refer to that bitmap.
            it.addImages(imageMap)
        }
    }

    fun setMapBox(mapBox: MapboxMap) {
        mapBoxMap = mapBox
    }

    object SymbolGenerator {

        /**
         * Generate a Bitmap from an Android SDK View.
         *
         * @param view the View to be drawn to a Bitmap
         * @return the generated bitmap
         */
        fun generate(view: View): Bitmap {
            // An UNSPECIFIED spec with size 0 lets the view pick its own natural width and height.
            val measureSpec: Int =
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            view.measure(measureSpec, measureSpec)
            val measuredWidth: Int = view.measuredWidth
            val measuredHeight: Int = view.measuredHeight
            // Layout gives the view bounds, without which draw would render nothing.
            view.layout(0, 0, measuredWidth, measuredHeight)
            // A measured width or height of 0 makes createBitmap throw.
            val bitmap: Bitmap = Bitmap.createBitmap(
                measuredWidth,
                measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            // Clears the bitmap so that pixels the view does not paint stay see-through around the
            // marker.
            bitmap.eraseColor(Color.TRANSPARENT)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            return bitmap
        }
    }


}
