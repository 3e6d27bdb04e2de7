package com.google.android.gms.maps;

/** Stand-in for Google Maps' callback, which a map fragment calls once its map is ready. */
public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
