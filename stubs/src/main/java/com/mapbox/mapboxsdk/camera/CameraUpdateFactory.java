package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): the camera moves the app asks for. */
public final class CameraUpdateFactory {

    /** The SDK's highest zoom. */
    private static final double MAX_ZOOM = 25.5;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return map -> cameraPosition;
    }

    /**
     * Centres the bounds and zooms so that they fill the map view less the padding (in pixels) on each
     * side, with the web-Mercator scale of 256 pixels for the world at zoom 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> {
            double width = Math.max(1, map.getWidth() - 2.0 * padding);
            double height = Math.max(1, map.getHeight() - 2.0 * padding);
            double lonZoom = log2(width * 360 / (256 * Math.max(bounds.getLongitudeSpan(), 1e-9)));
            double latZoom = log2(height * 180 / (256 * Math.max(bounds.getLatitudeSpan(), 1e-9)));
            double zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(lonZoom, latZoom)));
            return new CameraPosition(bounds.getCenter(), zoom);
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
