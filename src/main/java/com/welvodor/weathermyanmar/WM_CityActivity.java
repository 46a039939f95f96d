package com.welvodor.weathermyanmar;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until its issue lands.
public class WM_CityActivity extends AppCompatActivity {
}
