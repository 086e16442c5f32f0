/*
 * Publishes the device's latitude and longitude as observable data, but only while it has active
 * observers. When observers become active, onActive seeds the value from the last known location
 * and then starts periodic updates through one shared callback. When they go inactive, that same
 * callback object is removed, which stops the updates. Each fix is turned into a new MLocation and
 * set as the current value.
 */
package com.renrotix.mmodules.health.common.data.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.renrotix.mmodules.health.common.data.MLocation

class MLocationLiveData(context: Context) : LiveData<MLocation?>() {

    private var fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    private val locationCallback = object : LocationCallback() {
        override fun onLocationAvailability(locationAvailability: LocationAvailability) {
            super.onLocationAvailability(locationAvailability)
        }

        override fun onLocationResult(locationResult: LocationResult?) {
            locationResult ?: return
            // When a result carries several fixes, each one is set in turn, so observers end up
            // holding the last fix in the list.
            for (location in locationResult.locations) {
                value = MLocation(location.latitude, location.longitude)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location: Location? ->
                // The last known location may be null.
                location?.let { value = MLocation(it.latitude, it.longitude) }
            }
            .addOnCanceledListener {
            }
            .addOnCompleteListener {
            }
    }

    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    private fun stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * The last location is requested before updates start, so observers may get a cached fix
     * before the first live one; location permission must already be granted.
     */
    override fun onActive() {
        super.onActive()
        getLastLocation()
        startLocationUpdates()
    }

    override fun onInactive() {
        super.onInactive()
        stopLocationUpdates()
    }

    companion object {
        /**
         * This request is shared by every instance: fixes come about every ten seconds, as often
         * as every five, at high accuracy.
         */
        val locationRequest: LocationRequest = LocationRequest.create().apply {
            interval = 10000
            fastestInterval = 5000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }
}
