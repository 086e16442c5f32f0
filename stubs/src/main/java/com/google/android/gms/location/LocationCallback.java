package com.google.android.gms.location;

/** Stand-in (see {@link LocationServices}): told of new locations and of their availability. */
public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability availability) {
    }
}
