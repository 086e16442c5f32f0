package com.mapbox.mapboxsdk.location;

import android.content.Context;

/** Stand-in (see {@link com.mapbox.mapboxsdk.Mapbox}): how the device location is shown. */
public final class LocationComponentOptions {

    private final boolean pulseEnabled;

    LocationComponentOptions(boolean pulseEnabled) {
        this.pulseEnabled = pulseEnabled;
    }

    public static Builder builder(Context context) {
        // Ignores the context; the SDK's builder reads default style attributes through it.
        return new Builder();
    }

    public boolean pulseEnabled() {
        return pulseEnabled;
    }

    public static final class Builder {

        private boolean pulseEnabled;

        Builder() {
        }

        public Builder pulseEnabled(boolean pulseEnabled) {
            this.pulseEnabled = pulseEnabled;
            return this;
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions(pulseEnabled);
        }
    }
}
