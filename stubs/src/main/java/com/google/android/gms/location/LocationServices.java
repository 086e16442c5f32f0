package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location API (play-services-location is served, but its fused client
 * needs the Play services app on a device; see README): its client gives the framework LocationManager's fixes.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
