/*
 * Stand-in for Google Maps (its renderer needs the Play services app): the stand-in map draws
 * itself with the legacy kind of renderer, and reports that. See README.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    public enum Renderer { LEGACY, LATEST }

    private MapsInitializer() {
    }

    public static int initialize(Context context, Renderer preferred, OnMapsSdkInitializedCallback callback) {
        if (callback != null) {
            callback.onMapsSdkInitialized(Renderer.LEGACY);
        }
        return 0;
    }
}
