/*
 * Turns string names from the launching intent into resource ids, one row layout and four string
 * arrays, and shows a list built from the first array. The ids and the title are kept in static
 * fields because the nested static list fragment reads them, so onCreate must set them before the
 * fragment's onActivityCreated runs. Each row shows its string in a font loaded from assets.
 * Tapping a row's image plays the raw sound named by that image's tag through one static
 * MediaPlayer, which the activity releases in onDestroy.
 */
package com.welvodor.weathermyanmar;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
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

public class SpeakingBurmeseDynamicActivity extends AppCompatActivity {
	/**
	 * Static so that the click listener inside the nested fragment and the activity's onDestroy
	 * reach the same player; at most one player is held at a time.
	 */
	private static MediaPlayer mMediaPlayer;
	
	/**
	 * Static state written by onCreate and read by the fragment and adapter; opening another
	 * instance of this activity overwrites these values for both instances.
	 */
	static String title = null;
	static int resID_lay = 0;
	static int resID_1 = 0;
	static int resID_2 = 0;
	static int resID_3 = 0;
	static int resID_4 = 0;
	Array dataArr = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dynamice_activity_main);

		Intent intent = getIntent(); // gets the previously created intent
		String data_lay = intent.getStringExtra("mykey_lay");
		String data1 = intent.getStringExtra("mykey1");
		String data2 = intent.getStringExtra("mykey2");
		String data3 = intent.getStringExtra("mykey3");
		String data4 = intent.getStringExtra("mykey4");
		title = intent.getStringExtra("mykey_title");
		
		// getIdentifier returns 0 when no resource of that name and type exists. A 0 array id
		// later makes getStringArray throw Resources.NotFoundException.
		resID_lay = getApplicationContext().getResources().getIdentifier(data_lay, "layout", getApplicationContext().getPackageName());
		resID_1 = getApplicationContext().getResources().getIdentifier(data1, "array", getApplicationContext().getPackageName());
		resID_2 = getApplicationContext().getResources().getIdentifier(data2, "array", getApplicationContext().getPackageName());
		resID_3 = getApplicationContext().getResources().getIdentifier(data3, "array", getApplicationContext().getPackageName());
		resID_4 = getApplicationContext().getResources().getIdentifier(data4, "array", getApplicationContext().getPackageName());
		
		// After recreation the fragment manager restores the existing list fragment, so a new one
		// is added only on first creation; without this check two lists would stack in the
		// container.
		if (getFragmentManager().findFragmentById(R.id.container) == null) {
			ArrayListFragment2 list2 = new ArrayListFragment2();
			getFragmentManager().beginTransaction().add(R.id.container, list2)
					.commit();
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
		
		if(mMediaPlayer != null){
			mMediaPlayer.release();
			mMediaPlayer = null;
		}
	}

	public static class ArrayListFragment2 extends ListFragment {
		
		Context myContext;

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			getListView().setDivider(null);
			getListView().setDividerHeight(0);
			getActivity().setTitle(title);
			// The adapter's item count is the length of the array named by mykey1. getView below
			// inflates the row layout named by mykey_lay.
			setListAdapter (new MyArrayAdapter(getActivity(), R.id.textview1, android.R.layout.simple_list_item_1, getResources().getStringArray(resID_1)));
		}
		
		private class MyArrayAdapter extends ArrayAdapter<String> {

			public MyArrayAdapter(Context context, int resource,
					int textViewResourceId, String[] strings) {
				super(context, resource, textViewResourceId, strings);
				myContext = context;
			}

			/**
			 * Together with isEnabled returning false for every position, this stops rows from
			 * being selected or clicked. The only tap handling is the image listener set in
			 * getView.
			 */
			public boolean areAllItemsEnabled()
		    {
		        return false;
		    }

		    public boolean isEnabled(int position)
		    {
		        return false;
		    }
			

			public View getView(int position, View convertView, ViewGroup parent) {
	            // A recycled view is reused as is. Only a null convertView inflates the layout,
	            // and it is inflated without attaching it to a parent.
	            if (convertView == null) {
	                LayoutInflater inflater = LayoutInflater.from(getContext());
	                convertView = inflater.inflate(resID_lay, null, false);
	            }
	            
	            Typeface typeFace = null;
				try{
					// The font is loaded again on every bind. If the asset fails to load, the
					// error is printed and typeFace stays null, so the text uses the default
					// typeface.
					typeFace = Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
				} catch (Exception e) {
					e.printStackTrace();
				}
	            
	            final String[] arry_1, arry_2, arry_3, arry_4;
	            
				arry_1 = getResources().getStringArray(resID_1);
				arry_2 = getResources().getStringArray(resID_2);
				arry_3 = getResources().getStringArray(resID_3);
				arry_4 = getResources().getStringArray(resID_4);
	            
	            ImageView iv = (ImageView) convertView.findViewById(R.id.imageView1);
	            TextView tv1 = (TextView) convertView.findViewById(R.id.textView1);
	            
	            tv1.setTypeface(typeFace);
	            
	            if(arry_1[position].equals("1")){
	            	
	            }else{
	            	
	            }
	            
	            tv1.setText(arry_1[position]);
	            
	            
	            // A new listener is set on every bind so that a recycled row's image plays the
	            // sound for its current position, not an earlier one.
	            iv.setOnClickListener(new DynamicOnClickListener(position));
	            
	            return convertView;
	        }
			
			public class DynamicOnClickListener implements View.OnClickListener {
				
				private int position;
				
				public DynamicOnClickListener(int Counter){ 
					position = Counter;
				}
				
				public int getPosition(){
					return position;
				}
				
				@Override
				public void onClick(View v) {
					int res = 0;
					
					// v is the clicked image itself; View.findViewById returns the view when its
					// own id matches, so iv is v.
					ImageView iv = (ImageView) v.findViewById(R.id.imageView1);
					
					Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();
					
					// the image's tag names the raw sound resource to play
					res = myContext.getResources().getIdentifier(iv.getTag().toString(), "raw", myContext.getPackageName());
					
					// Each click releases the previous player before creating a new one. The
					// newest one is released in onDestroy.
					if (mMediaPlayer != null) {
						mMediaPlayer.release();
					}
					// MediaPlayer.create prepares the player synchronously and returns null on
					// failure, for example when res is 0; start would then throw.
					mMediaPlayer = MediaPlayer.create(v.getContext(), res);
					mMediaPlayer.start();
				}
			}
		}
	}
}
