package com.mapbox.mapboxsdk.location.modes;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): how the camera follows the device location. */
public final class CameraMode {

    /** The camera does not follow the device. */
    public static final int NONE = 8;
    /** The camera follows the device location. */
    public static final int TRACKING = 24;

    private CameraMode() {
    }
}
