/*
 * Shows a weather forecast for one pair of coordinates as a list of cards, along with a header
 * area describing one entry, a menu in a custom action bar, and a banner ad. onCreate reads the
 * stored "MODE" and "GeoLo" preferences, or the "LAT"/"LON" intent extras, to pick the
 * coordinates. downloadWeatherDataByMyLoc then requests the forecast with Volley, turns up to 38
 * list entries into WM_DailyWeatherReport objects and installs a fresh WeatherAdapter over them.
 * Binding a row in WeatherViewHolder.updateUI fills that card and also rewrites the shared header
 * views. onRestart repeats the fetch only when the "RETURN" preference reads "OK". Separately, the
 * Play services client connects in onStart, asks for fine location permission if needed, and each
 * location update appends entries through downloadWeatherData.
 */
package com.welvodor.weathermyanmar;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherMainActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {

    /**
     * Replaced by a new instance on every successful downloadWeatherDataByMyLoc response;
     * downloadWeatherData notifies whichever instance is current at that moment.
     */
    private WeatherAdapter adapter;
    private TextView temperature;
    private TextView weatherDescription;
    private TextView location;
    private TextView todaysDate;
    private ImageView weatherImgBig;
    private ImageView weatherImgSmall;

    private TextView tv_Degree;
    private ImageView iv_Status_1;
    private TextView tv_CityCountry;
    private TextView tv_Status_2;
    private TextView tv_TodayDate;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Request code passed to requestPermissions in onConnected and matched again in
     * onRequestPermissionsResult; the two uses must stay equal or the grant is never handled.
     */
    final int PERMISSION_LOCATION = 111;
    /**
     * Loading overlay, made visible in onRestart before a refetch and hidden again by both
     * callbacks of downloadWeatherDataByMyLoc.
     */
    LinearLayout myLayout;
    /**
     * Stored coordinates as "latitude,longitude" text, split on the comma before each download; a
     * value without a comma makes index 1 throw ArrayIndexOutOfBoundsException.
     */
    String GeoLo;
    private AdView mAdView;


    /**
     * Backing list of the current WeatherAdapter. downloadWeatherDataByMyLoc swaps in a new list,
     * while downloadWeatherData appends to whichever list is current.
     */
    private ArrayList<WM_DailyWeatherReport> reports = new ArrayList<>();
    String TodayDate="";
    /**
     * Refreshes the forecast when the user comes back to this screen, but only if the "RETURN"
     * preference was set to "OK" in the meantime. onCreate and this method both set it back to
     * "NOTOK", so ordinary restarts do not refetch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        MyUtilities tempObj=new MyUtilities();
        if (TextUtils.equals(tempObj.getPreferenceValue(WeatherMainActivity.this, "RETURN"),"OK")) {

            // This local shadows the GeoLo field, so the field keeps the value read in onCreate.
            String GeoLo = tempObj.getPreferenceValue(WeatherMainActivity.this, "GeoLo");
            // "MAP" labels the header with a fixed title and "CITY" with the stored city and state
            // or division; both keep the stored coordinates, while any other mode switches to the
            // default coordinates from resources.
            if(TextUtils.equals(tempObj.getPreferenceValue(WeatherMainActivity.this, "MODE"),"MAP")) {

               tv_CityCountry = (TextView) findViewById(R.id.tv_CityCountry);
                tv_CityCountry.setText(getResources().getString(R.string.conversation_title));
            }
            else  if(TextUtils.equals(tempObj.getPreferenceValue(WeatherMainActivity.this, "MODE"),"CITY")) {

                tv_CityCountry = (TextView) findViewById(R.id.tv_CityCountry);
                tv_CityCountry.setText(tempObj.getPreferenceValue(WeatherMainActivity.this,"City")+ " - "+ tempObj.getPreferenceValue(WeatherMainActivity.this,"StateDivision"));
            }
            else
            {
                tv_CityCountry=(TextView) findViewById(R.id.tv_CityCountry);
                tv_CityCountry.setText(getResources().getString(R.string.naypyitaw_1)+" - "+ getResources().getString(R.string.naypyitaw_2));
                GeoLo=getResources().getString(R.string.naypyitaw_3);
            }


            // A stored value such as "12.3,45.6" yields lat "12.3" and lng "45.6"; both strings go
            // into the request URL unchanged.
            String[] tempLatLng=GeoLo.split(",");
            String lat=tempLatLng[0];
            String lng=tempLatLng[1];

            // The loading layout is shown before the request, and its callbacks hide it again.
            myLayout= (LinearLayout) findViewById(R.id.myLayout);
            myLayout.setVisibility(View.VISIBLE);


            downloadWeatherDataByMyLoc(lat, lng);
            // Reset only after the request is queued, so the next restart skips the fetch unless
            // RETURN is set to "OK" again.
            tempObj.storePreferenceKeyValue(WeatherMainActivity.this, "RETURN", "NOTOK");
        }
    }
    /**
     * Builds the screen, picks the coordinates and starts the first download. The location client
     * is only built here; it is connected later, in onStart.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weather_activity_main);
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The ad view stays gone until the listener below reports a loaded ad, so a failed load
        // leaves no empty banner space.
        mAdView.setVisibility(View.GONE);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });


        myLayout= (LinearLayout) findViewById(R.id.myLayout);


        tv_TodayDate=(TextView) findViewById(R.id.tv_TodayDate);
        tv_Degree=(TextView) findViewById(R.id.tv_Degree);
        iv_Status_1=(ImageView) findViewById(R.id.iv_Status_1);
        tv_CityCountry=(TextView) findViewById(R.id.tv_CityCountry);
        tv_Status_2=(TextView) findViewById(R.id.tv_Status_2);

        // These header views stay hidden until the first forecast row is bound, because
        // WeatherViewHolder.updateUI is what makes them visible.
        tv_TodayDate.setVisibility(View.INVISIBLE);
        tv_Degree.setVisibility(View.INVISIBLE);
        iv_Status_1.setVisibility(View.INVISIBLE);
        tv_CityCountry.setVisibility(View.INVISIBLE);
        tv_Status_2.setVisibility(View.INVISIBLE);


        MyUtilities tempObj2=new MyUtilities();
        // Resetting RETURN at creation means a later onRestart only refetches when it has been set
        // to "OK" after this point.
        tempObj2.storePreferenceKeyValue(WeatherMainActivity.this, "RETURN","NOTOK");

         // Assigns the field rather than a local, because the empty-or-null check further down
         // reads it after the mode branches.
         GeoLo = tempObj2.getPreferenceValue(WeatherMainActivity.this, "GeoLo");

        if(TextUtils.equals(tempObj2.getPreferenceValue(WeatherMainActivity.this, "MODE"),"MAP")) {

            tv_CityCountry = (TextView) findViewById(R.id.tv_CityCountry);
            tv_CityCountry.setText(getResources().getString(R.string.conversation_title));
        }
        else  if(TextUtils.equals(tempObj2.getPreferenceValue(WeatherMainActivity.this, "MODE"),"CITY")) {

            tv_CityCountry = (TextView) findViewById(R.id.tv_CityCountry);
            tv_CityCountry.setText(tempObj2.getPreferenceValue(WeatherMainActivity.this,"City")+ " - "+ tempObj2.getPreferenceValue(WeatherMainActivity.this,"StateDivision"));
        }
        else
        {
             tv_CityCountry=(TextView) findViewById(R.id.tv_CityCountry);
            tv_CityCountry.setText(getResources().getString(R.string.naypyitaw_1)+" - "+ getResources().getString(R.string.naypyitaw_2));
            // This default branch overwrites GeoLo with resource coordinates, so the intent-extra
            // path below is reached only in "MAP" or "CITY" mode with an empty or null stored
            // value.
            GeoLo=getResources().getString(R.string.naypyitaw_3);
        }


        LayoutInflater li=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v=li.inflate(R.layout.action_bar, null);
        ActionBar.LayoutParams p=new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT,
                Gravity.LEFT);
        ((TextView) v.findViewById(R.id.title)).setText(getResources().getString(R.string.app_name));
        ((TextView) v.findViewById(R.id.title)).setTextColor(Color.BLACK);
        ((TextView) v.findViewById(R.id.title)).setTextSize(17);
        // The custom view takes the place of the title. Without setDisplayShowCustomEnabled(true)
        // it would not be drawn, and without setDisplayShowTitleEnabled(false) the default title
        // would show as well.
        getSupportActionBar().setCustomView(v, p);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ImageButton myib = (ImageButton) v.findViewById(R.id.imageButton);
        myib.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {

                // items and values are parallel by index. The row adapter draws row i from
                // values[i], and the click handler reads items[i], so row "1" opens city
                // selection, "2" the map, "3" the share sheet and "4" the more-apps screen.
                // Reordering one array without the other mislabels the rows.
                final CharSequence[] items = {"SelectCities","SelectMap","ShareThisApp","MoreApps"};
                final String[] values = new String[] { "1","2","3","4" };

                MySimpleArrayAdapter3 adapter = new MySimpleArrayAdapter3(v.getContext(),
                        android.R.layout.simple_list_item_1, values);

                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
                builder.setTitle("Select to do");

                // The dialog passes the clicked row index as item, and the chain below compares
                // the label at that index against fixed strings.
                builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        if (TextUtils.equals("SelectCities", items[item]))
                        {

                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(), WM_StateDivisionActivity.class);
                            startActivity(intent);


                        }
                        else  if (TextUtils.equals("SelectMap",items[item]))
                        {

                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(), WM_MapActivityMain.class);
                            startActivity(intent);
                        }

                        else if (TextUtils.equals("ChangeFont", items[item]))
                        {

                            final CharSequence[] items2 = {"Text Size 14","Text Size 18","Text Size 22"};
                            String[] values = {"Text Size 14","Text Size 18","Text Size 22"};
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice, values);

                            AlertDialog.Builder builder2 = new AlertDialog.Builder(v.getContext());
                            TextView title = new TextView(v.getContext());
                            title.setText("Font Size");
                            title.setBackgroundColor(Color.DKGRAY);
                            title.setPadding(10,10,10,10);
                            title.setGravity(Gravity.CENTER);
                            title.setTextColor(Color.WHITE);
                            title.setTextSize(20);

                            // Turns the stored text size into a radio index. Empty gives 0, "14"
                            // gives 0, "18" gives 1 and "22" gives 2, while any other number is
                            // used unchanged, so "1" stays 1. A non-numeric value makes
                            // Integer.valueOf throw NumberFormatException.
                            int tempSelected = 0;

                            MyUtilities tempObj=new MyUtilities();
                            if (TextUtils.equals(tempObj.getPreferenceValue(v.getContext(), "TextSize"), ""))
                            {
                                tempSelected = 0;
                            }
                            else
                            {
                                tempSelected = Integer.valueOf(tempObj.getPreferenceValue(v.getContext(), "TextSize"));


                                if (tempSelected == 14) {tempSelected = 0;}
                                else if (tempSelected == 18) {tempSelected = 1;}
                                else if (tempSelected == 22) {tempSelected = 2;}

                            }

                            builder2.setCustomTitle(title);
                            builder2.setSingleChoiceItems(adapter2, tempSelected, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog2, int item2) {

                                }
                            });
                            AlertDialog alert2 = builder2.create();
                            alert2.show();

                        }
                        else  if (TextUtils.equals("Setting",items[item])) {
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(), Setting.class);
                            startActivity(intent);

                        }
                        else if (TextUtils.equals("View By",items[item]))
                        {

                            final CharSequence[] items2 = {"Myanmar","English","Myanmar => English","English => Myanmar"};
                            String[] values2 = {"Myanmar","English","Myanmar => English","English => Myanmar"};
                            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(v.getContext(), android.R.layout.simple_list_item_single_choice, values2);

                            AlertDialog.Builder builder2 = new AlertDialog.Builder(v.getContext());
                            TextView title2 = new TextView(v.getContext());
                            title2.setText("View By");
                            title2.setBackgroundColor(Color.DKGRAY);
                            title2.setPadding(10, 10, 10, 10);
                            title2.setGravity(Gravity.CENTER);
                            title2.setTextColor(Color.WHITE);
                            title2.setTextSize(20);

                            // Maps the stored VIEW code to a radio index: empty or "MM" gives 0,
                            // "ENG" gives 1, "MMENG" gives 2 and "ENGMM" gives 3. Any other value
                            // keeps the initial 0.
                            int tempSelected2 = 0;

                            MyUtilities tempObj2 = new MyUtilities();

                            if (TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(), "VIEW"), ""))
                            {
                                tempSelected2 = 0;
                            }
                            else if (TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(), "VIEW"), "MM"))
                            {
                                tempSelected2 = 0;
                            }
                            else if (TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(), "VIEW"), "ENG"))
                            {
                                tempSelected2 = 1;
                            }
                            else if (TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(), "VIEW"), "MMENG"))
                            {
                                tempSelected2 = 2;
                            }
                            else if (TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(), "VIEW"), "ENGMM"))
                            {
                                tempSelected2 = 3;
                            }


                            builder2.setCustomTitle(title2);
                            builder2.setSingleChoiceItems(adapter2, tempSelected2, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog2, int item3) {
                                    MyUtilities tempObj3=new MyUtilities();

                                }
                            });
                            AlertDialog alert2 = builder2.create();

                            alert2.show();
                        }

                        else if (TextUtils.equals("Info!", items[item])) {

                            Intent intent=new Intent();
                            intent.setClass(v.getContext(), InformationForm.class);
                            startActivity(intent);


                        }

                        else  if (TextUtils.equals("MoreApps",items[item]))
                        {

                            Intent intent=new Intent();
                            intent.setClass(v.getContext(), AdvertiseSplash.class);
                            startActivity(intent);
                        }
                        else  if (TextUtils.equals("ShareThisApp",items[item]))
                        {
                            // Sends a store link built from this app's package name as plain text,
                            // and lets the user pick the target app through the system chooser.
                            Intent intent=new Intent();
                            intent.setAction(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                            startActivity(Intent.createChooser(intent, "Share"));

                        }


                        else  if (TextUtils.equals("About us",items[item])) {
                            Intent intent=new Intent();
                            intent.setClass(getApplicationContext(), AboutUs.class);
                            startActivity(intent);

                        }
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();

            }
        });
        // This activity is registered both for auto-management and as the connection callback, so
        // success arrives in onConnected and failures in onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .enableAutoManage(this, this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
        // The adapter keeps a reference to the reports list itself, so entries added to that same
        // list later appear after notifyDataSetChanged.
        adapter = new WeatherAdapter(reports);
        recyclerView.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        MyUtilities tempObj=new MyUtilities();

        // Without a stored location, fall back to the coordinates passed in the intent
        if(TextUtils.equals(GeoLo,"") || TextUtils.equals(GeoLo,null))
        {
            String LAT=getIntent().getStringExtra("LAT");
            String LON=getIntent().getStringExtra("LON");


            downloadWeatherDataByMyLoc(LAT, LON);
        }
        else {
            // Same comma split as in onRestart: index 0 is the latitude and index 1 the longitude.
            String[] tempLatLng=GeoLo.split(",");
            String lat=tempLatLng[0];
            String lng=tempLatLng[1];

            downloadWeatherDataByMyLoc(lat, lng);
        }
    }

    public void updateUI(WM_DailyWeatherReport report) {

    }

    /**
     * Called for every location update. It appends up to 38 new reports to the current list
     * without clearing it, so repeated updates keep growing the list, and it refreshes the current
     * adapter in place.
     */
    public void downloadWeatherData(@NonNull Location location) {

        String baseURL = "http://api.openweathermap.org/data/2.5/forecast";
        // Imperial units make OpenWeatherMap return temperatures in Fahrenheit, so the degree
        // numbers shown are Fahrenheit.
        String units = "&units=imperial";
        String forecastURL = "?lat=" + location.getLatitude() + "&lon=" + location.getLongitude();
        String apiKey = "&APPID=YOUR_OPENWEATHERMAP_API_KEY";
        baseURL = baseURL + forecastURL + apiKey + units;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, baseURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONObject city = response.getJSONObject("city");
                    String cityName = city.getString("name");
                    String country = city.getString("country");
                    JSONArray list = response.getJSONArray("list");
                    // Reads a fixed 38 entries. If the response list is shorter, getJSONObject
                    // throws JSONException at the first missing index; the catch logs it, and the
                    // entries added before that stay in the list.
                    for (int x = 0; x < 38; x++) {
                        JSONObject obj = list.getJSONObject(x);
                        JSONObject main = obj.getJSONObject("main");
                        // The temperatures are later cut to int with intValue, which truncates
                        // toward zero, so 78.9 shows as 78 and -3.7 as -3.
                        Double currentTemp = main.getDouble("temp");
                        Double maxTemp = main.getDouble("temp_max");
                        Double minTemp = main.getDouble("temp_min");

                        JSONArray weatherList = obj.getJSONArray("weather");
                        // Only the first condition of each entry is used; its "main" text is what
                        // updateUI switches on to pick icons and status strings.
                        JSONObject weather = weatherList.getJSONObject(0);
                        String weatherType = weather.getString("main");
                        String rawDate = obj.getString("dt_txt");

                        WM_DailyWeatherReport report = new WM_DailyWeatherReport(cityName, currentTemp.intValue(), maxTemp.intValue(), minTemp.intValue(), weatherType, country, rawDate);
                        reports.add(report);
                    }
                }
                catch (JSONException e) {
                    Log.v("KEY", "ERR: " + e.getLocalizedMessage());
                }

                // Runs even after a parse error, so a partly filled list is still shown.
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("KAT", "ERR: " + error.toString());
            }

        });


        // Each call builds a new Volley request queue just for this one request.
        Volley.newRequestQueue(this).add(jsonRequest);
    }

    /**
     * This fetches the forecast for the given coordinates and rebuilds the list from scratch. A
     * network error hides the loading layout and says so in a toast.
     */
    public void downloadWeatherDataByMyLoc(String lat, String lon) {

        String baseURL = "http://api.openweathermap.org/data/2.5/forecast";
        String units = "&units=imperial";
        String forecastURL = "?lat=" + lat + "&lon=" + lon;
        String apiKey = "&APPID=YOUR_OPENWEATHERMAP_API_KEY";
        baseURL = baseURL + forecastURL + apiKey + units;

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, baseURL, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // A fresh list is made before parsing, so after a failed parse only this
                // response's entries are shown and none from earlier fetches.
                reports = new ArrayList<>();
                try {
                    JSONObject city = response.getJSONObject("city");
                    String cityName = city.getString("name");
                    String country = city.getString("country");
                    JSONArray list = response.getJSONArray("list");
                    // Same fixed 38-entry walk as in downloadWeatherData; a shorter list ends the
                    // loop through the JSONException catch.
                    for (int x = 0; x < 38; x++) {
                        JSONObject obj = list.getJSONObject(x);
                        JSONObject main = obj.getJSONObject("main");
                        Double currentTemp = main.getDouble("temp");
                        Double maxTemp = main.getDouble("temp_max");
                        Double minTemp = main.getDouble("temp_min");

                        JSONArray weatherList = obj.getJSONArray("weather");
                        JSONObject weather = weatherList.getJSONObject(0);
                        String weatherType = weather.getString("main");
                        String rawDate = obj.getString("dt_txt");

                        WM_DailyWeatherReport report = new WM_DailyWeatherReport(cityName, currentTemp.intValue(), maxTemp.intValue(), minTemp.intValue(), weatherType, country, rawDate);
                        reports.add(report);
                    }
                }
                catch (JSONException e) {
                    Log.v("KEY", "ERR: " + e.getLocalizedMessage());
                }

                // A new adapter over the new list is installed instead of notifying the old one,
                // because the old adapter still holds the previous list object.
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_list);
                adapter = new WeatherAdapter(reports);
                recyclerView.setAdapter(adapter);
                // Hidden only after the adapter swap, so the overlay covers the list until the new
                // rows are in place.
                myLayout.setVisibility(View.GONE);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.v("KAT", "ERR: " + error.toString());
                myLayout.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), "Connection Error! Try Again.", Toast.LENGTH_SHORT).show();
            }

        });


        Volley.newRequestQueue(this).add(jsonRequest);

    }

    /**
     * Pairs with the disconnect in onStop; onConnected follows asynchronously once the client is
     * ready.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    /**
     * Location updates start either right away, when fine location is already granted, or after
     * the permission dialog through onRequestPermissionsResult.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_LOCATION);
        } else {
            startLocationServices();
        }

    }


    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Shows the Play services text for the failure code, for example when the services are
        // missing or need an update.
        Toast.makeText(getApplicationContext(), GoogleApiAvailability.getInstance().getErrorString(connectionResult.getErrorCode()), Toast.LENGTH_SHORT).show();

    }

    /**
     * Each fix triggers another forecast download, whose entries are appended to the current list.
     */
    @Override
    public void onLocationChanged(Location location) {
        downloadWeatherData(location);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PERMISSION_LOCATION:
                // grantResults is empty when the permission request is interrupted, so the length
                // check guards index 0; every outcome other than a grant shows the denial toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startLocationServices();

                } else {
                    Toast.makeText(getApplicationContext(), "I can't run your location dummy - you denied permission!", Toast.LENGTH_SHORT).show();

                }
                break;

        }
    }

    /**
     * Low-power priority asks for battery-friendly, low-accuracy fixes; the updates arrive in
     * onLocationChanged on this activity.
     */
    public void startLocationServices() {
        try {
            LocationRequest req = LocationRequest.create().setPriority(LocationRequest.PRIORITY_LOW_POWER);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient,req,this);
        } catch (SecurityException e) {
            // Permission is checked before this is called
        }
    }

    /**
     * An inner, non-static class, so it can reach the activity's findViewById, header fields and
     * resources; every card it binds also updates the header.
     */
    public class WeatherViewHolder extends RecyclerView.ViewHolder{
        private ImageView weatherImg;
        private TextView weatherDay;
        private TextView weatherDescription;
        private TextView tempHigh;
        private TextView tempLow;
        private int tempCount = 0;

        public WeatherViewHolder(View itemView) {
            super(itemView);
            weatherImg = (ImageView)itemView.findViewById(R.id.weatherImg);
            weatherDescription = (TextView)itemView.findViewById(R.id.weatherDescription);
            weatherDay = (TextView)itemView.findViewById(R.id.weatherDay);
            tempHigh = (TextView)itemView.findViewById(R.id.tempHigh);
            tempLow = (TextView)itemView.findViewById(R.id.tempLow);
        }

        /**
         * Fills this card and the shared header from one report. Because the RecyclerView binds
         * rows as they scroll into view, the header ends up showing the last row bound, not
         * necessarily the first.
         */
        public void updateUI(WM_DailyWeatherReport report) {


            // The header views are looked up on the activity on every bind and made visible, which
            // ends the hidden state set in onCreate.
            tv_TodayDate=(TextView) findViewById(R.id.tv_TodayDate);
            tv_Degree=(TextView) findViewById(R.id.tv_Degree);
            iv_Status_1=(ImageView) findViewById(R.id.iv_Status_1);
            tv_CityCountry=(TextView) findViewById(R.id.tv_CityCountry);
            tv_Status_2=(TextView) findViewById(R.id.tv_Status_2);

            tv_TodayDate.setVisibility(View.VISIBLE);
            tv_Degree.setVisibility(View.VISIBLE);
            iv_Status_1.setVisibility(View.VISIBLE);
            tv_CityCountry.setVisibility(View.VISIBLE);
            tv_Status_2.setVisibility(View.VISIBLE);
            String Month="";
            String Day="";

            // Parses the report's date string with the "dd-MM-yyyy hh:mm a" pattern to get the
            // full month name and the two-digit day. If parsing fails, the exception is dropped
            // and Month and Day stay empty.
            try {
                String input = report.getDateString();
                DateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                DateFormat outputFormat = new SimpleDateFormat("MMMM");
                DateFormat outputFormat2 = new SimpleDateFormat("dd");
                Date date = inputFormat.parse(input);
                Month = outputFormat.format(date);
                Day = outputFormat2.format(date);
            } catch (Exception e) {
            }

            // Words 2 and 3 of the date string, which under the pattern above are the time and the
            // AM/PM marker, follow the month and day. A date string with fewer than three
            // space-separated parts throws ArrayIndexOutOfBoundsException here.
            tv_TodayDate.setText(Month + " " + Day+" "+report.getDateString().split(" ")[1] +" "+report.getDateString().split(" ")[2]);
            tv_Degree.setText(String.valueOf(report.getCurrentTemp()) + "°");
            tv_Status_2.setText(report.getWeather());

            // The raw condition text chooses the images and a localized status, replacing the text
            // set just above. "Snow" reuses the rain images with its own status string, and any
            // condition not listed is shown like "Clear".
            switch (report.getWeather()) {
                case "Clear":

                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.sunny_mini));
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.sunny));
                    weatherDescription.setText(getResources().getString(R.string.weather_status_1));
                    tv_Status_2.setText(getResources().getString(R.string.weather_status_1));
                    break;
                case "Clouds":
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.cloudy_mini));
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.cloudy));
                    weatherDescription.setText(getResources().getString(R.string.weather_status_2));
                    tv_Status_2.setText(getResources().getString(R.string.weather_status_2));
                    break;
                case "Rain":
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.rainy_mini));
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.rainy));
                    weatherDescription.setText(getResources().getString(R.string.weather_status_3));
                    tv_Status_2.setText(getResources().getString(R.string.weather_status_3));
                    break;
                case "Snow":
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.rainy_mini));
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.rainy));
                    weatherDescription.setText(getResources().getString(R.string.weather_status_4));
                    tv_Status_2.setText(getResources().getString(R.string.weather_status_4));
                    break;
                default:
                    weatherImg.setImageDrawable(getResources().getDrawable(R.drawable.sunny_mini));
                    iv_Status_1.setImageDrawable(getResources().getDrawable(R.drawable.sunny));
                    weatherDescription.setText(getResources().getString(R.string.weather_status_1));
                    tv_Status_2.setText(getResources().getString(R.string.weather_status_1));
            }
            // The card shows the raw date string, while the header shows the reformatted month,
            // day and time.
            weatherDay.setText(report.getDateString());
            tempHigh.setText(Integer.toString(report.getMaxTemp()));
            tempLow.setText(Integer.toString(report.getMinTemp()));


            tempCount++;
        }
    }

    /**
     * Row adapter for the action-bar menu. It ignores the layout id passed in and inflates its own
     * two-line row, so the -1 handed to the superclass is never used for inflation.
     */
    class MySimpleArrayAdapter3 extends ArrayAdapter<String> {
        private final Context context;
        private final String[] values;

        public MySimpleArrayAdapter3(Context context,int simple_list_item_1, String[] values) {
            super(context, -1, values);
            this.context = context;
            this.values = values;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
            View rowView = inflater.inflate(R.layout.mytesting3, parent, false);
            TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
            TextView textView2 = ( TextView) rowView.findViewById(R.id.mytitle2);

            // Each code from "1" to "4" maps to a title string and a second-line string; any other
            // code leaves both texts as the layout defines them.
            if(TextUtils.equals(values[position],"1"))
            {
                textView.setText(getResources().getString(R.string.to_do_4));
                textView2.setText(getResources().getString(R.string.to_do_m_5));
            }

            else if(TextUtils.equals(values[position],"2"))
            {

                textView.setText(getResources().getString(R.string.to_do_2));
                textView2.setText(getResources().getString(R.string.to_do_m_3));

            }
            else if(TextUtils.equals(values[position],"3"))
            {

                textView.setText(getResources().getString(R.string.to_do_3));
                textView2.setText(getResources().getString(R.string.to_do_m_4));

            }
            else if(TextUtils.equals(values[position],"4"))
            {

                textView.setText(getResources().getString(R.string.to_do_5));
                textView2.setText(getResources().getString(R.string.to_do_m_6));

            }


            // The font file is loaded from assets for every row drawn, and both lines use it at
            // different sizes.
            Typeface tf=Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
            textView.setTypeface(tf);
            textView.setTextSize(16);

            textView2.setTypeface(tf);
            textView2.setTextSize(12);

            return rowView;
        }
    }

    /**
     * Keeps the list reference it was built with. downloadWeatherDataByMyLoc replaces the whole
     * adapter, while downloadWeatherData adds to the list and notifies this adapter.
     */
    public class WeatherAdapter extends RecyclerView.Adapter<WeatherViewHolder> {

        private ArrayList<WM_DailyWeatherReport> list;

        public WeatherAdapter(ArrayList<WM_DailyWeatherReport> list) {
            this.list = list;
        }

        @Override
        public void onBindViewHolder(WeatherViewHolder holder, int position) {
            WM_DailyWeatherReport report = list.get(position);
            holder.updateUI(report);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public WeatherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false, because the RecyclerView attaches the card itself.
            View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.weather_card_weather, parent, false);
            return new WeatherViewHolder(card);
        }
    }


}
