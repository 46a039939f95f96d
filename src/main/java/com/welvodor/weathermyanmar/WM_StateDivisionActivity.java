/*
 * Lists Myanmar's states and divisions from a bundled SQLite table, in English or Myanmar
 * depending on stored preferences, and opens the city screen for the tapped row. onCreate sets a
 * custom action bar title and records the screen width. It then picks the name column, fills
 * static parallel lists from the table, and only afterwards attaches the inner adapter and click
 * listener. The adapter reads those lists and the width field, and one row position indexes every
 * list in step. A tap passes that row's serial number and name to WM_CityActivity and closes this
 * screen.
 */
package com.welvodor.weathermyanmar;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;

public class WM_StateDivisionActivity extends AppCompatActivity{

     /**
      * Screen width in pixels, set in onCreate; getView derives each row's margins from it.
      */
     int width;
    /**
     * Parallel lists indexed by row position, holding serial number (column 0), display name
     * (column comCol), picture (column 2) and capital (column 3); being static, onCreate replaces
     * them on each creation.
     */
    static ArrayList<String> StateDivisionItems;
    static ArrayList<String> StateDivisionItems2;
    static ArrayList<String> CapitalItems;
    static ArrayList<String> PictureItems;
    static ArrayList<String> serialnoItems;
    /**
     * Cursor column holding the display name: 4 for English, 5 for Myanmar with an empty or
     * ZawgyiUnicode font style, 1 otherwise.
     */
    int comCol = 0;
    ListView lv;
    static SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
//Actionbar title name
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_2, null);

