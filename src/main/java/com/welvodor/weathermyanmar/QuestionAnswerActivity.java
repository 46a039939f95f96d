/*
 * Lists one question per block and opens the detail screen for the one tapped. onCreate fills five
 * static parallel lists from tbl_Qa before adding ArrayListFragment, which reads those static
 * lists for both its rows and its click extras. Tapping a row sends that index of every list to
 * Unit_1. The class also keeps two registration ids in its own preference file, the first one tied
 * to the app's versionCode. An inner AsyncTask gathers device details, encrypts them and sends
 * them to a web service, showing dialog 1 before and dialog 2 after.
 */
package com.welvodor.weathermyanmar;

import android.app.ListFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;
import java.util.ArrayList;

public class QuestionAnswerActivity extends AppCompatActivity {

	private CustomAdapter adapter;
	/**
	 * These lists are static so the nested static fragment can read them. Each onCreate replaces
	 * them, and their index i always refers to the same cursor row.
	 */
	static ArrayList<String> serialnoItems;
	static ArrayList<String> ExtraItems;
	static ArrayList<String> QuestionItems;
	static ArrayList<String> AnswerItems;
	static ArrayList<String> SectionsItems;
	static SharedPreferences prefs;
	static Typeface typeFace = null;
	 ShareExternalServer appUtil;
	 
	 String regId;
	 String regId2;
	 AsyncTask<Void, Void, String> shareRegidTask;
	 
