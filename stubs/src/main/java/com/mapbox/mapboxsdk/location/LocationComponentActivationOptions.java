package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): what a {@link LocationComponent} is activated with. */
public final class LocationComponentActivationOptions {

    private final Context context;
    private final LocationComponentOptions locationComponentOptions;

    LocationComponentActivationOptions(Context context, LocationComponentOptions options) {
        this.context = context;
        this.locationComponentOptions = options;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public Context context() {
        return context;
    }

    public LocationComponentOptions locationComponentOptions() {
        return locationComponentOptions;
    }

    public static final class Builder {

        private final Context context;
        private final Style style;
        private LocationComponentOptions options;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.options = options;
            return this;
        }

        /**
         * Only the context and component options are kept; the style is checked and then dropped,
         * unlike the SDK, which also keeps the style and location-engine settings.
         */
        public LocationComponentActivationOptions build() {
            if (!style.isFullyLoaded()) throw new IllegalStateException("Style is invalid, provide the most recently loaded one.");
            return new LocationComponentActivationOptions(context, options);
        }
    }
}
