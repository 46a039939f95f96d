/*
 * Main weather screen: picks a location as "lat,lon" text, fetches a forecast made of 3-hourly
 * entries from the OpenWeatherMap forecast endpoint with Volley, and shows it as one header card
 * plus one swipeable page per day. The location comes from the MODE preference (a city row read
 * from the local database by getCityDetails, or the naypyitaw resources), otherwise from the GeoLo
 * preference or the LAT/LON intent extras. downloadWeatherDataByMyLoc groups the entries by day
 * into reports2 for ViewPager2Adapter and hands the first entry to WeatherAdapter, whose holder
 * rewrites the activity's header views each time it binds. All visible text is looked up through
 * the RenderFontPrefix and typeface globals on WM_Application, which the action-bar menu switches
 * before LoadData rebinds the card. The RETURN preference gates ReLoadWeatherData, so a restart
 * only fetches again after something has set it to OK.
 */
package com.welvodor.weathermyanmar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The menu handlers, the lifecycle callbacks and the inner view holder all read and write the
 * fields below directly. WeatherViewHolder also reassigns the header view fields, so those fields
 * always point at views in this activity's layout.
 */
public class WM_MainActivity extends AppCompatActivity {

    /**
     * Counts the back presses absorbed so far; only onBackPressed changes it.
     */
    int exitCounter = 0;
    // for cities
    String dataCity;
    /**
     * Together with dataCity, these are written only by getCityDetails from a single database row.
     * dataCityGeo holds "lat,lon" text that callers split on the comma.
     */
    String dataSorD;
    String dataCityGeo;
    /**
     * Loading overlay. A successful response hides it, and ReLoadWeatherData shows it again before
     * each new fetch.
     */
    LinearLayout myLayout;
    /**
     * The day group currently being filled while the response is parsed; each time the date
     * changes it is appended to reports2 and replaced with a fresh list.
     */
    private ArrayList<WM_DailyWeatherReport> reports = new ArrayList<>();
    /**
     * One list per day, in the order the days first appear in the response; each inner list
     * becomes one pager page.
     */
    private ArrayList<ArrayList<WM_DailyWeatherReport>> reports2 = new ArrayList<>();
    /**
     * Column indices into the getCityDetails query result: comCol_1 selects the city name column
     * and comCol_2 the state/division column, both chosen from the language and font preferences.
     */
    int comCol_1 = 0;
    int comCol_2 = 0;
    /**
     * Adapter for the single header card; it is null until the first successful parse reaches an
     * entry, and LoadData skips it while it is null.
     */
    private WeatherAdapter adapter;
    private TextView tv_DegreeLable;
    private TextView textView;
    private ViewPager2 viewPager2;

    String dateString = "";
    /**
     * Preference helper used for every key this screen reads or writes (Units, MODE, CityID,
     * GeoLo, RETURN, FontStyle, Language and the info flags).
     */
    MyUtilities mu;
    /**
     * Date parts of the entries parsed so far; membership decides whether an entry starts a new
     * day group.
     */
    ArrayList<String> dateArr = new ArrayList<>();
    /**
     * Holds the choices of whichever single-choice dialog was opened last; the dialog listeners
     * read it by the clicked index.
     */
    CharSequence[] items2;
    /**
     * This label is passed to the pager; it follows the stored Units and the unit toggle.
     */
    String tempUnit = "F°";


    /**
     * True until the first forecast entry of a response has been handled; the response handler
     * sets it back to true before parsing.
     */
    boolean firstTime = true;
    /**
     * "lat,lon" text for the location to fetch. The MODE branches in onCreate and in updateUI
     * overwrite it.
     */
    String GeoLo;
    private TextView tv_TodayDate;
    private TextView tv_Degree;
    private ImageView iv_Status_1;
    private TextView tv_CityCountry;
    private TextView tv_Status_2;

    @Override
    protected void onRestart() {
        super.onRestart();
        ReLoadWeatherData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.weather_activity_main);
        viewPager2 = findViewById(R.id.viewpager);

        mu = new MyUtilities();
        // With no stored unit, Imperial is written and tempUnit keeps its Fahrenheit default;
        // Metric switches the pager label to Celsius.
        String checkTunit = mu.getPreferenceValue(WM_MainActivity.this, "Units");
        if (TextUtils.equals(checkTunit, "") || TextUtils.equals(checkTunit, null)) {

            mu.storePreferenceKeyValue(WM_MainActivity.this, "Units", "Imperial");
        } else if (TextUtils.equals(checkTunit, "Metric")) {
            tempUnit = "C°";
        }
        // The credit dialog is shown only while the flag is empty; storing "Done" right away keeps
        // it from appearing on later launches.
        String checkINFO = mu.getPreferenceValue(WM_MainActivity.this, "OpenweatherINFO");
        if (TextUtils.equals(checkINFO, "")) {
            showOpenWeatherInfoDialog();
            mu.storePreferenceKeyValue(WM_MainActivity.this, "OpenweatherINFO", "Done");
        }
        myLayout = findViewById(R.id.myLayout);
        tv_DegreeLable = findViewById(R.id.tv_DegreeLable);
        textView = findViewById(R.id.textView);
        tv_TodayDate = findViewById(R.id.tv_TodayDate);
        tv_Degree = findViewById(R.id.tv_Degree);
        iv_Status_1 = findViewById(R.id.iv_Status_1);
        tv_CityCountry = findViewById(R.id.tv_CityCountry);
        tv_Status_2 = findViewById(R.id.tv_Status_2);
        // Resetting RETURN here means a later onRestart does nothing until the unit toggle, or
        // whatever else writes the key, sets it to OK.
        mu.storePreferenceKeyValue(WM_MainActivity.this, "RETURN", "NOTOK");