//assign the view to the actionbar
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        TextView tv = (TextView) v.findViewById(R.id.title);

        // The title resource is found by name, WM_Application's prefix plus "state_division", so
        // each prefix needs a matching string resource or getString throws.
        tv.setText(this.getResources().getString(getResources().getIdentifier(WM_Application.RenderFontPrefix + "state_division", "string", this.getPackageName())));
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(17);
        tv.setTypeface(WM_Application.typeface);
        getSupportActionBar().setCustomView(v,params);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Screen width
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        width = displaymetrics.widthPixels;

        prefs = this.getSharedPreferences("WM_StateDivisionActivity", Context.MODE_PRIVATE);
        setContentView(R.layout.menu_main_activity_2);

        // Pick the name column matching the language and font style
        MyUtilities mu= new MyUtilities();
        // An empty or "English" Language keeps English names.
        if(TextUtils.equals(mu.getPreferenceValue(this, "Language"),"")||
                TextUtils.equals(mu.getPreferenceValue(this, "Language"),"English")){
            comCol=4;
        }else {
            // Any other language value is rewritten as "Myanmar" before the font style is checked.
            mu.storePreferenceKeyValue(getApplicationContext(),"Language","Myanmar");
            // Example: Language "Myanmar" with FontStyle "ZawgyiAuto" gives comCol 1.
            if (TextUtils.equals(mu.getPreferenceValue(this, "FontStyle"), "") ||
                    TextUtils.equals(mu.getPreferenceValue(this, "FontStyle"), "ZawgyiUnicode")) {
                comCol = 5;
            } else if (TextUtils.equals(mu.getPreferenceValue(this, "FontStyle"), "ZawgyiAuto")) {
                comCol = 1;
            } else {
                comCol = 1;
            }
        }

        // New lists on each creation keep rows from being appended twice when the screen is opened
        // again.
        StateDivisionItems = new ArrayList<String>();
        StateDivisionItems2 = new ArrayList<String>();
        PictureItems = new ArrayList<String>();
        serialnoItems=new ArrayList<String>();
        CapitalItems= new ArrayList<String>();

        //populate the list view from the database

        WM_DataBaseHelper myDbHelper = new WM_DataBaseHelper(getApplicationContext());
        myDbHelper = new WM_DataBaseHelper(getApplicationContext());

        try {
            // The database must exist before opening, and an IOException becomes an Error that
            // stops the app.
            myDbHelper.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            myDbHelper.openDataBase();
            SQLiteDatabase db = myDbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_StateAndDivision", null);
            // Each row adds one entry to each of four lists, so they stay the same length and
            // getCount can use serialnoItems alone.
            while (cursor.moveToNext()) {

                this.serialnoItems.add(cursor.getString(0));
                this.StateDivisionItems.add(cursor.getString(comCol));
                this.PictureItems.add(cursor.getString(2));
                this.CapitalItems.add(cursor.getString(3));

            }
            // All values are copied into the lists as strings, so the adapter needs no open cursor
            // or database.
            cursor.close();
            db.close();
            myDbHelper.close();
        }catch (android.database.SQLException sqle){
            throw sqle;
        }
        catch (java.sql.SQLException e) {
            e.printStackTrace();
        }

        lv = (ListView) findViewById(R.id.listView);
        lv.setVerticalFadingEdgeEnabled(true);
        lv.setBackgroundColor(Color.parseColor("#fbf0d9"));
        MyUtilities translObj= new MyUtilities();

        translObj.storePreferenceKeyValue(WM_StateDivisionActivity.this, "VIEW", "MMENG");

        // Passing the activity picks the constructor that sets the inflater, so the TextSize
        // preference is not read here.
        MyanmarEnglishCustomListAdapter myAdapter = new MyanmarEnglishCustomListAdapter(WM_StateDivisionActivity.this);
        lv.setAdapter(myAdapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent in=new Intent();
                // The city screen receives the row's serial number as REFNO and its display name
                // as StateDivision.
                in.putExtra("REFNO", serialnoItems.get(position));
                in.putExtra("StateDivision", StateDivisionItems.get(position));
                in.setClass(parent.getContext(), WM_CityActivity.class);
                startActivity(in);
                // Finishing means Back from the city screen does not return to this list.
                finish();

            }
        });
    } // End public void onCreate(Bundle savedInstanceState){

    // Define Custom ListView Adapter
    class MyanmarEnglishCustomListAdapter extends BaseAdapter {


        private Context myContext;
        private LayoutInflater inflate;
        MyUtilities textSizeObj = new MyUtilities();
        int titleTsize = 14;
        int bodyTsize = 14;

        /**
         * Reads TextSize and makes the title two larger, e.g. "12" gives title 14 and body 12; a
         * missing or non-numeric value falls back to 16 and 14.
         */
        public MyanmarEnglishCustomListAdapter(Context appContext) {
            this.myContext = appContext;
            try{
                titleTsize = Integer.parseInt(textSizeObj.getPreferenceValue(appContext, "TextSize"))+2;
                bodyTsize = Integer.parseInt(textSizeObj.getPreferenceValue(appContext, "TextSize"));

            }catch (Exception ex){
                titleTsize = 16;
                bodyTsize = 14;
            }
        }

        public MyanmarEnglishCustomListAdapter(WM_StateDivisionActivity activity) {
            inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            myContext = activity;
        }

        @Override
        public int getCount() {
            // The row count comes from serialnoItems, which onCreate fills in step with the other
            // lists.
            return serialnoItems.size();
        }

        @Override

        public Object getItem(int p) {
            // Both getItem and getItemId return the position itself rather than a row value.
            return p;

        }

        @Override
        public long getItemId(int p) {

            return p;

        }

        @Override
        public View getView(int position, View arg1, ViewGroup parent) {

            // The inflater is fetched from myContext on every call, so rows work whichever
            // constructor built the adapter.
            LayoutInflater inflater = (LayoutInflater) myContext.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);

            // Split the items with -DIVIDER-
            String StateDivisionItem = StateDivisionItems.get(position);
            String[] splitStr = StateDivisionItem.split("-DIVIDER-");


            String CapitalItem = CapitalItems.get(position);
            String[] splitStr1 = CapitalItem.split("-DIVIDER-");

            // A new row is inflated on every call and the recycled view in arg1 is discarded.
            arg1 = inflater.inflate(R.layout.state_division_list_item, parent, false);

            final ImageView PinImage = (ImageView) arg1.findViewById(R.id.imageView1);
            final TextView tvItems = (TextView) arg1.findViewById(R.id.tv_Names);

            LinearLayout.LayoutParams Llp = new LinearLayout.LayoutParams((ViewGroup.LayoutParams.MATCH_PARENT), (ViewGroup.LayoutParams.WRAP_CONTENT));
            // Margins scale with screen width by integer division, e.g. 1080 pixels gives a left
            // margin of 30 and top and bottom margins of 15.
            Llp.leftMargin = ((width) / 35);
            Llp.bottomMargin = ((width) / 70);
            Llp.topMargin = ((width) / 70);


            // The full stored name is shown, including any -DIVIDER- text it contains.
            tvItems.setText(StateDivisionItems.get(position));
            tvItems.setTypeface(WM_Application.typeface);
            tvItems.setLayoutParams(Llp);


            // Every row shows the same pin drawable, whatever PictureItems holds.
            PinImage.setImageResource(R.drawable.icon10);


            return arg1;
        }
    }
}
