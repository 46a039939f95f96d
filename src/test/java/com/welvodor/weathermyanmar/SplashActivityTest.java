/*
 * Tests that SplashActivity shows the version "v 1.0", starts nothing at first, and then, after at
 * least three seconds, starts WM_MainActivity and finishes.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsVersionThenOpensMainScreenAfterThreeSeconds() {
        // The start time is taken before the build, so any delay measured afterwards includes the
        // activity's own set-up.
        long start = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v 1.0", ((TextView) splash.findViewById(R.id.txt_version)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // the splash starts the main screen, then finishes
        assertTrue(Host.idleUntil(splash::isFinishing, 8000));
        // At least 3000 ms of wall-clock time must pass before the finish; the 8000 ms limit above
        // only bounds how long the test waits.
        assertTrue(System.currentTimeMillis() - start >= 3000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WM_MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