        // The stored value is only a starting point; CITY mode and the default branch overwrite it
        // below.
        GeoLo = mu.getPreferenceValue(WM_MainActivity.this, "GeoLo");
        ////////////////////////////////////
        if (!TextUtils.equals(WM_Application.cLanguage, "") && !TextUtils.equals(WM_Application.cLanguage, "English")) {
            if (TextUtils.equals(WM_Application.FontStyle, "ZawgyiUnicode")) {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    // Strings are resolved by name at runtime. With RenderFontPrefix "eng_", for
                    // example, this looks up the string resource named eng_conversation_title.
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    // getCityDetails fills dataCity, dataSorD and dataCityGeo as side effects, so
                    // it has to run before those fields are read on the next lines.
                    String dataCityID = mu.getPreferenceValue(WM_MainActivity.this, "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    // Default location: the header text is built from two prefixed resources and
                    // the coordinates come from naypyitaw_3, which is split on the comma later.
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            } else {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    String dataCityID = mu.getPreferenceValue(WM_MainActivity.this, "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            }
        } else {
            if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
            } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                String dataCityID = mu.getPreferenceValue(WM_MainActivity.this, "CityID");
                getCityDetails(dataCityID);
                tv_CityCountry.setText(dataCity + " - " + dataSorD);
                GeoLo = dataCityGeo;
            } else {
                tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                GeoLo = getResources().getString(R.string.naypyitaw_3);
            }
        }
        //////////////////////////////////////

        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //Inflate the custom view for the action bar
        View mCustomView = mInflater.inflate(R.layout.action_bar, null);
        // The custom action-bar view is left-aligned at wrap size, and it replaces the default
        // title, which is turned off below.
        ActionBar.LayoutParams mLayoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        ((TextView) mCustomView.findViewById(R.id.title)).setText(getResources().getString(R.string.app_name));
        ((TextView) mCustomView.findViewById(R.id.title)).setTextColor(Color.BLACK);
        ((TextView) mCustomView.findViewById(R.id.title)).setTextSize(17.0f);
        // getSupportActionBar() is dereferenced directly, so the activity theme has to provide an
        // action bar.
        getSupportActionBar().setCustomView(mCustomView, mLayoutParams);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((ImageButton) mCustomView.findViewById(R.id.imageButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // items and ss are parallel arrays: position 0 pairs the label SelectUnit with
                // code "5", which the row adapter renders with the cfselect icon and the
                // consonant_sound text. Reordering one array without the other mismatches the
                // icons and the actions.
                final CharSequence[] items = {"SelectUnit", "SelectCities", "SelectMap", "Games", "Zawgyi", "ShareThisApp", "MoreApps", "Credit", "Privacy"};
                String[] ss = {"5", "1", "2", "9", "6", "3", "4", "10", "8"};
                MySimpleArrayAdapter3 adapter2 = new MySimpleArrayAdapter3(v.getContext(), android.R.layout.simple_list_item_1, ss);
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                // which is the tapped row position and indexes items, so the action follows the
                // label at that position, not the code in ss.
                builder.setAdapter(adapter2, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.equals("Language", items[which])) {
                            items2 = new CharSequence[]{"English", "Myanmar"};
                            int ix = 0;
                            String curLan = mu.getPreferenceValue(WM_MainActivity.this, "Language");
                            if (!TextUtils.equals(curLan, "")) {
                                if (TextUtils.equals(curLan, "English")) {
                                    ix = 0;
                                } else if (TextUtils.equals(curLan, "Myanmar")) {
                                    ix = 1;
                                }
                            }
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(WM_MainActivity.this);
                            mBuilder.setTitle("Select Preferred Language!");
                            mBuilder.setSingleChoiceItems(items2, ix, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    if (TextUtils.equals("English", items2[which])) {
                                        try {
                                            WM_Application.typeface = Typeface.createFromAsset(getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        mu.storePreferenceKeyValue(getApplicationContext(), "Language", "English");
                                        WM_Application.cLanguage = "English";
                                        WM_Application.spalshImageId = R.drawable.splash_logo_eng;
                                        LoadData();

                                        WM_Application.RenderFontPrefix = "eng_";
                                        Toast.makeText(getApplicationContext(), "English!", Toast.LENGTH_SHORT).show();
                                    } else {
                                        WM_Application.cLanguage = "Myanmar";
                                        WM_Application.spalshImageId = R.drawable.splash_logo_mm;
                                        mu.storePreferenceKeyValue(getApplicationContext(), "Language", "Myanmar");
                                        String FStyle = mu.getPreferenceValue(getApplicationContext(), "FontStyle");
                                        if (TextUtils.equals(FStyle, "") || TextUtils.equals(FStyle, "ZawgyiUnicode")) {
                                            try {
                                                WM_Application.typeface = Typeface.createFromAsset(getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            WM_Application.FontStyle = "ZawgyiUnicode";
                                            WM_Application.RenderFontPrefix = "zuni_";
                                        } else if (TextUtils.equals(mu.getPreferenceValue(getApplicationContext(), "FontStyle"), "ZawgyiAuto")) {
                                            WM_Application.typeface = null;
                                            WM_Application.FontStyle = "ZawgyiAuto";
                                            WM_Application.RenderFontPrefix = "zma_";
                                        } else {
                                            try {
                                                WM_Application.typeface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            WM_Application.FontStyle = "ZawgyiManual";
                                            WM_Application.RenderFontPrefix = "zma_";
                                        }
                                        LoadData();
                                        Toast.makeText(getApplicationContext(), "Myanmar!", Toast.LENGTH_SHORT).show();
                                    }
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = mBuilder.create();
                            alert.show();

                        } else if (TextUtils.equals("SelectUnit", items[which])) {
                            // Flips between Imperial and Metric. The stored word is sent as the
                            // units query value on the next fetch, and tempUnit is updated so the
                            // pager built after that fetch shows the matching label.
                            String orgUnits = mu.getPreferenceValue(WM_MainActivity.this, "Units");
                            if (TextUtils.equals(orgUnits, "Imperial")) {
                                mu.storePreferenceKeyValue(WM_MainActivity.this, "Units", "Metric");
                                Toast.makeText(WM_MainActivity.this, "Centigrade!", Toast.LENGTH_SHORT).show();
                                tempUnit = "C°";
                            } else if (TextUtils.equals(orgUnits, "Metric")) {
                                mu.storePreferenceKeyValue(WM_MainActivity.this, "Units", "Imperial");
                                Toast.makeText(WM_MainActivity.this, "Fahrenheit!", Toast.LENGTH_SHORT).show();
                                tempUnit = "F°";
                            } else {
                                mu.storePreferenceKeyValue(WM_MainActivity.this, "Units", "Imperial");
                                Toast.makeText(WM_MainActivity.this, "Fahrenheit!", Toast.LENGTH_SHORT).show();
                                tempUnit = "F°";
                            }
                            // RETURN is set to OK only so that ReLoadWeatherData, called just
                            // below, passes its gate; that method sets it back to NOTOK after
                            // starting the download.
                            mu.storePreferenceKeyValue(WM_MainActivity.this, "RETURN", "OK");
                            ChangeDegreeLabel();
                            ReLoadWeatherData();

                        } else if (TextUtils.equals("SelectCities", items[which])) {
                            // Opens the city picker. The refetch on return depends on onRestart
                            // and the RETURN gate.
                            Intent gotoIntent = new Intent();
                            gotoIntent.setClass(getApplicationContext(), WM_StateDivisionActivity.class);
                            startActivity(gotoIntent);
                        } else if (TextUtils.equals("SelectMap", items[which])) {
                            Intent gotoIntent = new Intent();
                            gotoIntent.setClass(getApplicationContext(), WM_MapActivityMain.class);
                            startActivity(gotoIntent);
                        } else if (TextUtils.equals("Games", items[which])) {
                            // The first tap only shows the info dialog, whose OK button opens the
                            // games page. The flag is stored right away, so every later tap opens
                            // the page directly, even if that dialog was dismissed.
                            String checkINFO = mu.getPreferenceValue(v.getContext(), "GamezopINFO");
                            if (TextUtils.equals(checkINFO, "")) {
                                showGamezopInfoDialog();
                                mu.storePreferenceKeyValue(WM_MainActivity.this, "GamezopINFO", "Done");
                            } else {
                                // Opens the page in a Custom Tab rather than in a separate browser
                                // activity.
                                CustomTabsIntent intent2 = new CustomTabsIntent.Builder().build();
                                intent2.launchUrl(WM_MainActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));

                            }
                        } else if (TextUtils.equals("MoreApps", items[which])) {
                            // Opens the developer listing through any app that handles the view
                            // intent.
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                            startActivity(i);
                        } else if (TextUtils.equals("ShareThisApp", items[which])) {
                            // Shares the store link for this package name as plain text through
                            // the system chooser.
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                            startActivity(Intent.createChooser(sendIntent, "Share"));
                        } else if (TextUtils.equals("Zawgyi", items[which])) {
                            // The preselected row follows the stored FontStyle: ZawgyiAuto is 0,
                            // ZawgyiManual is 1, and any other value, empty included, is 2.
                            items2 = new CharSequence[]{"Zawgyi Auto", "Zawgyi Manual", "Unicode Font"};
                            String fStyle = mu.getPreferenceValue(WM_MainActivity.this, "FontStyle");
                            int ix = 0;
                            if (TextUtils.equals(fStyle, "ZawgyiAuto")) {
                                ix = 0;
                            } else if (TextUtils.equals(fStyle, "ZawgyiManual")) {
                                ix = 1;
                            } else {
                                ix = 2;
                            }
                            AlertDialog.Builder mBuilder = new AlertDialog.Builder(WM_MainActivity.this);
                            mBuilder.setTitle("Select Font!");
                            mBuilder.setSingleChoiceItems(items2, ix, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // A null typeface makes every later setTypeface call use the
                                    // system default font.
                                    if (TextUtils.equals("Zawgyi Auto", items2[which])) {
                                        mu.storePreferenceKeyValue(getApplicationContext(), "FontStyle", "ZawgyiAuto");
                                        WM_Application.typeface = null;
                                        WM_Application.FontStyle = "ZawgyiAuto";
                                        // LoadData only asks the card to rebind; that rebind runs
                                        // on the next layout pass after this handler returns, so
                                        // the prefix assigned on the line after it is already in
                                        // effect when the texts are resolved.
                                        LoadData();
                                        WM_Application.RenderFontPrefix = "zma_";
                                        Toast.makeText(getApplicationContext(), "Zawgyi Auto!", Toast.LENGTH_SHORT).show();
                                    } else if (TextUtils.equals("Zawgyi Manual", items2[which])) {
                                        // The manual style loads the bundled ZAWGYI font from
                                        // assets and uses the zma_ string set, the same set as the
                                        // auto style.
                                        mu.storePreferenceKeyValue(getApplicationContext(), "FontStyle", "ZawgyiManual");
                                        WM_Application.typeface = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
                                        WM_Application.FontStyle = "ZawgyiManual";
                                        LoadData();
                                        WM_Application.RenderFontPrefix = "zma_";
                                        Toast.makeText(getApplicationContext(), "Zawgyi Manual!", Toast.LENGTH_SHORT).show();
                                    } else if (TextUtils.equals("Unicode Font", items2[which])) {
                                        // The Unicode style uses the bundled Pyidaungsu font and
                                        // the zuni_ string set; here the prefix is assigned before
                                        // LoadData.
                                        mu.storePreferenceKeyValue(getApplicationContext(), "FontStyle", "ZawgyiUnicode");
                                        WM_Application.typeface = Typeface.createFromAsset(getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                                        WM_Application.FontStyle = "ZawgyiUnicode";
                                        WM_Application.RenderFontPrefix = "zuni_";
                                        LoadData();
                                        Toast.makeText(getApplicationContext(), "Zawgyi To Unicode!", Toast.LENGTH_SHORT).show();
                                    }
                                    // Closes the picker right after the choice is applied, so a
                                    // single tap both selects and dismisses.
                                    dialog.cancel();
                                }
                            });
                            AlertDialog alert = mBuilder.create();
                            alert.show();
                        } else if (TextUtils.equals("Credit", items[which])) {
                            // Shows the same credit dialog that the first launch shows.
                            showOpenWeatherInfoDialog();
                        } else if (TextUtils.equals("Privacy", items[which])) {
                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://weather-app.example/privacy-policy"));
                            startActivity(i);
                        }
                    }
                });
                AlertDialog alert2 = builder.create();
                alert2.show();
            }
        });
        // A stored or derived "lat,lon" wins; the LAT/LON intent extras are used only when GeoLo
        // is null or empty.
        if (!TextUtils.equals(GeoLo, "") && !TextUtils.equals(GeoLo, null)) {
            String[] geo = GeoLo.split(",");
            // Expects exactly one comma. For "16.8,96.1", lat is "16.8" and lon is "96.1".
            downloadWeatherDataByMyLoc(geo[0], geo[1]);
        } else {
            // Extras that are absent come through as null and are concatenated into the query as
            // the text "null".
            downloadWeatherDataByMyLoc(getIntent().getStringExtra("LAT"), getIntent().getStringExtra("LON"));
        }

    }

