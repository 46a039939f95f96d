/*
 * Stand-in for Google Maps (its renderer needs the Play services app): the map behind a
 * SupportMapFragment. It keeps the camera (centre and zoom) and turns a point of its view into a
 * LatLng by the Web Mercator projection that Google Maps uses (the world is 256 dp wide at zoom 0).
 * See README.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private LatLng target = new LatLng(0, 0);
    private float zoom = 0;
    OnMapClickListener clickListener;

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        target = update.target;
        zoom = update.zoom;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** The point at (x, y) px of a view of the given size, density in px per dp. */
    LatLng fromScreen(float x, float y, int width, int height, float density) {
        double world = 256 * Math.pow(2, zoom);
        double sinLat = Math.sin(Math.toRadians(target.latitude));
        double centreX = (target.longitude + 180) / 360 * world;
        double centreY = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * world;
        double worldX = centreX + (x - width / 2.0) / density;
        double worldY = centreY + (y - height / 2.0) / density;
        double longitude = (worldX / world * 360 % 360 + 360) % 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / world))));
        return new LatLng(latitude, longitude);
    }
}
