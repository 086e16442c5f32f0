package com.renrotix.cajacusco.modules.pharmacy.ui

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.pharmacy.ui.LocationObserver
import app.pharmacy.ui.PharmacySearchWatcher
import app.pharmacy.ui.PharmacySelectAction
import app.pharmacy.ui.SearchErrorObserver
import app.pharmacy.ui.SearchLimitedListObserver
import app.pharmacy.ui.SearchListObserver
import app.pharmacy.ui.SearchLoadingObserver
import app.pharmacy.ui.SearchMapReadyCallback
import app.pharmacy.ui.SearchSignOffObserver
import app.ui.binding.map.MapBinding
import app.ui.binding.map.SearchListBinding
import app.ui.pharmacy.adapter.PharmacyListAdapter
import app.ui.pharmacy.adapter.PharmacyViewHolders
import app.viewmodel.pharmacy.PharmacySearchViewModel
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.renrotix.cajacusco.R
import com.renrotix.cajacusco.shared.common.data.pharmacy.CCPharmacy
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.data.MLocalRepository
import com.renrotix.v4.mcore.data.common.MFunctionalityRepository
import com.renrotix.v4.mcore.data.common.MJsonRepository
import com.renrotix.v4.mcore.ui.components.MProgressBarLayout
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment
import com.renrotix.v4.mcore.ui.recyclerview.MRecyclerViewAdapter
import com.renrotix.v4.mcore.ui.widget.MEditText
import com.renrotix.v4.mcore.ui.widget.MTextView

/**
 * The pharmacies of one functionality (978 nearby, 979 on duty) on a map and in a list: they are loaded
 * once, on the first device location; the list shows the first 60 and the map all of them; the search
 * field filters both; a row or a marker's info window opens the detail.
 */
class CCPharmacySearchFragment : RenrotixFragment() {

    lateinit var binding: MapBinding
    lateinit var adapter: MRecyclerViewAdapter<CCPharmacy>
    lateinit var map: MapboxMap

    /** The pharmacy of each marker now on the map. */
    val markerPharmacies = mutableMapOf<Marker, CCPharmacy>()
    var latitude = 0.0
    var longitude = 0.0

    /** True until the first location has started the fetch. */
    var ready = true
    var functionalityId: Long? = null
    private var functionalityName = ""
    private var pharmacyColor: String? = null

    val viewModel: PharmacySearchViewModel by viewModels {
        PharmacySearchViewModel(
            requireContext(),
            MFunctionalityRepository(),
            MJsonRepository(),
            MLocalRepository()
        ).createFactory()
    }

    /** Asked when the map wants the device location and the app may not read it yet. */
    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) map.getStyle { enableLocationComponent(it) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        functionalityId = mActivityArguments?.takeIf { it.containsKey(ARG_ID) }?.getLong(ARG_ID)
        functionalityName = mActivityArguments?.getString("functionality_name_arg") ?: ""
        pharmacyColor = mActivityArguments?.getString("pharmacy_color_arg")
        // The map view can only be made once Mapbox has its token.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_cc_pharmacy_search, container, false) as CoordinatorLayout
        val search = root.findViewById<ConstraintLayout>(R.id.clSearch)
        binding = MapBinding(
            root,
            root,
            SearchListBinding(
                search,
                root.findViewById<MEditText>(R.id.etSearch),
                search,
                root.findViewById<RecyclerView>(R.id.rvPharmacies),
                root.findViewById<MTextView>(R.id.tvHeaderTitle)
            ),
            root.findViewById<MapView>(R.id.mapView),
            root.findViewById<MProgressBarLayout>(R.id.pb)
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCustomTitle(functionalityName)

        adapter = PharmacyListAdapter(PharmacyViewHolders(), PharmacySelectAction(this), emptyList())
        binding.searchBinding.recyclerView.adapter = adapter
        binding.searchBinding.editText.addTextChangedListener(PharmacySearchWatcher(this))

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(SearchMapReadyCallback(this))

        // The full list is shown limited; a filtered one (observed second, so it wins when both are
        // set again on a new view) is shown whole.
        viewModel.let {
            it.pharmacyResultsView.observe(viewLifecycleOwner, SearchLimitedListObserver(this))
            it.pharmacyBufferView.observe(viewLifecycleOwner, SearchListObserver(this))
            it.mOnMessageError.observe(viewLifecycleOwner, SearchErrorObserver(this))
            it.mIsViewLoading.observe(viewLifecycleOwner, SearchLoadingObserver(this))
            it.mLogout.observe(viewLifecycleOwner, SearchSignOffObserver(this))
        }
    }

    /**
     * Shows the device location on the map and starts following it (the first location loads the
     * pharmacies); without the location permission, asks for it first.
     */
    @SuppressLint("MissingPermission")
    fun enableLocationComponent(style: Style) {
        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) {
            map.locationComponent.apply {
                activateLocationComponent(LocationComponentActivationOptions.builder(requireContext(), style).build())
                isLocationComponentEnabled = true
                cameraMode = CameraMode.TRACKING
                renderMode = RenderMode.NORMAL
            }
            viewModel.locationSource.observe(viewLifecycleOwner, LocationObserver(this))
        } else {
            locationPermission.launch(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        }
    }

    /**
     * Puts one marker per pharmacy with a position on the map of the current view (once it is ready),
     * in place of the ones there.
     */
    fun addMarkers(pharmacies: List<CCPharmacy>) {
        binding.mapView.getMapAsync { mapboxMap ->
            mapboxMap.clear()
            markerPharmacies.clear()
            pharmacies.forEach { pharmacy ->
                val latitude = pharmacy.latitude.toDoubleOrNull()
                val longitude = pharmacy.longitude.toDoubleOrNull()
                if (latitude != null && longitude != null) {
                    val options = MarkerOptions().position(LatLng(latitude, longitude)).title(pharmacy.mark)
                    markerPharmacies[mapboxMap.addMarker(options)] = pharmacy
                }
            }
        }
    }

    /**
     * Shows the pharmacies whose name or address holds the query, or all of them for an empty one.
     */
    fun filterPharmacies(query: String) {
        viewModel.apply {
            if (query.isEmpty()) {
                pharmacyBuffer.value = null
                pharmacyResults.value = pharmacies
            } else {
                pharmacyBuffer.value = pharmacies.filter {
                    it.mark.contains(query, ignoreCase = true) || it.direction.contains(query, ignoreCase = true)
                }
            }
        }
    }

    fun openPharmacyDetail(pharmacy: CCPharmacy) {
        navigation.goToView(
            findNavController(),
            R.id.action_CCPharmacySearchFragment_to_CCPharmacyDetailFragment,
            bundleOf("pharmacy_arg" to pharmacy, "pharmacy_color_arg" to pharmacyColor)
        )
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (this::binding.isInitialized) binding.mapView.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
    }

    companion object {
        private const val ARG_ID = "functionality_id_arg"
    }
}
