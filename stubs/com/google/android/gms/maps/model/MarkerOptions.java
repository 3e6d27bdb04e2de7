/*
 * Public fields replace the real class's getters.
 */
package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' marker description: it only keeps what it is given. */
public class MarkerOptions {
    public LatLng position;
    public String title;
    public String snippet;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }
}
