package com.mapbox.mapboxsdk.location.modes;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): how the device location is drawn. */
public final class RenderMode {

    /** The plain location dot. */
    public static final int NORMAL = 18;

    private RenderMode() {
    }
}
