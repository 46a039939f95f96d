/*
 * Lists the cities of one state or region from tbl_Cities of the weather database and records the
 * tapped city as preference values before closing. Three parallel lists are filled from one query
 * in the same row order, and a tapped position indexes all three. Which column holds the city
 * names depends on the stored Language and FontStyle values, and both the custom action bar title
 * and each row use WM_Application.typeface.
 */
package com.welvodor.weathermyanmar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The cities of the state or region in the REFNO extra. A tap makes the main screens show that
 * city: MODE CITY with its CityID, and the City, StateDivision and GeoLo they read, then RETURN OK.
 */
public class WM_CityActivity extends AppCompatActivity {

    /**
     * Kept in step with cityItems and geoItems: index n of each comes from the same cursor row.
     */
    ArrayList<String> serialnoItems = new ArrayList<>();
    ArrayList<String> cityItems = new ArrayList<>();
    ArrayList<String> geoItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.action_bar_2, null);
        TextView tv = v.findViewById(R.id.title);
        // The title string is found by name at run time: WM_Application.RenderFontPrefix followed
        // by "townships".
        tv.setText(getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "townships", "string", getPackageName())));
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(17);
        tv.setTypeface(WM_Application.typeface);
        getSupportActionBar().setCustomView(v, new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT));
        // Hiding the built-in title and enabling custom display are both needed for the inflated
        // view to show in its place.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        setContentView(R.layout.menu_main_activity_2);

        // Pick the name column matching the language and font style, as the state list does
        final MyUtilities mu = new MyUtilities();
        String nameColumn;
        // For example, an unset Language gives "English"; a Language other than "English" gives
        // "Cities2" when FontStyle is unset or "ZawgyiUnicode", and "Cities" for any other
        // FontStyle.
        if (TextUtils.equals(mu.getPreferenceValue(this, "Language"), "") || TextUtils.equals(mu.getPreferenceValue(this, "Language"), "English")) {
            nameColumn = "English";
        } else if (TextUtils.equals(mu.getPreferenceValue(this, "FontStyle"), "") || TextUtils.equals(mu.getPreferenceValue(this, "FontStyle"), "ZawgyiUnicode")) {
            nameColumn = "Cities2";
        } else {
            nameColumn = "Cities";
        }

        WM_DataBaseHelper myDbHelper = new WM_DataBaseHelper(getApplicationContext());
        try {
            // Builds the database from its SQL asset only when the file is missing; an IOException
            // is rethrown as an Error, which nothing here catches.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // Throws when the database file is still missing; the catch below then leaves the
            // lists empty and no cities are shown.
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();
            // The column name is joined into the SQL text, but it is always one of the three fixed
            // names above; the REFNO extra is bound as a parameter.
            Cursor cursor = db.rawQuery("SELECT SerialNo, " + nameColumn + ", GeoLocations FROM tbl_Cities WHERE Ref_StateDivision = ? ORDER BY SerialNo", new String[]{getIntent().getStringExtra("REFNO")});
            while (cursor.moveToNext()) {
                serialnoItems.add(cursor.getString(0));
                cityItems.add(cursor.getString(1));
                geoItems.add(cursor.getString(2));
            }
            cursor.close();
            db.close();
            myDbHelper.close();
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        ListView lv = findViewById(R.id.listView);
        lv.setVerticalFadingEdgeEnabled(true);
        lv.setBackgroundColor(Color.parseColor("#fbf0d9"));
        lv.setAdapter(new ArrayAdapter<String>(this, R.layout.state_division_list_item, R.id.tv_Names, cityItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView reuses or inflates the row and sets its text; typeface, pixel
                // padding and icon are set again on every call because rows are recycled.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.tv_Names)).setTypeface(WM_Application.typeface);
                row.findViewById(R.id.tv_Names).setPadding(16, 8, 0, 8);
                ((ImageView) row.findViewById(R.id.imageView1)).setImageResource(R.drawable.icon10);
                return row;
            }
        });
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // RETURN is written last, after MODE and the city values; StateDivision comes from
                // the intent extra, not from the query.
                mu.storePreferenceKeyValue(WM_CityActivity.this, "MODE", "CITY");
                mu.storePreferenceKeyValue(WM_CityActivity.this, "CityID", serialnoItems.get(position));
                mu.storePreferenceKeyValue(WM_CityActivity.this, "City", cityItems.get(position));
                mu.storePreferenceKeyValue(WM_CityActivity.this, "StateDivision", getIntent().getStringExtra("StateDivision"));
                mu.storePreferenceKeyValue(WM_CityActivity.this, "GeoLo", geoItems.get(position));
                mu.storePreferenceKeyValue(WM_CityActivity.this, "RETURN", "OK");
                finish();
            }
        });
    }
}
