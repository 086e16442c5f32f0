package com.renrotix.mmodules.mhealth.providers

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.mapbox.android.core.permissions.PermissionsManager
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.renrotix.mmodules.mhealth.providers.adapter.MProvidersPagingAdapter
import com.renrotix.mmodules.mhealth.providers.data.MProviderPagRepository
import com.renrotix.mmodules.mhealth.providers.data.MProviderRepository
import com.renrotix.mmodules.mhealth.providers.databinding.FragmentMProvidersBinding
import com.renrotix.mmodules.mhealth.providers.filter.MProviderFilterDialog
import com.renrotix.mmodules.mhealth.providers.filter.MProviderFilterListener
import com.renrotix.v4.mcore.core.extensions.createFactory
import com.renrotix.v4.mcore.domain.MProvider
import com.renrotix.v4.mcore.domain.MProviderLocation
import com.renrotix.v4.mcore.domain.MProviderType
import com.renrotix.v4.mcore.domain.MService
import com.renrotix.v4.mcore.ui.extensions.mHideKeyboard
import com.renrotix.v4.mcore.ui.fragment.RenrotixFragment

/**
 * The providers of a service ("renrotix.providers" with SERVICE_ARG and SERVICE_ID_ARG) around the
 * user: on the map (one request of up to 200) and in the paged list. They load on the first device
 * location, or around the repositories' default place when the location may not be read. The text
 * (search action) and the filter dialog (department, service, provider types) search again; a row
 * or a marker opens the provider's detail.
 */
class MProvidersFragment : RenrotixFragment(), MProviderFilterListener {

    private var _binding: FragmentMProvidersBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MProvidersViewModel by viewModels {
        MProvidersViewModel(MProviderRepository(), MProviderPagRepository(), requireContext().applicationContext)
            .createFactory()
    }

    val adapter = MProvidersPagingAdapter { openDetail(it) }

    /** The provider of each marker now on the map. */
    val markerProviders = mutableMapOf<Marker, MProvider>()
    private var pagedProviders: LiveData<PagingData<MProvider>>? = null

    private var serviceId = -1L
    private var latitude = -12.0
    private var longitude = -77.0
    private var idLocation = "-1"
    private var providerTypes = "-1"
    private var located = false

    private val locationPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
            if (granted.values.any { it }) followLocation() else search()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val service = mActivityArguments?.getSerializable(SERVICE_ARG) as? MService
        serviceId = mActivityArguments?.getLong(SERVICE_ID_ARG, service?.id ?: -1L) ?: -1L
        setCustomTitle(service?.name)
        // The map view can only be made once Mapbox has its token.
        Mapbox.getInstance(requireContext(), getString(R.string.mapbox_access_token))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMProvidersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.container.recyclerView.adapter = adapter
        binding.container.etSearch.setOnEditorActionListener { field, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                field.mHideKeyboard()
                search()
            }
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        binding.container.imageViewFilter.setOnClickListener { openFilter() }

        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { map ->
            map.setStyle("mapbox://styles/mapbox/streets-v11")
            map.setOnMarkerClickListener { marker ->
                markerProviders[marker]?.let { openDetail(it) }
                true
            }
        }

        viewModel.providerList.observe(viewLifecycleOwner) { addMarkers(it.filterNotNull()) }
        viewModel.mOnMessageError.observe(viewLifecycleOwner) { it?.let { mShowBaseError(it, binding.colContainer) } }
        viewModel.mIsViewLoading.observe(viewLifecycleOwner) {
            binding.container.pb.visibility = if (it == true) View.VISIBLE else View.GONE
        }

        if (PermissionsManager.areLocationPermissionsGranted(requireContext())) followLocation()
        else locationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    /** Searches around the first location the device gives. */
    private fun followLocation() {
        viewModel.location.observe(viewLifecycleOwner) { location ->
            if (location != null && !located) {
                located = true
                latitude = location.latitude
                longitude = location.longitude
                search()
            }
        }
    }

    /**
     * Loads the map's providers and the paged list with the text and the filters now chosen, in
     * place of the ones before.
     */
    fun search() {
        viewModel.cancelOperation()
        val query = binding.container.etSearch.text?.toString()?.trim().orEmpty().ifEmpty { "-1" }
        viewModel.retrieveProvidersForMap(query, serviceId, latitude, longitude, idLocation, providerTypes)
        pagedProviders?.removeObservers(viewLifecycleOwner)
        pagedProviders = viewModel.retrieveProvidersWithPag(query, serviceId, latitude, longitude, idLocation, providerTypes)
            .also { paged -> paged.observe(viewLifecycleOwner) { adapter.submitData(viewLifecycleOwner.lifecycle, it) } }
    }

    /**
     * A department of "Todos" (id -1) or none lifts the location filter; no service chosen keeps
     * the screen's service; the chosen types (but "Ninguno", id -1) are sent joined by commas.
     */
    override fun onAction(department: MProviderLocation?, coverage: MService?, providerType: List<MProviderType>) {
        idLocation = (department?.id ?: -1).toString()
        coverage?.let { serviceId = it.id }
        providerTypes = providerType.map { it.id }.filter { it != -1 }.joinToString(",").ifEmpty { "-1" }
        search()
    }

    override fun onDialogNegative(obj: Any?) {}

    @Suppress("DEPRECATION")
    private fun openFilter() {
        MProviderFilterDialog().also {
            // The dialog hands its choice to its target fragment.
            it.setTargetFragment(this, 0)
            it.show(parentFragmentManager, FILTER_TAG)
        }
    }

    /** One marker per provider with a position, in place of the ones there; the camera goes to the first. */
    private fun addMarkers(providers: List<MProvider>) {
        binding.mapView.getMapAsync { map ->
            map.clear()
            markerProviders.clear()
            providers.forEach { provider ->
                val lat = provider.latitude.toDoubleOrNull()
                val lng = provider.longitude.toDoubleOrNull()
                if (lat != null && lng != null) {
                    val title = provider.supplier.ifEmpty { provider.clinic }
                    markerProviders[map.addMarker(MarkerOptions().position(LatLng(lat, lng)).title(title))] = provider
                }
            }
            markerProviders.keys.firstOrNull()?.let {
                map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder().target(it.position).zoom(13.0).build()))
            }
        }
    }

    fun openDetail(provider: MProvider) {
        try {
            navigation.goToActivity(requireContext(), bundleOf(MPROVIDER to provider), "renrotix.providers.detail", false)
        } catch (e: Exception) {
            mLog.e(e.toString())
        }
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
        _binding?.mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
        _binding = null
    }

    companion object {
        const val SERVICE_ARG = "SERVICE_ARG"
        const val SERVICE_ID_ARG = "SERVICE_ID_ARG"
        const val MPROVIDER = "MPROVIDER"
        private const val FILTER_TAG = "MProviderFilterDialog"
    }
}
