package com.welvodor.weathermyanmar;

import androidx.appcompat.app.AppCompatActivity;

// Placeholder until its issue lands.
public class EnterRegCode extends AppCompatActivity {
}