	 AsyncTask<Void, Void, String> registerBackGround;
	 GoogleCloudMessaging gcm;
	 public static final String REG_ID = "regId";
	 private static final String APP_VERSION = "appVersion";
	/**
	 * The setup order matters: preferences, font and action bar first, then the database read into
	 * the static lists, and the list fragment only after those lists are filled.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);
		
		// The preference file is named after this class. The registration helpers below read and
		// write the same file.
		prefs = getSharedPreferences( QuestionAnswerActivity.class.getSimpleName(),
		Context.MODE_PRIVATE);
		
		try {
			 typeFace =  Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		SetActionBar("Question & Answer");
		
		ExtraItems = new ArrayList<String>();
		AnswerItems = new ArrayList<String>();
		serialnoItems = new ArrayList<String>();
		QuestionItems = new ArrayList<String>();
		SectionsItems = new ArrayList<String>();
		
		new DataBaseHelper(getApplicationContext());
		final DataBaseHelper myDbHelper = (new DataBaseHelper(getApplicationContext()));
		
		 try {

				 // createDataBase must succeed before openDataBase. An IOException ends the
				 // activity's setup with an Error.
				 myDbHelper.createDataBase();
				 
		 	}catch (IOException ioe) 
			 	{
		 		throw new Error("Unable to create database");
			 	}
		 
		 
		 
			try {
				myDbHelper.openDataBase();
				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				 // GROUP BY BlockCode keeps one row per block, and SQLite picks which row of the
				 // group supplies the other columns. Column 0 goes to serialnoItems, which the
				 // click handler later sends as BlockCodeNumber.
				 Cursor c = db.rawQuery("select * from tbl_Qa Where Question != \"\" Group by BlockCode",null);
				 while (c.moveToNext()) {
					 serialnoItems.add(c.getString(0));
						QuestionItems.add(c.getString(1));
						ExtraItems.add(c.getString(2));
						AnswerItems.add(c.getString(3));
						SectionsItems.add(c.getString(4));
						
						
				 }
				 c.close();
				 db.close();
			}
			catch(SQLException sqle){
				throw sqle;
			} catch (java.sql.SQLException e) {
				e.printStackTrace();
			}
		
		
		// After recreation the fragment manager restores the existing list, so a new one is added
		// only when the container is empty.
		if(getFragmentManager().findFragmentById(R.id.container) == null) {
			ArrayListFragment list2 = new ArrayListFragment();
		    getFragmentManager().beginTransaction().add(R.id.container, list2).commit();
		}
	}

	
	 
	/**
	 * Stores the id together with the current versionCode, so getRegistrationId can reject it
	 * after an app update. commit writes synchronously.
	 */
	private void storeRegistrationId(Context context, String regId) {
		final SharedPreferences prefs = getSharedPreferences(
				QuestionAnswerActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		int appVersion = getAppVersion(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(REG_ID, regId);
		editor.putInt(APP_VERSION, appVersion);
		editor.commit();
}
	
	
    /**
     * Stores the second id under "REG_ID2" with no version, so it survives app updates.
     */
    private void storeRegistrationId2(Context context, String regId2) {
		final SharedPreferences prefs = getSharedPreferences(
				QuestionAnswerActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("REG_ID2", regId2);
		editor.commit();
    }
	
	
	
	/**
	 * Returns "" when no id is stored or when the stored version differs from the running one. For
	 * example, an id stored under versionCode 5 reads as "" once the app runs as 6. A missing
	 * version reads as Integer.MIN_VALUE.
	 */
	private String getRegistrationId(Context context) {
		final SharedPreferences prefs = getSharedPreferences(
				QuestionAnswerActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		String registrationId = prefs.getString(REG_ID, "");
		if (registrationId.isEmpty()) {
			return "";
		}
		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		int registeredVersion = prefs.getInt(APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		if (registeredVersion != currentVersion) {
			return "";
		}
		return registrationId;
	}
	
	
	private String getRegistrationId2(Context context) {
		final SharedPreferences prefs = getSharedPreferences(
				QuestionAnswerActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		String registrationId = prefs.getString("REG_ID2", "");
		if (registrationId.isEmpty()) {
			return "";
		}
		return registrationId;
	}
	
	
	
	/**
	 * The versionCode comes from the package manager's entry for this app. NameNotFoundException
	 * is rethrown as RuntimeException.
	 */
	private static int getAppVersion(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// should never happen
			Log.d("RegisterActivity",
					"I never expected this! Going down, going down!" + e);
			throw new RuntimeException(e);
		}
	}
	
	
	/**
	 * The menu depends on the USED_REG_NAME value in EnterRegCode's preference file: an empty
	 * value gives the main menu, and any value gives the after-registration menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		final SharedPreferences prefs = getSharedPreferences(
				EnterRegCode.class.getSimpleName(), Context.MODE_PRIVATE);
		String ValName = prefs.getString("USED_REG_NAME", "");
		
		if(TextUtils.equals(ValName, "")) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			
		}else {
			getMenuInflater().inflate(R.menu.after_reg_menu, menu);
		}
		
		return true;
	}

	/**
	 * Replaces the action bar title with the action_bar_2 view, styled in black with the Zawgyi
	 * font, or the default font if loading fails. getSupportActionBar() must be non-null, so the
	 * theme has to provide an action bar.
	 */
	public void SetActionBar(String title){

		Typeface ZawGyitypeFace = null;
		try {
			ZawGyitypeFace = Typeface.createFromAsset(this.getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = li.inflate(R.layout.action_bar_2, null);
		ActionBar.LayoutParams p = new ActionBar.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		((TextView)v.findViewById(R.id.title)).setText(title);
		((TextView)v.findViewById(R.id.title)).setTextColor(Color.BLACK);
		((TextView)v.findViewById(R.id.title)).setTypeface(ZawGyitypeFace);
		getSupportActionBar().setCustomView(v, p);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
	}
	
	/**
	 * This fragment is static and keeps no data of its own. It depends on the outer class's static
	 * lists having been filled before it is attached.
	 */
	public static class ArrayListFragment extends ListFragment {
		
		Context myContext;
	
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			
			// The adapter's item count comes from serialnoItems. Rows are drawn by the adapter's
			// getView from QuestionItems at the same index.
			setListAdapter(new MyArrayAdapter(getActivity(), R.id.textview1,
					android.R.layout.simple_list_item_1, QuestionAnswerActivity.serialnoItems));
		
		}
		

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			// The item is the serialnoItems entry at this position, so unit_no and BlockCodeNumber
			// carry the same value. unit_number_pos is fixed at "22".
			String item = (String) getListAdapter().getItem(position);
			
			Intent intent = new Intent();
			intent.putExtra("unit_number_pos",  "22");
			intent.putExtra("BlockCodeNumber",  serialnoItems.get(position));
			intent.putExtra("QUES", QuestionItems.get(position));
			intent.putExtra("ANS", AnswerItems.get(position));
			intent.putExtra("SEC", SectionsItems.get(position));
			intent.putExtra("EXTRA", ExtraItems.get(position));
			intent.putExtra("unit_no", item);
			intent.setClass(getActivity(), Unit_1.class);
			startActivity(intent);
		}
		
		private class MyArrayAdapter extends ArrayAdapter<String>
		{
			
			public MyArrayAdapter(Context context, int resource,
					int textViewResourceId, ArrayList<String> menuItems) {
				super(context, resource, textViewResourceId, menuItems);
				myContext=context;
			}

			
			
			 @Override
			 public View getView(int position, View convertview, ViewGroup group){
				 // A new row is inflated on every call. The left field shows a 1-based number, so
				 // position 0 shows "1", and the other field shows the question.
				 LayoutInflater inflater = (LayoutInflater) myContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		            View row=  inflater.inflate(R.layout.question_answer_layout, group, false);
		            TextView tv=(TextView)row.findViewById(R.id.tv_unitno);
		           TextView tv_English=(TextView)row.findViewById(R.id.tv_english);
		           tv_English.setText(String.valueOf(position+1));
		           tv.setText(QuestionItems.get(position));
		          tv.setTypeface(typeFace);
		            return row;
			}
		}
	}


	/**
	 * This is a non-static inner task, so doInBackground can use the activity's context and its
	 * regId field. onPreExecute shows dialog 1, and onPostExecute shows dialog 2.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		@Override
	     protected String doInBackground(String... params) {
    	     
    	     // The Wi-Fi MAC, device id, ANDROID_ID, line number and build fields are gathered on
    	     // the background thread for the payload below.
    	     WifiManager m_wm = (WifiManager)getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    	     String m_wlanMacAdd = m_wm.getConnectionInfo().getMacAddress();
    	     TelephonyManager telephonyManager = (TelephonyManager)QuestionAnswerActivity.this.getSystemService(Context.TELEPHONY_SERVICE);
			 String IMEI_Number = telephonyManager.getDeviceId();
			String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
			String MobileNumber; 
			String BrandName;
			String ModelNumber;
			String AndroidVersion;
			
			TelephonyManager tel_manager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			MobileNumber = tel_manager.getLine1Number();
			TelephonyManager tMgr =(TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			tMgr.getSimSerialNumber();
			
			   BrandName = Build.BRAND;
				 
				 
				 ModelNumber = Build.MODEL;
				 AndroidVersion = Build.VERSION.RELEASE;
	     
	     WebserviceCall com1 = new WebserviceCall();
	     
	     // Pipe-separated device details, encrypted before being sent to the service
	     String BeforeEncryptedValue = "YOUR_APP_TOKEN|App Name:"+getResources().getString(R.string.app_name)+"|Phone No:"+MobileNumber+"|Mac No:"+m_wlanMacAdd+"|GCM Id:"+ regId+"|IME No:"+IMEI_Number+"|Android Id:"+androidID+"|Brand Name:"+BrandName+"|Model No:"+ModelNumber+"|Android Version:"+AndroidVersion;
	     EncryptDecrypt myED = new EncryptDecrypt();
	     String AfterEncryptedValue = null ;
		try {
			// If encryption throws, AfterEncryptedValue stays null and the null is what gets sent.
			AfterEncryptedValue = myED.Encrypt(BeforeEncryptedValue,"YOUR_ENCRYPTION_KEY");
		} catch (Exception e) {
			e.printStackTrace();
		}
	     
	 	  // The web service's response becomes the task's result.
	 	  String aResponse = com1.getConvertedWeight("GCMIdRegister", AfterEncryptedValue);
	    	   return(aResponse);
	    	   
	     }


	     @Override
	     protected void onPostExecute(String result) {
	    	 // The result is not read here. Dialog 2 is shown whatever the service returned.
	    	 showDialog(2);
	     }



	     @Override
	     protected void onPreExecute() {
	    	 showDialog(1);
	     }

	}
}
