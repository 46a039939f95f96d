/*
 * Drives WM_MainActivity under Robolectric against the StandIns HTTP servers, which are started
 * before each test and keep the URIs of the requests they receive. Helpers start the screen and
 * poll until the header degree view turns visible, open the custom action-bar menu and click a row
 * by index, and follow a started intent into the next activity with the main screen stopped behind
 * it. The tests check the forecast request URL, the header texts, how entries are grouped into
 * pager pages, the error message on a refused request, and the credit dialog. They also check unit
 * and font switching, the intents the menu rows start, the two-press back, and how the application
 * reads its stored language and style.
 */
package com.welvodor.weathermyanmar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.viewpager2.widget.ViewPager2;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Host;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class WM_MainActivityTest {

    // menu rows, in the order the screen lists them
    static final int UNIT = 0, CITIES = 1, MAP = 2, GAMES = 3, FONT = 4, SHARE = 5, MORE_APPS = 6, CREDIT = 7, PRIVACY = 8;

    /**
     * Runs before every test, so the HTTP servers the screens call are up before any activity is
     * built.
     */
    @Before
    public void standIns() throws Exception {
        StandIns.start();
    }

    /** Starts the screen as the splash does and waits for the forecast to fill the header. */
    static WM_MainActivity start() {
        // setup() runs the whole start of the lifecycle (create, start, resume, visible), so the
        // screen has begun its work when this returns.
        WM_MainActivity main = Robolectric.buildActivity(WM_MainActivity.class).setup().get();
        // Host.idleUntil takes a condition and a limit in milliseconds and returns whether the
        // condition came true in time; the visible degree view is taken as the sign that a
        // forecast was shown.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.tv_Degree).getVisibility() == View.VISIBLE, 15000));
        return main;
    }

    static void menu(WM_MainActivity main, int row) {
        // The menu is the image button inside the custom action-bar view; it opens an AlertDialog
        // list, and clickOnItem picks a row by index, one of the constants above.
        main.getSupportActionBar().getCustomView().findViewById(R.id.imageButton).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(row);
    }

    /** Picks the menu row and starts the screen it opens, the main screen stopped behind it. */
    static <T extends Activity> T openFromMenu(ActivityController<WM_MainActivity> controller, int row, Class<T> type) {
        menu(controller.get(), row);
        // Pausing and stopping the main screen is what Android does when another activity covers
        // it, so a later controller.restart().resume() runs the path that reads the choice made
        // there.
        controller.pause().stop();
        // The intent the menu row started builds the next activity, so that activity receives
        // whatever the main screen put into it.
        return Robolectric.buildActivity(type, shadowOf(controller.get()).getNextStartedActivity()).setup().get();
    }

    static String text(WM_MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Whether the last forecast request, once it reaches the stand-in, holds the given text. */
    static boolean requested(String part) {
        // Only the last recorded URI is checked, so text found in an earlier request does not
        // count; the wait gives up with false after 10000 ms.
        return Host.idleUntil(() -> {
            List<java.net.URI> requests = StandIns.requests();
            return !requests.isEmpty() && requests.get(requests.size() - 1).toString().contains(part);
        }, 10000);
    }

    @Test
    public void showsTheForecastForNaypyitaw() {
        WM_MainActivity main = start();
        // The first request carries the Naypyitaw coordinates; the trailing & keeps 96.0785 from
        // matching inside a longer number such as 96.07851.
        assertTrue(requested("http://api.openweathermap.org/data/2.5/forecast?lat=19.7633&lon=96.0785&"));
        assertEquals("Naypyitaw - Union Territory", text(main, R.id.tv_CityCountry));
        // A whole number with an optional minus sign, then the degree sign, e.g. 88°.
        assertTrue(text(main, R.id.tv_Degree).matches("-?\\d+°"));
        // Reads like March 05 06:00 PM: month name, two-digit day, 12-hour time.
        assertTrue(text(main, R.id.tv_TodayDate).matches("[A-Z][a-z]+ \\d\\d \\d\\d:\\d\\d [AP]M"));
        assertTrue(List.of("Clear", "Cloudy", "Rain").contains(text(main, R.id.tv_Status_2)));
        // myLayout is the loading view; GONE means the response has been handled.
        assertEquals(View.GONE, main.findViewById(R.id.myLayout).getVisibility());
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        // 40 entries 3 hours apart span 120 hours, so one page per date gives at least 4 pages.
        assertTrue(pager.getAdapter().getItemCount() >= 4);
        // The page title gets its own wait; it names the weekday and then the date as dd-MM-yyyy.
        assertTrue(Host.idleUntil(() -> text(main, R.id.dateOf).matches("[A-Z][a-z]+day \\d\\d-\\d\\d-\\d{4}"), 5000));
        // Imperial is the starting unit, so the first page's unit label reads F°.
        assertEquals("F°", text(main, R.id.tv_unit_0));
    }

    @Test
    public void groupsTheEntriesByDayAndShowsTheFirstInTheHeader() {
        // Eleven times across three dates: two on the first day (18:00, 21:00), eight on the
        // second (00:00 to 21:00 every 3 hours), one on the third.
        StringBuilder list = new StringBuilder("2018-03-05 18:00:00,2018-03-05 21:00:00");
        for (int hour = 0; hour < 24; hour += 3) {
            list.append(String.format(",2018-03-06 %02d:00:00", hour));
        }
        list.append(",2018-03-07 00:00:00");
        StringBuilder json = new StringBuilder("{\"city\":{\"name\":\"X\",\"country\":\"MM\"},\"list\":[");
        // temp starts at 70 and rises by one per entry, so entries read 70.6, 71.6, 72.6 and so
        // on; 70 is also the test for leaving out the comma before the first entry.
        int temp = 70;
        for (String dt : list.toString().split(",")) {
            json.append(temp == 70 ? "" : ",").append("{\"main\":{\"temp\":").append(temp++)
                    .append(".6,\"temp_max\":80,\"temp_min\":60},\"weather\":[{\"main\":\"Rain\"}],\"dt_txt\":\"").append(dt).append("\"}");
        }
        byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
        // Every forecast request now gets this fixed body with status 200, whatever coordinates it
        // asks for.
        StandIns.serve("api.openweathermap.org", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });

        WM_MainActivity main = start();
        // The first entry's 18:00 is shown on the 12-hour clock as 06:00 PM.
        assertEquals("March 05 06:00 PM", text(main, R.id.tv_TodayDate));
        // The first entry's 70.6 shows as 70°, so the header drops the fraction rather than
        // rounding to 71.
        assertEquals("70°", text(main, R.id.tv_Degree));
        assertEquals("Rain", text(main, R.id.tv_Status_2));
        WM_MainActivity.ViewPager2Adapter pages = (WM_MainActivity.ViewPager2Adapter) ((ViewPager2) main.findViewById(R.id.viewpager)).getAdapter();
        // One page per date, holding 2, 8 and 1 entries in list order.
        assertEquals(3, pages.getItemCount());
        assertEquals(2, pages.tempList.get(0).size());
        assertEquals(8, pages.tempList.get(1).size());
        assertEquals(1, pages.tempList.get(2).size());
        assertTrue(Host.idleUntil(() -> text(main, R.id.dateOf).equals("Monday 05-03-2018"), 5000));
        // mytitle_1 is the first page's second slot, the 21:00 entry.
        assertEquals("09:00 PM", text(main, R.id.mytitle_1));
        // The first page has only 2 entries, so the third slot's layout is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.myLayout_2).getVisibility());

        // a page view that showed a full day and is bound again to a shorter one shows only its slots
        WM_MainActivity.ViewPager2Adapter.ViewHolder page = pages.onCreateViewHolder(new FrameLayout(main), 0);
        // Binding position 1, with 8 entries, fills every slot; binding position 2, with 1 entry,
        // on the same holder must hide slot 1 again.
        pages.onBindViewHolder(page, 1);
        pages.onBindViewHolder(page, 2);
        assertEquals(View.VISIBLE, page.itemView.findViewById(R.id.myLayout_0).getVisibility());
        assertEquals(View.GONE, page.itemView.findViewById(R.id.myLayout_1).getVisibility());
    }

    @Test
    public void aFailedForecastRequestSaysSo() {
        StandIns.serve("api.openweathermap.org", exchange -> {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        // Built without the start() helper, since the degree view never turns visible on a failed
        // request; the wait is for the error text instead.
        WM_MainActivity main = Robolectric.buildActivity(WM_MainActivity.class).setup().get();
        // The error is shown in the screen's textView, not as a toast.
        assertTrue(Host.idleUntil(() -> text(main, R.id.textView).equals("Connection Error! Try Again."), 15000));
    }

    @Test
    public void cityPickedFromTheStateAndCityListsIsShownWithItsForecast() {
        ActivityController<WM_MainActivity> controller = Robolectric.buildActivity(WM_MainActivity.class).setup();
        WM_MainActivity main = controller.get();
        WM_StateDivisionActivity states = openFromMenu(controller, CITIES, WM_StateDivisionActivity.class);
        ((ListView) states.findViewById(R.id.listView)).performItemClick(null, 11, 11);
        WM_CityActivity cities = Robolectric.buildActivity(WM_CityActivity.class, shadowOf(states).getNextStartedActivity()).setup().get();
        ((ListView) cities.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Picking a city finishes the city screen, handing control back to the main screen.
        assertTrue(cities.isFinishing());

        // Restart and resume run the main screen's return path, which reads the choice and
        // requests the forecast at 21.9750,96.0833.
        controller.restart().resume();
        // The header name is already set when resume returns; only the request and the loading
        // view need waiting for.
        assertEquals("Mandalay - Mandalay Region", text(main, R.id.tv_CityCountry));
        assertTrue(requested("?lat=21.9750&lon=96.0833&"));
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.myLayout).getVisibility() == View.GONE, 15000));
    }

    @Test
    public void pointTappedOnTheMapIsShownWithItsForecast() {
        ActivityController<WM_MainActivity> controller = Robolectric.buildActivity(WM_MainActivity.class).setup();
        WM_MainActivity main = controller.get();
        WM_MapActivityMain map = openFromMenu(controller, MAP, WM_MapActivityMain.class);
        // Idling the main looper lets the map fragment lay out, so its view has a width and height
        // to tap within.
        shadowOf(Looper.getMainLooper()).idle();
        View mapView = map.getSupportFragmentManager().findFragmentById(R.id.map2).getView();
        // above and right of the centre, Naypyitaw
        float x = mapView.getWidth() / 2f + 40, y = mapView.getHeight() / 2f - 40;
        // A down and an up at the same point make a single tap there.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // The tap finishes the map screen and stores the point as "lat,lon" under GeoLo; 40 pixels
        // up and right of the centre lands north of 19.8 and east of 96.1.
        assertTrue(map.isFinishing());
        String[] geo = new MyUtilities().getPreferenceValue(main, "GeoLo").split(",");
        assertTrue(Double.parseDouble(geo[0]) > 19.8 && Double.parseDouble(geo[1]) > 96.1);

        controller.restart().resume();
        // A tapped point has no city name, so the header shows a fixed label instead.
        assertEquals("Location on the map", text(main, R.id.tv_CityCountry));
        // The request is built from the stored GeoLo text as written, so the same strings must
        // appear in the URL.
        assertTrue(requested("?lat=" + geo[0] + "&lon=" + geo[1] + "&"));
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.myLayout).getVisibility() == View.GONE, 15000));
    }

    @Test
    public void creditShowsOnTheFirstStartOnlyAndFromItsItem() {
        WM_MainActivity first = start();
        AlertDialog credit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Credit!", shadowOf(credit).getTitle().toString());
        // Pressing the positive button is what marks the credit as seen for later starts.
        credit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        WM_MainActivity again = start();
        // If a new dialog had opened it would now be the latest one and showing; false means the
        // latest is still the dismissed first one.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        menu(again, CREDIT);
        assertEquals("Credit!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void selectUnitTogglesTheUnitsOfTheRequestAndTheLabels() {
        WM_MainActivity main = start();
        // Imperial is the unit of the first request, matching the °F label.
        assertTrue(requested("&units=Imperial"));
        assertEquals("Temperature (°F)", text(main, R.id.tv_DegreeLable));

        // The UNIT row flips the unit, shows a toast naming the new one and requests the forecast
        // again.
        menu(main, UNIT);
        assertEquals("Centigrade!", ShadowToast.getTextOfLatestToast());
        assertTrue(requested("&units=Metric"));
        assertEquals("Temperature (°C)", text(main, R.id.tv_DegreeLable));
        // The pages are rebuilt from the new response, so their label is waited for, unlike the
        // header label.
        assertTrue(Host.idleUntil(() -> text(main, R.id.tv_unit_0).equals("C°"), 15000));

        // the next start keeps the stored units, and its pages say so
        WM_MainActivity next = start();
        assertTrue(requested("&units=Metric"));
        assertTrue(Host.idleUntil(() -> text(next, R.id.tv_unit_0).equals("C°"), 5000));

        menu(next, UNIT);
        assertEquals("Fahrenheit!", ShadowToast.getTextOfLatestToast());
        assertTrue(requested("&units=Imperial"));
    }

    @Test
    public void fontStyleItemStoresTheStyleAndSwitchesTheTextsReadByName() {
        WM_MainActivity main = start();
        menu(main, FONT);
        // Row 1 of the font dialog stores ZawgyiManual, which switches the prefix to zma_ and
        // loads a typeface.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("ZawgyiManual", new MyUtilities().getPreferenceValue(main, "FontStyle"));
        assertEquals("zma_", WM_Application.RenderFontPrefix);
        assertNotNull(WM_Application.typeface);
        // Texts are looked up by prefix plus name, so after the switch the status must be one of
        // the zma_ weather strings.
        List<String> zawgyi = List.of(main.getString(R.string.zma_weather_status_1), main.getString(R.string.zma_weather_status_2),
                main.getString(R.string.zma_weather_status_3));
        assertTrue(Host.idleUntil(() -> zawgyi.contains(text(main, R.id.tv_Status_2)), 5000));
        assertTrue(text(main, R.id.tv_DegreeLable).equals(main.getString(R.string.zma_tabs_1_tab_2)));

        menu(main, FONT);
        // Row 0 stores ZawgyiAuto, which keeps no typeface.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("ZawgyiAuto", new MyUtilities().getPreferenceValue(main, "FontStyle"));
        assertNull(WM_Application.typeface);
        assertEquals("Zawgyi Auto!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gamesShowsItsInfoFirstThenOpensThePageInACustomTab() {
        WM_MainActivity main = start();
        menu(main, GAMES);
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info!", shadowOf(info).getTitle().toString());
        // Nothing starts while the info dialog waits to be confirmed.
        assertNull(shadowOf(main).getNextStartedActivity());
        info.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work queued by the button before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertTrue(tab.getDataString().startsWith("https://www.gamezop.com/"));
        // EXTRA_SESSION is the extra CustomTabsIntent puts on its launch intent, so its presence
        // shows a Custom Tab was used.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));

        // The second pick skips the info dialog and opens the same page straight away.
        menu(main, GAMES);
        Intent direct = shadowOf(main).getNextStartedActivity();
        assertTrue(direct.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        assertEquals(tab.getDataString(), direct.getDataString());
    }

    @Test
    public void shareMoreAppsAndPrivacyStartTheirIntents() {
        WM_MainActivity main = start();
        menu(main, SHARE);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the app's own store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.welvodor.weathermyanmar", send.getStringExtra(Intent.EXTRA_TEXT));

        menu(main, MORE_APPS);
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertTrue(more.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        menu(main, PRIVACY);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertTrue(privacy.getDataString().endsWith("/privacy-policy"));
    }

    @Test
    public void backLeavesOnTheSecondPress() {
        WM_MainActivity main = Robolectric.buildActivity(WM_MainActivity.class).setup().get();
        // The first back press only warns with a toast and leaves the screen open.
        main.onBackPressed();
        assertEquals("Press One More Time!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void applicationStartsWithTheStoredLanguageAndStyle() {
        WM_Application app = (WM_Application) RuntimeEnvironment.getApplication();
        new MyUtilities().storePreferenceKeyValue(app, "Language", "Myanmar");
        new MyUtilities().storePreferenceKeyValue(app, "FontStyle", "ZawgyiAuto");
        // onCreate is called again by hand so the application re-reads the preferences just
        // stored.
        app.onCreate();
        assertEquals("Myanmar", WM_Application.cLanguage);
        assertEquals("ZawgyiAuto", WM_Application.FontStyle);
        assertEquals("zma_", WM_Application.RenderFontPrefix);
        // ZawgyiAuto keeps the zma_ prefix but loads no typeface.
        assertNull(WM_Application.typeface);
        // The Myanmar language also picks the Myanmar splash image.
        assertEquals(R.drawable.splash_logo_mm, WM_Application.spalshImageId);

        // Empty values count as unset: the language falls back to English and is stored, and the
        // style falls back to ZawgyiUnicode with the eng_ prefix and a typeface.
        new MyUtilities().storePreferenceKeyValue(app, "Language", "");
        new MyUtilities().storePreferenceKeyValue(app, "FontStyle", "");
        app.onCreate();
        assertEquals("English", new MyUtilities().getPreferenceValue(app, "Language"));
        assertEquals("ZawgyiUnicode", WM_Application.FontStyle);
        assertEquals("eng_", WM_Application.RenderFontPrefix);
        assertNotNull(WM_Application.typeface);
    }
}
