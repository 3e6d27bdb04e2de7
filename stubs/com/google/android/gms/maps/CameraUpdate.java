package com.google.android.gms.maps;

/** Stand-in for Google Maps' camera move, which draws nothing here. */
public class CameraUpdate {
}
