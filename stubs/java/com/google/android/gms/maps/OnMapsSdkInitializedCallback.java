/*
 * Stand-in for Google Maps (its renderer needs the Play services app): the callback that
 * MapsInitializer reports the renderer to. See README.
 */
package com.google.android.gms.maps;

public interface OnMapsSdkInitializedCallback {
    void onMapsSdkInitialized(MapsInitializer.Renderer renderer);
}
