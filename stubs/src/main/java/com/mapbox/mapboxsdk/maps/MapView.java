package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}) for the SDK's map view, which draws with a native
 * renderer: a plain view in a map-like colour that lists its map's markers, one tappable label each (the
 * marker's title, else its position). Its map is handed to {@link #getMapAsync} callers on the main
 * looper once {@link #onCreate(Bundle)} has run, and never after {@link #onDestroy()}. Like the SDK's, it
 * can only be made after {@code Mapbox.getInstance}.
 */
public class MapView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final MapboxMap map;
    private final LinearLayout markerViews;
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Mapbox.checkInstance();
        map = new MapboxMap(this);
        setBackgroundColor(Color.rgb(0xDD, 0xE8, 0xD0));
        markerViews = new LinearLayout(context);
        markerViews.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(markerViews);
        addView(scroll, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        deliver();
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    /* Nothing is rendered, so there is nothing to start, pause, trim or save in these. */

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
        clearMarkers();
    }

    private void deliver() {
        if (!created || destroyed) return;
        handler.post(() -> {
            while (!destroyed && !pending.isEmpty()) pending.remove(0).onMapReady(map);
        });
    }

    void showMarker(Marker marker) {
        TextView label = new TextView(getContext());
        String title = marker.getTitle();
        label.setText(title != null && !title.isEmpty() ? title
            : marker.getPosition().getLatitude() + ", " + marker.getPosition().getLongitude());
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(0xC6, 0x28, 0x28));
        label.setPadding(16, 8, 16, 8);
        label.setTag(marker);
        label.setOnClickListener(view -> map.onMarkerTapped(marker));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 8, 8, 0);
        markerViews.addView(label, params);
    }

    void clearMarkers() {
        markerViews.removeAllViews();
    }
}
