/*
 * Declares the names of two custom permissions under the app's package as string constants.
 */
package com.welvodor.weathermyanmar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE=
            "com.welvodor.weathermyanmar.permission.C2D_MESSAGE";
        public static final String MAPS_RECEIVE=
            "com.welvodor.weathermyanmar.permission.MAPS_RECEIVE";
    }
}
