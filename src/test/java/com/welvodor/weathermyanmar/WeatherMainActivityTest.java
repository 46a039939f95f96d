/*
 * Drives WeatherMainActivity under Robolectric with the StandIns HTTP servers started before each
 * test. One test waits for the first forecast and its card list, then steers reloads through the
 * MODE, City, StateDivision, GeoLo and RETURN preferences written while the screen is stopped.
 * Others pass a location straight to onLocationChanged, pick menu rows from the latest dialog and
 * check the activity each one starts, and call the permission callback with a denial.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class WeatherMainActivityTest {

    @Before
    public void standIns() throws Exception {
        StandIns.start();
    }

    static String text(WeatherMainActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCardsAndHeaderForNaypyitawAndReloadsForAChosenCity() {
        ActivityController<WeatherMainActivity> controller = Robolectric.buildActivity(WeatherMainActivity.class).setup();
        WeatherMainActivity screen = controller.get();
        RecyclerView cards = screen.findViewById(R.id.recycler_list);
        assertTrue(Host.idleUntil(() -> screen.findViewById(R.id.tv_Degree).getVisibility() == View.VISIBLE, 15000));
        assertEquals(38, cards.getAdapter().getItemCount());
        assertEquals("Naypyitaw - Union Territory", text(screen, R.id.tv_CityCountry));
        assertTrue(text(screen, R.id.tv_Degree).matches("-?\\d+°"));
        assertTrue(text(screen, R.id.tv_TodayDate).matches("[A-Z][a-z]+ \\d\\d \\d\\d:\\d\\d [AP]M"));
        assertEquals(View.GONE, screen.findViewById(R.id.myLayout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
        // The first request asks for Naypyitaw in imperial units, written in lower case.
        assertTrue(StandIns.requests().toString().contains("?lat=19.7633&lon=96.0785&APPID=YOUR_OPENWEATHERMAP_API_KEY&units=imperial"));

        // The preferences are written while the screen is stopped; on resume, RETURN=OK makes it
        // reload for the stored city and its GeoLo coordinates.
        controller.pause().stop();
        MyUtilities prefs = new MyUtilities();
        prefs.storePreferenceKeyValue(screen, "MODE", "CITY");
        prefs.storePreferenceKeyValue(screen, "City", "Mandalay");
        prefs.storePreferenceKeyValue(screen, "StateDivision", "Mandalay Region");
        prefs.storePreferenceKeyValue(screen, "GeoLo", "21.9750,96.0833");
        prefs.storePreferenceKeyValue(screen, "RETURN", "OK");
        controller.restart().resume();
        assertEquals("Mandalay - Mandalay Region", text(screen, R.id.tv_CityCountry));
        assertTrue(Host.idleUntil(() -> StandIns.requests().toString().contains("?lat=21.9750&lon=96.0833&"), 10000));
        // The resume consumes the flag by setting it to NOTOK, which is why OK is stored again
        // before the next restart.
        assertEquals("NOTOK", prefs.getPreferenceValue(screen, "RETURN"));

        // a reload that the server refuses hides the loading view and says so
        StandIns.serve("api.openweathermap.org", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        controller.pause().stop();
        prefs.storePreferenceKeyValue(screen, "RETURN", "OK");
        controller.restart().resume();
        // Right after resume the loading view is shown while the request is still out.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myLayout).getVisibility());
        assertTrue(Host.idleUntil(() -> ShadowToast.showedToast("Connection Error! Try Again."), 10000));
        // The failure hides the loading view again after the toast.
        assertEquals(View.GONE, screen.findViewById(R.id.myLayout).getVisibility());
    }

    @Test
    public void aDeliveredLocationFetchesItsForecastAndAddsItsCards() {
        WeatherMainActivity screen = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        RecyclerView cards = screen.findViewById(R.id.recycler_list);
        // The adapter may still be null at this point, so it is checked before counting.
        assertTrue(Host.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 38, 15000));
        Location here = new Location("fused");
        here.setLatitude(16.8409);
        here.setLongitude(96.1735);
        screen.onLocationChanged(here);
        // The new forecast adds 38 more cards to the same adapter, 38 + 38 = 76, instead of
        // replacing the first set.
        assertTrue(Host.idleUntil(() -> cards.getAdapter().getItemCount() == 76, 10000));
        assertTrue(StandIns.requests().toString().contains("?lat=16.8409&lon=96.1735&"));
    }

    @Test
    public void menuStartsCitiesMapShareAndMoreApps() {
        WeatherMainActivity screen = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        // Rows 0 to 3 open the state list, the map, a share chooser and AdvertiseSplash.
        assertEquals(WM_StateDivisionActivity.class.getName(), pick(screen, 0).getComponent().getClassName());
        assertEquals(WM_MapActivityMain.class.getName(), pick(screen, 1).getComponent().getClassName());
        Intent chooser = pick(screen, 2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals(AdvertiseSplash.class.getName(), pick(screen, 3).getComponent().getClassName());
    }

    private static Intent pick(WeatherMainActivity screen, int row) {
        screen.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // performItemClick on the dialog's ListView runs the dialog's item listener for that row.
        menu.getListView().performItemClick(null, row, row);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void playServicesFailureAndADeniedLocationPermissionShowTheirToasts() {
        WeatherMainActivity screen = Robolectric.buildActivity(WeatherMainActivity.class).setup().get();
        // no Play services app here: the connection fails
        assertTrue(Host.idleUntil(() -> ShadowToast.shownToastCount() > 0, 5000));
        // The toast shows the name of the connection failure's result code.
        assertEquals("SERVICE_INVALID", ShadowToast.getTextOfLatestToast());

        // The request code must be the screen's own PERMISSION_LOCATION for the denial to reach
        // its toast.
        screen.onRequestPermissionsResult(screen.PERMISSION_LOCATION, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("I can't run your location dummy - you denied permission!", ShadowToast.getTextOfLatestToast());
    }
}
