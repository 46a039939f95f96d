package com.welvodor.weathermyanmar;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The "about us" page of the app. */
public class AboutUs extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
	}
}
