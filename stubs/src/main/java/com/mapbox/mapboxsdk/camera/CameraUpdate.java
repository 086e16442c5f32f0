package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): a move of the camera, made by {@link CameraUpdateFactory}. */
public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
