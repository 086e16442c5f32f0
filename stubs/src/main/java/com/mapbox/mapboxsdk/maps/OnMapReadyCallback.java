package com.mapbox.mapboxsdk.maps;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): told when a map view's map can be used. */
public interface OnMapReadyCallback {
    void onMapReady(MapboxMap mapboxMap);
}
