/*
 * Builds a list screen from resource names given in the launching intent: onCreate resolves a row
 * layout and four string arrays to ids and keeps them, with the title, in static fields that the
 * static nested fragment reads once the activity exists. Rows are inflated from the resolved
 * layout and show entries of the first array in a font from assets. A tap on a row's image looks
 * up a raw sound by the image's tag and plays it on a single static MediaPlayer shared with
 * onDestroy, which frees it.
 */
package com.welvodor.weathermyanmar;

import android.app.ListFragment;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Array;

public class TestingCustomListViewDynamic extends AppCompatActivity {

	/**
	 * Shared by all listeners and by onDestroy; a new tap replaces and releases whatever player
	 * was held before.
	 */
	private static MediaPlayer mMediaPlayer;

	static String title = null;
	static int resID_lay = 0;
	static int resID_1 =0;
	static int resID_2 =0;
	static int resID_3 =0;
	static int resID_4 =0;

	Array dataArr = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		String data_lay = getIntent().getStringExtra("mykey_lay");
		String data1 = getIntent().getStringExtra("mykey1");
		String data2 = getIntent().getStringExtra("mykey2");
		String data3 = getIntent().getStringExtra("mykey3");
		String data4 = getIntent().getStringExtra("mykey4");

		title = getIntent().getStringExtra("mykey_title");

		// Resolve the row layout and string arrays by the names passed in the intent
		resID_lay = getApplicationContext().getResources().getIdentifier(data_lay, "layout", getApplicationContext().getPackageName());
		// A name that matches no resource of the given type yields 0, and later inflate or
		// getStringArray calls on that id throw Resources.NotFoundException.
		resID_1 = getApplicationContext().getResources().getIdentifier(data1, "array", getApplicationContext().getPackageName());
		resID_2 = getApplicationContext().getResources().getIdentifier(data2, "array", getApplicationContext().getPackageName());
		resID_3 = getApplicationContext().getResources().getIdentifier(data3, "array", getApplicationContext().getPackageName());
		resID_4 = getApplicationContext().getResources().getIdentifier(data4, "array", getApplicationContext().getPackageName());



		// A fragment restored after recreation already sits in R.id.container; adding only when it
		// is empty avoids a second list on top.
		if (getFragmentManager().findFragmentById(R.id.container) == null) {

			ArrayListFragment2 list2 = new ArrayListFragment2();
			getFragmentManager().beginTransaction().add(R.id.container, list2).commit();
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (mMediaPlayer != null) {
			mMediaPlayer.release();
			// Clearing the field stops a later release call from reaching an already released
			// player.
			mMediaPlayer = null;
		}

	}

	/**
	 * A list fragment showing the string array selected by the hosting {@link TestingCustomListViewDynamic}.
	 */
	public static class ArrayListFragment2 extends ListFragment {

		Context myContext;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			getListView().setDivider(null);
			getListView().setDividerHeight(0);

			getActivity().setTitle(title);		

			// The list length equals the resID_1 array's length, which keeps every position used
			// in getView inside that array. The base constructor's two int ids do not decide the
			// rows, because getView inflates resID_lay on its own.
			setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1,
					android.R.layout.simple_list_item_1,
					getResources().getStringArray(resID_1)));
		}



		private class MyArrayAdapter extends ArrayAdapter<String> {

			public MyArrayAdapter(Context context, int resource,
					int textViewResourceId, String[] strings) {
				super(context, resource, textViewResourceId, strings);
				// Saved into the fragment's field so the click listener can resolve raw resources
				// against it.
				myContext = context;
			}

			@Override
			public boolean areAllItemsEnabled() {
				return false;
			}

			@Override
			public boolean isEnabled(int position) {
				// With every position disabled, rows cannot be selected or clicked as list items,
				// while the image listener still receives taps.
				return false;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {

				// Only a new row is inflated, without a parent, so the root's layout params from
				// the layout file are not applied; a recycled view is reused unchanged.
				if(convertView==null){
					LayoutInflater mInflater = LayoutInflater.from(getContext());
					convertView = mInflater.inflate(resID_lay, null, false);
				}

				Typeface Manglish_Font = null;
				try {
					// On failure the font stays null and setTypeface(null) uses the default
					// typeface.
					Manglish_Font = Typeface.createFromAsset(getActivity().getAssets(),"WININNWA.TTF");
				} catch (Exception e) {
					e.printStackTrace();
				}

				String[] sound = getResources().getStringArray(resID_1);
				// This local array hides the static title field for the rest of getView.
				String[] title = getResources().getStringArray(resID_2);
				String[] sym_name = getResources().getStringArray(resID_3);
				String[] imageTag = getResources().getStringArray(resID_4);

				ImageView iv = (ImageView)convertView.findViewById(R.id.imageView1);
				TextView tv1 = (TextView)convertView.findViewById(R.id.textView1);
				tv1.setTypeface(Manglish_Font);

				if(sound[position].equals("1")){
				}
				// The text shown is the resID_1 entry at this position, e.g. position 0 shows the
				// array's first string.
				tv1.setText(sound[position]);

				// Each bind installs a new listener, so a recycled image always holds the position
				// currently displayed.
				iv.setOnClickListener(new DynamicOnClickListener(position));

				return convertView;
			}

			public class DynamicOnClickListener implements View.OnClickListener{
				int position;

				public DynamicOnClickListener(int pos){
					this.position = pos;
				}

				public int getPosition(){
					return this.position;
				}

				@Override
				public void onClick(View v) {

					// findViewById starts with the view itself, so for the clicked image whose id
					// is imageView1 this returns v.
					ImageView iv = (ImageView)v.findViewById(R.id.imageView1);

					Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();

					// The image tag names the raw sound resource to play
					int resID=myContext.getResources().getIdentifier(""+iv.getTag().toString(), "raw", myContext.getPackageName());
					// The old player is released before a new one is created, so overlapping taps
					// never play two sounds at once.
					if (mMediaPlayer != null) {
						mMediaPlayer.release();
					}
					// create hands back a prepared player, letting start run right away.
					mMediaPlayer = MediaPlayer.create(v.getContext(), resID);
					mMediaPlayer.start();
				}

			}

		}
	}
}
