package com.mapbox.mapboxsdk.style.sources;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for a map source of GeoJSON features. The app only
 * declares fields of this type, so it has no members.
 */
public class GeoJsonSource {
}
