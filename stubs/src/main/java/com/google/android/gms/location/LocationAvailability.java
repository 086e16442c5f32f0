package com.google.android.gms.location;

/** Stand-in (see {@link LocationServices}): whether any location provider can give fixes. */
public final class LocationAvailability {

    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
