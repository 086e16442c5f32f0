package com.mapbox.mapboxsdk;

import android.content.Context;

/**
 * Stand-in for the Mapbox Maps SDK's entry point (the SDK renders with a native library that can't run
 * here; see README). It keeps the access token; a {@link com.mapbox.mapboxsdk.maps.MapView} can only be
 * made after {@link #getInstance(Context, String)}, as with the SDK.
 */
public final class Mapbox {

    private static Mapbox instance;

    private final String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null || !instance.accessToken.equals(accessToken)) {
            instance = new Mapbox(accessToken);
        }
        return instance;
    }

    /** Checks the setup the way the SDK does before it makes a map view. */
    public static synchronized void checkInstance() {
        if (instance == null) {
            throw new IllegalStateException("Using MapView requires calling Mapbox.getInstance(Context context, String accessToken) before inflating or creating the view.");
        }
    }
}
