/*
 * Stand-in for Google Maps (its renderer needs the Play services app): told when the map can be
 * used. See README.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
