package com.welvodor.weathermyanmar;

import android.app.Activity;

// Placeholder until its issue lands.
public class AdvertiseActivity extends Activity {
}