    /**
     * Builds the forecast query from lat, lon and the stored Units preference and queues it with
     * Volley. The response handler runs on the main thread, rebuilds the day groups, then installs
     * a fresh header-card adapter and a fresh pager adapter; the error handler only writes the
     * message into the loading text.
     */
    public void downloadWeatherDataByMyLoc(String lat, String lon) {

        // Cleared before the request is queued, so the groups from the previous fetch are dropped
        // even if this request fails.
        reports2 = new ArrayList<>();
        String units = mu.getPreferenceValue(WM_MainActivity.this, "Units");
        Log.i("WM_Unit: ", units);
        // The Units preference is appended exactly as stored, for example "&units=Metric".
        String paar = "&units=" + units;
        String qpaar = "?lat=" + lat + "&lon=" + lon;
        // Query shape: forecast?lat=...&lon=...&APPID=...&units=.... lat and lon are inserted
        // without URL encoding.
        String url = "http://api.openweathermap.org/data/2.5/forecast" + qpaar + "&APPID=YOUR_OPENWEATHERMAP_API_KEY" + paar;
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                response -> {
                    reports = new ArrayList<>();
                    dateArr = new ArrayList<>();
                    firstTime = true;
                    try {
                        // Any missing key throws JSONException, which stops parsing at that point;
                        // the catch below logs it.
                        JSONObject cityDetail = response.getJSONObject("city");
                        String dcityName = cityDetail.getString("name");
                        String dcountryName = cityDetail.getString("country");
                        JSONArray daysForecast = response.getJSONArray("list");
                        // group the 3-hourly forecasts by day
                        for (int i = 0; i < daysForecast.length(); i++) {
                            JSONObject thisdayforecast = daysForecast.getJSONObject(i);
                            JSONObject main = thisdayforecast.getJSONObject("main");
                            Double temp = main.getDouble("temp");
                            Double tempmax = main.getDouble("temp_max");
                            Double tempmin = main.getDouble("temp_min");

                            JSONArray weatherArr = thisdayforecast.getJSONArray("weather");
                            // Only the first element of each entry's weather array is used; its
                            // main field drives both the icons and the status text.
                            String weather = weatherArr.getJSONObject(0).getString("main");
                            String DatTim = thisdayforecast.getString("dt_txt");
                            // The text before the first space of dt_txt is the day key used for
                            // grouping.
                            String date7 = DatTim.split(" ")[0];
                            if (firstTime) {
                                // Every report carries the city and country from the response, the
                                // temperatures truncated to int, the weather word and the full
                                // date-time text.
                                WM_DailyWeatherReport report = new WM_DailyWeatherReport(dcityName, temp.intValue(), tempmax.intValue(), tempmin.intValue(), weather, dcountryName, DatTim);
                                reports.add(report);
                                dateArr.add(date7);
                                firstTime = false;
                                // The first entry, the one nearest now, is the card whose
                                // binding fills the header.
                                adapter = new WeatherAdapter(new ArrayList<>(Collections.singletonList(report)));
                            } else {
                                // The grouping relies on the entries arriving in time order, so
                                // that each day's entries are consecutive. For entries on days A,
                                // A, B, B, B, the first B entry closes [A, A] into reports2 and
                                // starts a new list; the last B entry is added after the loop.
                                if (dateArr.contains(date7)) {
                                    WM_DailyWeatherReport report = new WM_DailyWeatherReport(dcityName, temp.intValue(), tempmax.intValue(), tempmin.intValue(), weather, dcountryName, DatTim);
                                    reports.add(report);
                                    dateArr.add(date7);
                                } else {
                                    // The list reference itself is stored and then replaced with a
                                    // new list, so the stored group is not changed by later
                                    // additions.
                                    reports2.add(reports);
                                    reports = new ArrayList<>();
                                    WM_DailyWeatherReport report = new WM_DailyWeatherReport(dcityName, temp.intValue(), tempmax.intValue(), tempmin.intValue(), weather, dcountryName, DatTim);
                                    reports.add(report);
                                    dateArr.add(date7);
                                }
                            }
                        }
                        // Closes the last open group; without this line the final day would never
                        // get a page.
                        reports2.add(reports);
                    } catch (JSONException e) {
                        Log.v("KEY", "ERR: " + e.getLocalizedMessage());
                    }
                    // The header list is set up again on every response, with the single-card
                    // adapter built while parsing.
                    RecyclerView recyclerView = findViewById(R.id.recycler_list);
                    recyclerView.setLayoutManager(new LinearLayoutManager(WM_MainActivity.this));
                    recyclerView.setAdapter(adapter);
                    // This local adapter hides the field of the same name; the pager gets its own
                    // adapter holding reports2 and the current tempUnit.
                    ViewPager2Adapter adapter = new ViewPager2Adapter(WM_MainActivity.this, reports2, tempUnit);
                    viewPager2.setAdapter(adapter);

                    // A new callback is registered on each response; its overrides only hand off
                    // to the base class.
                    viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                        }

                        @Override
                        public void onPageSelected(int position) {
                            super.onPageSelected(position);

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            super.onPageScrollStateChanged(state);
                        }

                    });
                    // Hiding the loading overlay shows the freshly bound card and pages.
                    myLayout.setVisibility(View.GONE);
                },
                error -> {
                    // On any Volley error the overlay stays visible, so the message replaces the
                    // loading text and the old content stays hidden.
                    Log.v("KAT", "ERR: " + error.toString());
                    // Every error is reported on screen, in place of the loading text.
                    textView.setText("Connection Error! Try Again.");
                });
        // A new request queue is created for each download.
        Volley.newRequestQueue(this).add(request);
    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Refetches for the current MODE when RETURN is OK, first rewriting the header text and
     * re-deriving the location the same way onCreate does.
     */
    public void ReLoadWeatherData() {
        MyUtilities mu = new MyUtilities();
        String oKorNOT = mu.getPreferenceValue(WM_MainActivity.this, "RETURN");
        // Any value other than OK, including empty, leaves the screen as it is.
        if (TextUtils.equals(oKorNOT, "OK")) {
            // This local GeoLo hides the field; CITY mode and the default branch replace it, while
            // in MAP mode the stored GeoLo preference is what gets used.
            String GeoLo = mu.getPreferenceValue(WM_MainActivity.this, "GeoLo");
            ////////////////////////////////////
            if (TextUtils.equals(WM_Application.FontStyle, "ZawgyiUnicode")) {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    String dataCityID = mu.getPreferenceValue(WM_MainActivity.this, "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            } else {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    String dataCityID = mu.getPreferenceValue(WM_MainActivity.this, "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            }
            //////////////////////////////////////
            String[] geo = GeoLo.split(",");
            String lat = geo[0];
            String lng = geo[1];
            myLayout = findViewById(R.id.myLayout);
            // The overlay is shown again so the loading text covers the old content until the new
            // response hides it.
            myLayout.setVisibility(View.VISIBLE);
            downloadWeatherDataByMyLoc(lat, lng);
            // Reset after the download is queued, not after it completes, so a restart during
            // loading does not fetch a second time.
            mu.storePreferenceKeyValue(WM_MainActivity.this, "RETURN", "NOTOK");
        }
    }

    /**
     * Rebinds the header card so updateUI reapplies the current global typeface and re-resolves
     * its strings with the current prefix. Does nothing before the first successful parse.
     */
    void LoadData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the degree label from the stored unit: Imperial uses tabs_1_tab_2, while Metric and any
     * other value use tabs_1_tab_1, each resolved with the current prefix and drawn in the current
     * typeface.
     */
    void ChangeDegreeLabel() {
        String unitState = mu.getPreferenceValue(WM_MainActivity.this, "Units");
        if (TextUtils.equals(unitState, "Imperial")) {
            tv_DegreeLable.setTypeface(WM_Application.typeface);
            tv_DegreeLable.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "tabs_1_tab_2", "string", getPackageName()))));
        } else if (TextUtils.equals(unitState, "Metric")) {
            tv_DegreeLable.setTypeface(WM_Application.typeface);
            tv_DegreeLable.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "tabs_1_tab_1", "string", getPackageName()))));
        } else {
            tv_DegreeLable.setTypeface(WM_Application.typeface);
            tv_DegreeLable.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "tabs_1_tab_1", "string", getPackageName()))));
        }
    }

    /**
     * Looks up one city row by its SerialNo (the CityID preference, despite the parameter name)
     * and copies the name, state/division and coordinates into fields. It returns nothing; callers
     * read dataCity, dataSorD and dataCityGeo afterwards.
     */
    void getCityDetails(String cityname) {
        MyUtilities mu = new MyUtilities();
        String curLan = mu.getPreferenceValue(WM_MainActivity.this, "Language");
        // Column choice, using the query's column order (0 StateAndDivision, 1 StateAndDivision2,
        // 2 SD_English, 3 Cities, 4 Cities2, 5 English, 6 GeoLocations). A non-English language
        // with a stored non-Unicode style gives 3 and 0, with a Unicode or empty style 4 and 1,
        // and English or empty language 5 and 2.
        if (!TextUtils.equals(curLan, "") && !TextUtils.equals(curLan, "English")) {
            // As a side effect, any non-empty language other than English is stored again as
            // Myanmar.
            mu.storePreferenceKeyValue(getApplicationContext(), "Language", "Myanmar");
            String zgyi = mu.getPreferenceValue(WM_MainActivity.this, "FontStyle");
            if (!TextUtils.equals(zgyi, "") && (!TextUtils.equals(zgyi, "ZawgyiUnicode"))) {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "FontStyle"), "ZawgyiAuto")) {
                    comCol_1 = 3;
                    comCol_2 = 0;
                } else {
                    comCol_1 = 3;
                    comCol_2 = 0;
                }
            } else {
                comCol_1 = 4;
                comCol_2 = 1;
            }
        } else {
            comCol_1 = 5;
            comCol_2 = 2;
        }
        ArrayList<String> mListZone = new ArrayList<>();
        ArrayList<String> mListD_Zone = new ArrayList<>();
        ArrayList<String> mListGeoLoc = new ArrayList<>();

        // The helper has to create its database file before it can be opened; the second
        // construction just replaces the first instance.
        WM_DataBaseHelper myDbHelper = new WM_DataBaseHelper(getApplicationContext());
        myDbHelper = new WM_DataBaseHelper(getApplicationContext());
        try {
            // A failure to create the database is turned into an Error, which is not caught here
            // or by any caller in this activity.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();
            // The id is bound as a query argument. The join attaches the state or division that
            // the city's Ref_StateDivision refers to.
            Cursor cursor = db.rawQuery("SELECT tbl_StateAndDivision.StateAndDivision, tbl_StateAndDivision.StateAndDivision2, tbl_StateAndDivision.SD_English, tbl_Cities.Cities,tbl_Cities.Cities2,tbl_Cities.English,tbl_Cities.GeoLocations FROM tbl_Cities Join tbl_StateAndDivision On tbl_Cities.Ref_StateDivision = tbl_StateAndDivision.SerialNo Where tbl_Cities.SerialNo = ?", new String[]{String.valueOf(cityname)});
            // If several rows match, the last one wins; if none match, the three fields keep their
            // previous values, which are null before any successful lookup.
            while (cursor.moveToNext()) {
                // name columns depend on the selected language and font
                dataCity = cursor.getString(comCol_1);
                dataSorD = cursor.getString(comCol_2);
                dataCityGeo = cursor.getString(6);
            }
            // The cursor, the database and the helper are closed in that order on the normal path
            // only.
            cursor.close();
            db.close();
            myDbHelper.close();
        } catch (SQLException sqle) {
            throw sqle;
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adapter for the header list. It is always built with a single report, the first entry of the
     * response, so exactly one card is bound.
     */
    public class WeatherAdapter extends RecyclerView.Adapter<WeatherViewHolder> {

        private ArrayList<WM_DailyWeatherReport> list;

        public WeatherAdapter(ArrayList<WM_DailyWeatherReport> list) {
            this.list = list;
        }

        @Override
        public void onBindViewHolder(WeatherViewHolder holder, int position) {
            // Binding is what refreshes the activity header, so each rebind, such as one triggered
            // by LoadData, re-renders the header too.
            holder.updateUI(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public WeatherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view_item_weather_card = mInflater.inflate(R.layout.weather_card_weather, parent, false);
            return new WeatherViewHolder(view_item_weather_card);
        }
    }

    //ViewHolder for a weather card item; binding it also refreshes the activity's header views.
    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        private TextView weatherDay;
        private ImageView weatherImg;
        private TextView weatherDescription;
        private TextView tempHigh;
        private TextView tempLow;
        private int tempCount = 0;

        /**
         * Besides its own card views, the holder finds the activity's header views and stores them
         * in the outer fields, so they are set again each time a card holder is created.
         */
        public WeatherViewHolder(View itemView) {
            super(itemView);
            weatherImg = itemView.findViewById(R.id.weatherImg);
            weatherDescription = itemView.findViewById(R.id.weatherDescription);
            weatherDay = itemView.findViewById(R.id.weatherDay);
            tempHigh = itemView.findViewById(R.id.tempHigh);
            tempLow = itemView.findViewById(R.id.tempLow);
            tv_TodayDate = findViewById(R.id.tv_TodayDate);
            tv_Degree = findViewById(R.id.tv_Degree);
            iv_Status_1 = findViewById(R.id.iv_Status_1);
            tv_CityCountry = findViewById(R.id.tv_CityCountry);
            tv_Status_2 = findViewById(R.id.tv_Status_2);
        }

        /**
         * Fills the card and the activity header from one report: the degree label, typefaces,
         * visibility, the location text chosen by MODE, the date, the temperature, and an icon and
         * localized text chosen by the weather word.
         */
        public void updateUI(WM_DailyWeatherReport data) {
            String resWord = "";
            // Runs first so the degree label follows any unit change before the other header views
            // are redrawn.
            ChangeDegreeLabel();
            // set UI Text Label Typeface
            tv_TodayDate.setTypeface(WM_Application.typeface);
            tv_Degree.setTypeface(WM_Application.typeface);
            tv_CityCountry.setTypeface(WM_Application.typeface);
            tv_Status_2.setTypeface(WM_Application.typeface);
            weatherDescription.setTypeface(WM_Application.typeface);

            tv_DegreeLable.setVisibility(View.VISIBLE);
            tv_TodayDate.setVisibility(View.VISIBLE);
            tv_Degree.setVisibility(View.VISIBLE);
            iv_Status_1.setVisibility(View.VISIBLE);
            tv_CityCountry.setVisibility(View.VISIBLE);
            tv_Status_2.setVisibility(View.VISIBLE);

            String GetMonthName = "";
            // Expects getDateString in the form "dd-MM-yyyy hh:mm a". A value ending in "09:00 AM"
            // on the fifth of March gives the header "March 05 09:00 AM": month name, day, then
            // the second and third space-separated parts.
            try {
                String dt = data.getDateString();
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                DateFormat outputFormatMonth = new SimpleDateFormat("MMMM");
                DateFormat outputFormatDate = new SimpleDateFormat("dd");
                GetMonthName = outputFormatMonth.format(inputFormat.parse(dt));
                resWord = outputFormatDate.format(inputFormat.parse(dt));
            } catch (Exception e) {

            }
            ////////////////////////////////////
            if (TextUtils.equals(WM_Application.FontStyle, "ZawgyiUnicode")) {
                // Same MODE selection as in onCreate, repeated on each bind; CITY mode also
                // queries the database again and overwrites the GeoLo field.
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    String dataCityID = mu.getPreferenceValue(getApplicationContext(), "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            } else {
                if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "MAP")) {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "conversation_title", "string", getPackageName()))));
                } else if (TextUtils.equals(mu.getPreferenceValue(WM_MainActivity.this, "MODE"), "CITY")) {
                    String dataCityID = mu.getPreferenceValue(getApplicationContext(), "CityID");
                    getCityDetails(dataCityID);
                    tv_CityCountry.setText(dataCity + " - " + dataSorD);
                    GeoLo = dataCityGeo;
                } else {
                    tv_CityCountry.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_1", "string", getPackageName())) + " - " + (getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "naypyitaw_2", "string", getPackageName())))));
                    GeoLo = getResources().getString(R.string.naypyitaw_3);
                }
            }
            //////////////////////////////////////

            tv_TodayDate.setText(GetMonthName + " " + resWord + " " + data.getDateString().split(" ")[1] + " " + data.getDateString().split(" ")[2]);
            // Current temperature, truncated to int when the report was built, followed by a
            // degree sign without a unit letter.
            tv_Degree.setText(data.getCurrentTemp() + "°");
            // This raw weather word is only a fallback; every branch of the switch below replaces
            // it with localized text.
            tv_Status_2.setText(data.getWeather());
            // Weather words map to string keys: Rain to weather_status_3, Clouds to
            // weather_status_2, Snow to weather_status_4, and every other word to
            // weather_status_1.
            switch (data.getWeather()) {
                case "Rain":
                    // small cview
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.rainy_mini));
                    // main cview
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.rainy));
                    // cview description
                    weatherDescription.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_3", "string", getPackageName()))));
                    tv_Status_2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_3", "string", getPackageName()))));
                    break;
                case "Clouds":
                    // small cview
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.cloudy_mini));
                    // main cview
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.cloudy));
                    // cview description
                    weatherDescription.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_2", "string", getPackageName()))));
                    tv_Status_2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_2", "string", getPackageName()))));
                    break;
                // Snow reuses the rain drawables while showing its own status text.
                case "Snow":
                    // small cview
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.rainy_mini));
                    // main cview
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.rainy));
                    // cview description
                    weatherDescription.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_4", "string", getPackageName()))));
                    tv_Status_2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_4", "string", getPackageName()))));
                    break;
                // Any word not matched above, Clear for example, gets the sunny images and the
                // weather_status_1 text.
                default:
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.sunny_mini));
                    // main cview
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.sunny));
                    // cview description
                    weatherDescription.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_1", "string", getPackageName()))));
                    tv_Status_2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "weather_status_1", "string", getPackageName()))));
                    break;
            }
            // The card shows the full date-time text unformatted, unlike the header.
            weatherDay.setText(data.getDateString());
            // High and low come from temp_max and temp_min of the same 3-hour entry, not from a
            // whole-day range.
            tempHigh.setText(Integer.toString(data.getMaxTemp()) + "°");
            tempLow.setText(Integer.toString(data.getMinTemp()) + "°");
            tempCount++;
        }
    }

    /**
     * Menu row adapter: each value in ss is a code that chooses the row's icon and its prefixed
     * label text.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context, int resource, String[] values) {
            // Passes -1 as the layout resource because getView below inflates its own row layout;
            // the resource argument is ignored.
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            TextView mytitle = rowView.findViewById(R.id.mytitle);
            TextView mytitle2 = rowView.findViewById(R.id.mytitle2);
            ImageView imageView = rowView.findViewById(R.id.imageView1);

            // Code-to-row mapping: "1" is the township icon with to_do_m_5, "2" geolocation with
            // to_do_m_3, "5" cfselect with consonant_sound, "9" the games icon with games, and so
            // on. A code matching none of the branches leaves the row with the layout's defaults.
            if (TextUtils.equals(values[position], "1")) {
                imageView.setImageResource(R.drawable.township);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_m_5", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "2")) {
                imageView.setImageResource(R.drawable.geolocation);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_m_3", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "3")) {
                imageView.setImageResource(R.drawable.sharelink);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_m_4", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "4")) {
                imageView.setImageResource(R.drawable.apps);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_m_6", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "5")) {
                imageView.setImageResource(R.drawable.cfselect);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "consonant_sound", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "6")) {
                imageView.setImageResource(R.drawable.fonttype);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "intro_2", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "7")) {
                imageView.setImageResource(R.drawable.language);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "select_language", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "8")) {
                imageView.setImageResource(R.drawable.privacy);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "to_do_a11", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "9")) {
                imageView.setImageResource(R.drawable.gamezop);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "games", "string", getPackageName()))));
            } else if (TextUtils.equals(values[position], "10")) {
                imageView.setImageResource(R.drawable.main_bullet_red);
                mytitle2.setText((getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "credit", "string", getPackageName()))));
            }
            // Only mytitle2 is shown; mytitle is hidden, so it is given a size but never text.
            mytitle.setTextSize(16);
            mytitle.setVisibility(View.GONE);
            mytitle2.setTypeface(WM_Application.typeface);
            mytitle2.setTextSize(16);
            mytitle2.setPadding(0, 15, 0, 15);

            return rowView;
        }
    }

    /**
     * Pager adapter with one page per day group. Each page has eight fixed slots filled from that
     * day's entries in order, so entries beyond the eighth are not shown.
     */
    static class ViewPager2Adapter extends RecyclerView.Adapter<ViewPager2Adapter.ViewHolder> {

        private Context ctx;
        ArrayList<ArrayList<WM_DailyWeatherReport>> tempList;
        /**
         * The unit label is taken when the adapter is built, so a unit change shows on the pager
         * only after a new fetch builds a new adapter.
         */
        private String tempUnit;

        ViewPager2Adapter(Context context, ArrayList<ArrayList<WM_DailyWeatherReport>> list, String tempUnit) {
            this.ctx = context;
            this.tempList = list;
            this.tempUnit = tempUnit;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the adapter's context, not the parent's; ViewPager2 needs page layouts
            // that fill the pager.
            return new ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.mytesting2, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // position indexes reports2 directly, so page 0 is the first day in the response.
            ArrayList<WM_DailyWeatherReport> reports = tempList.get(position);
            // All slots are hidden first, so a recycled page that showed a longer day does not
            // keep stale slots on a shorter one.
            for (View slot : new View[] {holder.myLayout_0, holder.myLayout_1, holder.myLayout_2, holder.myLayout_3, holder.myLayout_4, holder.myLayout_5, holder.myLayout_6, holder.myLayout_7}) {
                slot.setVisibility(View.GONE);
            }
            // Each entry's date part must parse as dd-MM-yyyy; it is used only to work out the
            // weekday.
            for (int i = 0; i <= reports.size() - 1; i++) {
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                String dtStart = reports.get(i).getDateString().split(" ")[0];
                Date date = null;
                try {
                    date = format.parse(dtStart);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);

                String[] weekdays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes the
                // array; a Tuesday gives 3 - 1 = 2, which is "Tuesday".
                String dayOfWeek = weekdays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
                Log.i("WM_MainActivity", reports.get(i).getDateString());
                // Removing the date and its trailing space leaves the time: from a text ending in
                // "09:00 PM", the slot title becomes "09:00 PM".
                String myTrim = reports.get(i).getDateString().split(" ")[0] + " ";
                // Index i selects slot i; slots 0 to 7 repeat the same steps on their own views.
                if (i == 0) {
                    holder.tv_unit_0.setText(tempUnit);
                    holder.myLayout_0.setVisibility(View.VISIBLE);
                    // Only slot 0 sets the page heading, the weekday plus the date part, so each
                    // page's heading comes from its first entry.
                    holder.dateOf.setText(dayOfWeek + " " + reports.get(i).getDateString().split(" ")[0]);
                    holder.mytitle_0.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_0.setText(reports.get(i).getWeather());
                    // Unlike the header card, the pager has its own snow and wind images; any
                    // other word shows the sunny icon.
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_0.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_0.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_0.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_0.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_0.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_0.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_0.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 1) {
                    holder.tv_unit_1.setText(tempUnit);
                    holder.myLayout_1.setVisibility(View.VISIBLE);
                    holder.mytitle_1.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_1.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_1.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_1.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_1.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_1.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_1.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_1.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_1.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 2) {
                    holder.tv_unit_2.setText(tempUnit);
                    holder.myLayout_2.setVisibility(View.VISIBLE);
                    holder.mytitle_2.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_2.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_2.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_2.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_2.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_2.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_2.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_2.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_2.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 3) {
                    holder.tv_unit_3.setText(tempUnit);
                    holder.myLayout_3.setVisibility(View.VISIBLE);
                    holder.mytitle_3.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_3.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_3.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_3.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_3.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_3.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_3.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_3.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_3.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 4) {
                    holder.tv_unit_4.setText(tempUnit);
                    holder.myLayout_4.setVisibility(View.VISIBLE);
                    holder.mytitle_4.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_4.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_4.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_4.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_4.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_4.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_4.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_4.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_4.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 5) {
                    holder.tv_unit_5.setText(tempUnit);
                    holder.myLayout_5.setVisibility(View.VISIBLE);
                    holder.mytitle_5.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_5.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_5.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_5.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_5.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_5.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_5.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_5.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_5.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 6) {
                    holder.tv_unit_6.setText(tempUnit);
                    holder.myLayout_6.setVisibility(View.VISIBLE);
                    holder.mytitle_6.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_6.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_6.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_6.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_6.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_6.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_6.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_6.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_6.setText(String.valueOf(reports.get(i).getMinTemp()));
                } else if (i == 7) {
                    holder.tv_unit_7.setText(tempUnit);
                    holder.myLayout_7.setVisibility(View.VISIBLE);
                    holder.mytitle_7.setText(reports.get(i).getDateString().replace(myTrim, ""));
                    holder.weather_state_7.setText(reports.get(i).getWeather());
                    switch (reports.get(i).getWeather()) {
                        case "Clouds":
                            holder.weather_state_img_7.setBackgroundResource(R.drawable.cloudy_mini);
                            break;
                        case "Rain":
                            holder.weather_state_img_7.setBackgroundResource(R.drawable.rainy_mini);
                            break;
                        case "Snow":
                            holder.weather_state_img_7.setBackgroundResource(R.drawable.snow);
                            break;
                        case "Wind":
                            holder.weather_state_img_7.setBackgroundResource(R.drawable.wind);
                            break;
                        default:
                            holder.weather_state_img_7.setBackgroundResource(R.drawable.sunny_mini);
                            break;
                    }
                    holder.temp_high_7.setText(String.valueOf(reports.get(i).getMaxTemp()));
                    holder.temp_low_7.setText(String.valueOf(reports.get(i).getMinTemp()));
                }
            }
        }

        @Override
        public int getItemCount() {
            // One page per day group; an empty reports2 gives a pager with no pages.
            return tempList.size();
        }

        //ViewHolder pattern for Paging
        public static class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Per-slot views, numbered 0 to 7 to match the entry index used in onBindViewHolder.
             */
            TextView mytitle_0, mytitle_1, mytitle_2, mytitle_3, mytitle_4, mytitle_5, mytitle_6, mytitle_7;
            TextView weather_state_0, temp_high_0, temp_low_0;
            ImageView weather_state_img_0, weather_state_img_1, weather_state_img_2, weather_state_img_3, weather_state_img_4, weather_state_img_5, weather_state_img_6, weather_state_img_7;
            TextView tv_unit_0, tv_unit_1, tv_unit_2, tv_unit_3, tv_unit_4, tv_unit_5, tv_unit_6, tv_unit_7;
            TextView weather_state_1, temp_high_1, temp_low_1;
            TextView weather_state_2, temp_high_2, temp_low_2;
            TextView weather_state_3, temp_high_3, temp_low_3;
            TextView weather_state_4, temp_high_4, temp_low_4;
            TextView weather_state_5, temp_high_5, temp_low_5;
            TextView weather_state_6, temp_high_6, temp_low_6;
            TextView weather_state_7, temp_high_7, temp_low_7;
            /**
             * Slot containers; their visibility decides which slots a page shows.
             */
            LinearLayout myLayout_0, myLayout_1, myLayout_2, myLayout_3, myLayout_4, myLayout_5, myLayout_6, myLayout_7;
            TextView dateOf;


            List<TextView> listTextViews = new ArrayList<>();


            /**
             * Looks up every slot view once per page layout so binding does not search the view
             * tree again.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                mytitle_0 = itemView.findViewById(R.id.mytitle_0);
                mytitle_1 = itemView.findViewById(R.id.mytitle_1);
                mytitle_2 = itemView.findViewById(R.id.mytitle_2);
                mytitle_3 = itemView.findViewById(R.id.mytitle_3);
                mytitle_4 = itemView.findViewById(R.id.mytitle_4);
                mytitle_5 = itemView.findViewById(R.id.mytitle_5);
                mytitle_6 = itemView.findViewById(R.id.mytitle_6);
                mytitle_7 = itemView.findViewById(R.id.mytitle_7);
                tv_unit_0 = itemView.findViewById(R.id.tv_unit_0);
                tv_unit_1 = itemView.findViewById(R.id.tv_unit_1);
                tv_unit_2 = itemView.findViewById(R.id.tv_unit_2);
                tv_unit_3 = itemView.findViewById(R.id.tv_unit_3);
                tv_unit_4 = itemView.findViewById(R.id.tv_unit_4);
                tv_unit_5 = itemView.findViewById(R.id.tv_unit_5);
                tv_unit_6 = itemView.findViewById(R.id.tv_unit_6);
                tv_unit_7 = itemView.findViewById(R.id.tv_unit_7);
                myLayout_0 = itemView.findViewById(R.id.myLayout_0);
                myLayout_1 = itemView.findViewById(R.id.myLayout_1);
                myLayout_2 = itemView.findViewById(R.id.myLayout_2);
                myLayout_3 = itemView.findViewById(R.id.myLayout_3);
                myLayout_4 = itemView.findViewById(R.id.myLayout_4);
                myLayout_5 = itemView.findViewById(R.id.myLayout_5);
                myLayout_6 = itemView.findViewById(R.id.myLayout_6);
                myLayout_7 = itemView.findViewById(R.id.myLayout_7);
                dateOf = itemView.findViewById(R.id.dateOf);

                listTextViews.add(mytitle_0);
                listTextViews.add(mytitle_1);
                listTextViews.add(mytitle_2);
                listTextViews.add(mytitle_3);
                listTextViews.add(mytitle_4);
                listTextViews.add(mytitle_5);
                listTextViews.add(mytitle_6);
                listTextViews.add(mytitle_7);

                weather_state_0 = itemView.findViewById(R.id.weather_state_0);
                temp_high_0 = itemView.findViewById(R.id.temp_high_0);
                temp_low_0 = itemView.findViewById(R.id.temp_low_0);
                weather_state_img_0 = itemView.findViewById(R.id.weather_state_img_0);

                weather_state_1 = itemView.findViewById(R.id.weather_state_1);
                temp_high_1 = itemView.findViewById(R.id.temp_high_1);
                temp_low_1 = itemView.findViewById(R.id.temp_low_1);
                weather_state_img_1 = itemView.findViewById(R.id.weather_state_img_1);

                weather_state_2 = itemView.findViewById(R.id.weather_state_2);
                temp_high_2 = itemView.findViewById(R.id.temp_high_2);
                temp_low_2 = itemView.findViewById(R.id.temp_low_2);
                weather_state_img_2 = itemView.findViewById(R.id.weather_state_img_2);

                weather_state_3 = itemView.findViewById(R.id.weather_state_3);
                temp_high_3 = itemView.findViewById(R.id.temp_high_3);
                temp_low_3 = itemView.findViewById(R.id.temp_low_3);
                weather_state_img_3 = itemView.findViewById(R.id.weather_state_img_3);

                weather_state_4 = itemView.findViewById(R.id.weather_state_4);
                temp_high_4 = itemView.findViewById(R.id.temp_high_4);
                temp_low_4 = itemView.findViewById(R.id.temp_low_4);
                weather_state_img_4 = itemView.findViewById(R.id.weather_state_img_4);

                weather_state_5 = itemView.findViewById(R.id.weather_state_5);
                temp_high_5 = itemView.findViewById(R.id.temp_high_5);
                temp_low_5 = itemView.findViewById(R.id.temp_low_5);
                weather_state_img_5 = itemView.findViewById(R.id.weather_state_img_5);

                weather_state_6 = itemView.findViewById(R.id.weather_state_6);
                temp_high_6 = itemView.findViewById(R.id.temp_high_6);
                temp_low_6 = itemView.findViewById(R.id.temp_low_6);
                weather_state_img_6 = itemView.findViewById(R.id.weather_state_img_6);

                weather_state_7 = itemView.findViewById(R.id.weather_state_7);
                temp_high_7 = itemView.findViewById(R.id.temp_high_7);
                temp_low_7 = itemView.findViewById(R.id.temp_low_7);
                weather_state_img_7 = itemView.findViewById(R.id.weather_state_img_7);

            }
        }
    }

    /**
     * Shows the credit text as HTML with clickable links.
     */
    void showOpenWeatherInfoDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(WM_MainActivity.this);
        builder.setTitle("Credit!");
        String infoData = "<br />The Weather Myanmar application utilizes the OpenWeatherMap API, a freely available tool that supplies current weather conditions and forecasts for specified locations. The API is offered by <a href=\"https://openweathermap.org\"> OpenWeatherMap </a> and can be accessed by anyone with a valid API key. If you continue to use this app, it is recommended to review OpenWeatherMap's policy by following the provided link.<br /><br /> Check out <a href=\"https://openweather.co.uk/privacy-policy\">the link.</a>";
        builder.setMessage(Html.fromHtml(infoData));

        // Not cancelable, so only the OK button closes it.
        builder.setCancelable(false);
        builder.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    // Pressing OK only dismisses; no preference is written here, since onCreate
                    // stores the shown flag itself.
                    public void onClick(DialogInterface dialog, int id) {
                        // Do nothing, but close the dialog
                    }
                });

        AlertDialog alert = builder.create();
        // The message TextView can be found only after show() has built the dialog; giving it
        // LinkMovementMethod makes the anchors from fromHtml respond to taps.
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Games notice. Unlike the credit dialog it can be cancelled, and only its OK button opens the
     * games page in a Custom Tab.
     */
    void showGamezopInfoDialog() {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(WM_MainActivity.this);
        builder.setTitle("Info!");
        String infoData = "<br />By clicking Games, you'll be directed to the Gamezop which is a third-party mobile gaming platform that collects user data for personalization, analytics, and targeted ads. Review their privacy policy in the following link, before clicking OK, if you don't agree.<br /><br /> Check out <a href=\"https://static.gamezop.com/legal/privacy\">the link.</a>";
        builder.setMessage(Html.fromHtml(infoData));

        // Cancelling opens nothing, and the caller has already stored the shown flag.
        builder.setCancelable(true);
        builder.setPositiveButton(
                "ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The same page that later menu taps open directly.
                        CustomTabsIntent intent = new CustomTabsIntent.Builder().build();
                        intent.launchUrl(WM_MainActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
                    }
                });

        AlertDialog alert = builder.create();
        // The movement method is set after show() for the same reason as in the credit dialog.
        alert.show();
        ((TextView) alert.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onBackPressed() {
        // Exit only on the second back press

        if (exitCounter >= 1) {
            // exitCounter is never reset, so once one press has been absorbed, every later back
            // press leaves the screen.
            super.onBackPressed();
        } else {
            ++exitCounter;
            Toast.makeText(getApplicationContext(), "Press One More Time!", Toast.LENGTH_SHORT).show();
        }
    }
}
