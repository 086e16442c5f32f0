/*
 * Shows a doctor's health centers as markers on a map and opens a provider's detail screen when a
 * marker is tapped. onViewCreated reads the doctor from the arguments and then starts the map
 * view. When the map is ready, the async callback sets the style, installs the marker click
 * listener and calls populate, which adds the markers and moves the camera. markerMap links each
 * added marker to the provider built from its center, and the click listener uses it to look
 * providers up. Start, resume, pause, stop, low memory, state saving and destroy are all forwarded
 * to the map view.
 */
package com.renrotix.mmodules.mhealth.doctors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.renrotix.mmodules.mhealth.doctors.databinding.FragmentMDoctorMapBinding
import com.renrotix.mmodules.mhealth.doctors.map.RenroTixFragmentMapBox
import com.renrotix.v4.mcore.domain.MDoctor
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.ui.extensions.mPx

class MDoctorMapFragment : RenroTixFragmentMapBox() {

    private var _binding: FragmentMDoctorMapBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!
    private var mDoctor: MDoctor? = null
    /**
     * Filled by populate and read by the click listener; each key is the Marker object that
     * addMarker returned.
     */
    private val markerMap = mutableMapOf<Marker, MProvider>()
    /**
     * Assigned only inside the getMapAsync callback, so populate and the click listener can use it
     * only after that callback has run.
     */
    private lateinit var map: MapboxMap

    private fun verifyExtras() {
        // Reads the serialized doctor stored under "doctor_arg"; this must run before the map
        // callback, because populate reads mDoctor.
        mDoctor =
            (arguments?.getSerializable("doctor_arg") as MDoctor)
    }

    private fun goToProviderView(entity: MProvider) {
        try {
            // Opens the provider detail route with the provider bundled under "MPROVIDER"; any
            // exception is printed and not rethrown, so a failed tap leaves the map as it is.
            navigation.goToActivity(
                requireActivity(), bundleOf("MPROVIDER" to entity),
                "renrotix.providers.detail", false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun populate() {
        try {
            val boundsBuilder = LatLngBounds.Builder()
            val position = CameraPosition.Builder()
            // Null when the doctor or its center list is null; any value other than 1, null
            // included, takes the bounds branch below.
            val sizeCenters = mDoctor?.healthCenters?.size
            mDoctor?.healthCenters?.forEach {
                val marker = MarkerOptions()
                    .position(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                    .title(it.supplier)
                // The returned Marker is the key, so a tap on it maps back to this center's
                // provider; the same point also goes into the bounds so the camera can frame every
                // marker.
                markerMap[map.addMarker(marker)] = it.toProvider()
                boundsBuilder.include(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
            }
            var update: CameraUpdate? = null
            // A single center is zoomed in on; several are fitted into the visible bounds
            if (sizeCenters == 1) {
                // If the first center is missing, the elvis return leaves populate without moving
                // the camera.
                val item = mDoctor?.healthCenters?.firstOrNull() ?: return
                // For example, a doctor with one center gets the camera centered on that point at
                // zoom 17.
                position.target(LatLng(item.latitude.toDouble(), item.longitude.toDouble()))
                    .zoom(17.0)
                update =
                    CameraUpdateFactory.newCameraPosition(position.build())
            } else {
                // For example, with three centers the camera fits the smallest box holding all
                // three, with 50.mPx of padding.
                update =
                    CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 50.mPx)
            }
            // Animates from the current camera to the chosen update instead of jumping.
            map.animateCamera(update)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun setUpUI() {
        setCustomTitle("")
    }

    private fun setupMapBox(savedInstanceState: Bundle?) {
        // The map view needs onCreate with the saved state before getMapAsync and before the
        // lifecycle calls forwarded below.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync {
            map = it
            it.setStyle("mapbox://styles/mapbox/streets-v11")
            // Returning true consumes every marker click; a marker with no entry in markerMap does
            // nothing.
            map.setOnMarkerClickListener { marker ->
                markerMap[marker]?.let {
                    goToProviderView(it)
                }
                true
            }
            // Runs here because populate needs map, which is only assigned at the start of this
            // callback.
            populate()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMDoctorMapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mapbox is initialized in onCreate, which comes before onCreateView inflates the layout
        // that holds the map view.
        Mapbox.getInstance(requireContext(), "YOUR_MAPBOX_ACCESS_TOKEN")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // verifyExtras must run before setupMapBox, whose callback reads mDoctor through populate.
        verifyExtras()
        setupMapBox(savedInstanceState)
        setUpUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }
}
