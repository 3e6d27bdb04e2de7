/*
 * Lists markers instead of drawing; moveCamera does nothing.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' map, a renderer that needs Google Play services: it draws nothing and
 * keeps the markers added, so that what the screen would show can be read.
 */
public class GoogleMap {
    public final List<MarkerOptions> markers = new ArrayList<>();

    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void moveCamera(CameraUpdate update) {
    }
}
