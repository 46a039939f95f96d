/*
 * Builds a screen from the unit_title_desc layout and two text views added at run time, filled
 * from the app's database. onCreateView has DataBaseHelper create and then open the database,
 * reads column index 2 of every tbl_Menu row whose SerialNo is '1', closes the cursor and helper,
 * and shows the first value read as both a title and a description, styled with a font from
 * assets.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class UnitTitleDescFragment extends Fragment{

	static int array_resID = 0;
	static int image_resID = 0;
	private TextView MainTitle;
	private TextView MainDes;
	private Button valueB;
	private TextView valueTV;
	private ImageView learn_the_voca;
	private ImageView myImage;
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view is inflated without a parent; the fragment manager attaches the returned view
		// to the container.
		View v = inflater.inflate(R.layout.unit_title_desc, null);

		Typeface Manglish_Font = null;
		try {
			Manglish_Font = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<String> menuItems = new ArrayList<String>();

		DataBaseHelper myDbHelper  = new DataBaseHelper(getActivity());

		// A failure to create the database becomes an Error, which nothing here catches, so the
		// view is not built.
		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();

			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// SELECT * returns columns in table order, so index 2 below is the table's third
			// column.
			Cursor c = db.rawQuery("SELECT * FROM tbl_Menu Where SerialNo = '1'", null);

			// Each matching row adds one entry in cursor order; only entry 0 is displayed.
			while (c.moveToNext()) {
				menuItems.add(c.getString(2));
			}
			c.close();
			myDbHelper.close();
		}
		catch(SQLException sqle){
			// Android's SQLException is rethrown unchanged, while a java.sql.SQLException is only
			// printed and the view is still built.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}

		
		
		// FILL_PARENT is the older name for MATCH_PARENT: each view spans the layout's width and
		// is as tall as its text.
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);

		myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);

		FirstLInearLayout = new LinearLayout(getActivity());
		FirstLInearLayout.setOrientation(LinearLayout.VERTICAL);

		MainTitle = new TextView(getActivity());
		// At least one row must match; with none, get(0) throws IndexOutOfBoundsException.
		MainTitle.setText(menuItems.get(0));
		MainTitle.setId(5);
		MainTitle.setLayoutParams(Main_params);
		MainTitle.setTextSize(22);
		MainTitle.setPadding(15, 15, 5, 10);
		MainTitle.setTypeface(Manglish_Font);
		MainTitle.setTextColor(getResources().getColorStateList (R.color.title_color));

		MainDes = new TextView(getActivity());
		// The description shows the same first item as the title.
		MainDes.setText(menuItems.get(0));
		// Both views carry id 5, so a lookup of id 5 in this layout returns whichever is found
		// first, the title.
		MainDes.setId(5);
		MainDes.setLayoutParams(Main_params);
		MainDes.setTextSize(19);
		MainDes.setPadding(15, 0, 5, 15);
		MainDes.setTypeface(Manglish_Font);
		
		// Added in this order, so the title appears above the description in linearLayout1.
		myLInearLayout.addView(MainTitle);
		myLInearLayout.addView(MainDes);

		return v;
	}

}
