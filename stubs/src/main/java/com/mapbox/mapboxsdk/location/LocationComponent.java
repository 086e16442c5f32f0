package com.mapbox.mapboxsdk.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for the map's device-location layer. Nothing is drawn;
 * once activated and enabled in {@link CameraMode#TRACKING}, it moves the camera to the device's last known
 * location (the framework LocationManager's newest fix), and to each later fix while it tracks. As with the
 * SDK, it must be activated first.
 */
public final class LocationComponent {

    /** The zoom the camera takes when it starts tracking from further out. */
    private static final double TRACKING_ZOOM = 15;

    private final MapboxMap map;
    private LocationComponentActivationOptions options;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private final LocationListener listener = this::moveTo;
    private boolean listening;

    public LocationComponent(MapboxMap map) {
        this.map = map;
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        this.options = options;
    }

    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        this.enabled = enabled;
        track();
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
        track();
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    /** The newest fix of the enabled providers; null without one or without the location permission. */
    public Location getLastKnownLocation() {
        checkActivated();
        LocationManager manager = (LocationManager) options.context().getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest;
    }

    private void track() {
        LocationManager manager = (LocationManager) options.context().getSystemService(Context.LOCATION_SERVICE);
        if (!enabled || cameraMode != CameraMode.TRACKING) {
            if (listening) manager.removeUpdates(listener);
            listening = false;
            return;
        }
        Location location = getLastKnownLocation();
        if (location != null) moveTo(location);
        if (listening) return;
        try {
            for (String provider : manager.getProviders(true)) {
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
            listening = true;
        } catch (SecurityException e) {
            // without the location permission there are no later fixes to follow
        }
    }

    private void moveTo(Location location) {
        CameraPosition current = map.getCameraPosition();
        map.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
            .target(new LatLng(location.getLatitude(), location.getLongitude()))
            .zoom(Math.max(current.zoom, TRACKING_ZOOM))
            .build()));
    }

    private void checkActivated() {
        if (options == null) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
    }
}
