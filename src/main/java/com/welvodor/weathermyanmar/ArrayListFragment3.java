/*
 * Shows the category_item string array as a list and opens a screen chosen by the tapped entry's
 * text. MyArrayAdapter draws every row from the same array with one fixed icon. onListItemClick
 * reads the entry back from the adapter and compares it against fixed titles to pick the intent.
 */
package com.welvodor.weathermyanmar;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class ArrayListFragment3 extends ListFragment {
	Context myContext;
	
	public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView in MyArrayAdapter builds each row itself, so the two layout ids given here are
        // not used to draw rows.
        setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.category_item)));
	}
	
	public void onListItemClick(ListView l, View v, int position, long id) {
		 String item = (String)getListAdapter().getItem(position);
		// Routing depends on exact string equality with the array entries. An entry whose text
		// matches none of these titles does nothing on tap.
		if (item.equals("Preface")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), PrefaceContainer.class);
			startActivity(intent);
		} else if (item.equals("Introduction")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Unit 1 - Greetings")) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Unit_1.class);
			// Each extra maps a key to a resource-style name string. The only data Unit_1 receives
			// comes through these intent extras.
			intent.putExtra("unit_title", "Unit 1 - Greetings");
			intent.putExtra("unit_main", "unit_1_main");
			intent.putExtra("unit_section_1", "unit_1_section_1");
			intent.putExtra("unit_language_help_1", "unit_1_language_help_1");
			intent.putExtra("unit_section_2", "unit_1_section_2");
			intent.putExtra("unit_language_help_2", "unit_1_language_help_2");
			intent.putExtra("unit_section_3", "unit_1_section_3");
			intent.putExtra("unit_section_4", "unit_1_section_4");
			intent.putExtra("unit_language_help_4", "unit_1_language_help_4");
			intent.putExtra("unit_section_5", "unit_1_section_5");
			intent.putExtra("unit_language_help_5", "unit_1_language_help_5");
			intent.putExtra("unit_section_6", "unit_1_section_6");
			intent.putExtra("unit_section_7", "unit_1_section_7");
			intent.putExtra("unit_language_help_7", "unit_1_language_help_7");
			intent.putExtra("unit_section_8", "unit_1_section_8");
			intent.putExtra("unit_language_help_8", "unit_1_language_help_8");
			intent.putExtra("reading_a", "unit_1_reading_a");
			intent.putExtra("reading_b", "unit_1_reading_b");
			intent.putExtra("exercise", "unit_1_exercise");
			startActivity(intent);
		} else if (item.equals("Unit 2")) {
			 Intent intent = new Intent();
			 intent.setClass(getActivity(), AutomaticControl.class);
	 		 startActivity(intent);
		} else if (item.equals("Unit 3")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Unit 4")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Unit 5")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Unit 6")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Conclusion")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		} else if (item.equals("Particle")) {
			 Intent intent = new Intent();
			 startActivity(intent);
		}else if(item.equals("Speaking Burmese")){
			Intent intent = new Intent();
			intent.setClass(getActivity(), SpeakingBurmeseActivity.class);
			startActivity(intent);
		}
	}
	
	//--- For customizing listview
	private class MyArrayAdapter extends ArrayAdapter<String> {
		public MyArrayAdapter(Context context, int resource, int textViewResourceId, String[] objects) {
			super(context, resource, textViewResourceId, objects);
			// Stores the context in the fragment's field, which getView needs for the inflater. It
			// is set once when the adapter is constructed.
			myContext = context;
		}
		
		/**
		 * Inflates a new row on every call instead of reusing convertView. The text comes from the
		 * category_item array at the same position, and every row gets the same icon10 image.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater)myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.home_list_item, parent, false);
			String[] items = getResources().getStringArray(R.array.category_item);
			ImageView iv = (ImageView)row.findViewById(R.id.imageView1);
			TextView tv = (TextView)row.findViewById(R.id.textView1);
			tv.setText(items[position]);
			String item = (String)getListAdapter().getItem(position);
			iv.setImageResource(R.drawable.icon10);
			return row;
		}
	}
}
