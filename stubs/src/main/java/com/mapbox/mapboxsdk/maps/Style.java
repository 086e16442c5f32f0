package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for a map style: its URI and the images added to it.
 * Nothing is fetched or drawn; the style counts as loaded once the map has finished setting it.
 */
public class Style {

    /** Told when a style has loaded. */
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final String uri;
    private final Map<String, Bitmap> images = new HashMap<>();
    boolean fullyLoaded;

    Style(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public void addImages(HashMap<String, Bitmap> images) {
        this.images.putAll(images);
    }
}
