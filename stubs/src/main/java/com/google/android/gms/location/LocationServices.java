package com.google.android.gms.location;

import android.content.Context;

/**
 * Stand-in for Google Play services' location API (play-services-location needs the Play services app on a
 * device, and is not served by the registries reachable here; see README): its client gives the framework
 * LocationManager's fixes.
 */
public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
