package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WM_MainActivityTest {

    @Test
    public void opensWithItsActionBarTitle() {
        WM_MainActivity main = Robolectric.buildActivity(WM_MainActivity.class).setup().get();
        TextView title = main.getSupportActionBar().getCustomView().findViewById(R.id.title);
        assertEquals("Weather Myanmar", title.getText().toString());
    }
}
