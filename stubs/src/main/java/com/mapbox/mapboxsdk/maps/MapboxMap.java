package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for the map of a {@link MapView}: it keeps its style and
 * camera, puts its markers on the map view, and calls back as the SDK does. A style loads on the main looper
 * after {@link #setStyle(String, Style.OnStyleLoaded)} returns (nothing is fetched); each marker shows as a
 * label of the map view, and a tap on it goes to the marker listener and, when that does not take it, to the
 * info-window listener (the label shows the title, as the marker's info window would). Camera moves take
 * effect at once.
 */
public final class MapboxMap {

    /** Told of a tap on a marker; true when it took the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told of a tap on a marker's info window; true when it took the tap. */
    public interface OnInfoWindowClickListener {
        boolean onInfoWindowClick(Marker marker);
    }

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Style.OnStyleLoaded> styleCallbacks = new ArrayList<>();
    private final LocationComponent locationComponent = new LocationComponent(this);
    private Style style;
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setStyle(String uri) {
        setStyle(uri, null);
    }

    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        Style loading = new Style(uri);
        style = loading;
        if (callback != null) styleCallbacks.add(callback);
        handler.post(() -> {
            if (style != loading) return;
            loading.fullyLoaded = true;
            List<Style.OnStyleLoaded> callbacks = new ArrayList<>(styleCallbacks);
            styleCallbacks.clear();
            for (Style.OnStyleLoaded loaded : callbacks) loaded.onStyleLoaded(loading);
        });
    }

    /** Calls back with the style once it has loaded (at once when it already has). */
    public void getStyle(Style.OnStyleLoaded callback) {
        if (style != null && style.fullyLoaded) {
            callback.onStyleLoaded(style);
        } else {
            styleCallbacks.add(callback);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mapView.showMarker(marker);
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        mapView.clearMarkers();
    }

    public void animateCamera(CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** The map view's size in pixels (camera fitting uses it). */
    public int getWidth() {
        return mapView.getWidth();
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    void onMarkerTapped(Marker marker) {
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }
}
