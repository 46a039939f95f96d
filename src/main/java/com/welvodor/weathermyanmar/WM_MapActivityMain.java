/*
 * Shows a map centred on a coordinate pair kept as a string resource and, on a tap, stores the
 * tapped point as preference values and closes. The map arrives asynchronously: onCreate only asks
 * the fragment for it, and onMapReady then places the camera and installs the tap handler.
 */
package com.welvodor.weathermyanmar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * A map around Naypyitaw. A tapped point becomes the place of the main screens: GeoLo "lat,lon",
 * MODE MAP and RETURN OK, then back.
 */
public class WM_MapActivityMain extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.google_map_activity_3);
        setTitle(getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_m_3", "string", getPackageName())));
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map2)).getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The resource must read "latitude,longitude": both parts are parsed as doubles, and the
        // camera opens at zoom level 5.
        String[] naypyitaw = getResources().getString(R.string.naypyitaw_3).split(",");
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(naypyitaw[0]), Double.parseDouble(naypyitaw[1])), 5));
        googleMap.setOnMapClickListener(point -> {
            MyUtilities mu = new MyUtilities();
            // Latitude 1.5 and longitude 2.25 are stored as "1.5,2.25".
            mu.storePreferenceKeyValue(WM_MapActivityMain.this, "GeoLo", point.latitude + "," + point.longitude);
            mu.storePreferenceKeyValue(WM_MapActivityMain.this, "MODE", "MAP");
            mu.storePreferenceKeyValue(WM_MapActivityMain.this, "RETURN", "OK");
            finish();
        });
    }
}
