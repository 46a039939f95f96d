/*
 * Beyond the timed hand-off, the class holds helpers that store and read two strings in a private
 * preferences file named after the class. Another helper reads a whole text file from internal
 * storage. An AsyncTask checks reachability with an HTTP request, then either opens
 * WM_StateDivisionActivity or shows a notice dialog. The task's progress dialog lives in an outer
 * field that its pre- and post-execute steps share.
 */
package com.welvodor.weathermyanmar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.http.util.EncodingUtils;

/**
 * Shows the app version, then moves to WM_MainActivity after a fixed delay.
 */
public class SplashActivity extends Activity {

	InternetAsyncTaskRunner runner;
	ProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_main);

		// version info
		Context context = getApplicationContext();
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();
		// Displayed when the package lookup fails; the NameNotFoundException is only printed.
		String myVersionName = "not available"; // initialize String
		try {
			myVersionName = pm.getPackageInfo(packageName, 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		TextView tv_versionName = (TextView) findViewById(R.id.txt_version);
		tv_versionName.setText("v " + myVersionName); // display the version name

		// Any exception in this thread, including an interrupt during the sleep, lands in the
		// empty catch, and then no activity is started.
		Thread background = new Thread() {
			public void run() {

				try {
					// Thread will sleep for 3 seconds
					sleep(3 * 1000);

					Intent i = new Intent(getBaseContext(),
							WM_MainActivity.class);
					startActivity(i);
					finish();

				} catch (Exception e) {

				}
			}
		};

		// start thread
		background.start();
	}

	private void storeRegistrationId(Context context, String CARD_SERIAL_NO,
			String MAC_ADDRESS) {
		// Storing and reading both use the private preferences file named "SplashActivity", the
		// simple name of this class.
		final SharedPreferences prefs = getSharedPreferences(
				SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("CARD_SERIAL_NO", CARD_SERIAL_NO);
		editor.putString("MAC_ADDRESS", MAC_ADDRESS);

		// commit writes synchronously and blocks until the values are on disk.
		editor.commit();
	}

	private String getRegistrationId(Context context, String WHAT) {
		String registrationId;
		final SharedPreferences prefs = getSharedPreferences(
				SplashActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		// Any WHAT other than "CARD_SERIAL_NO" reads MAC_ADDRESS; a missing key yields an empty
		// string.
		if (TextUtils.equals(WHAT, "CARD_SERIAL_NO")) {
			registrationId = prefs.getString("CARD_SERIAL_NO", "");
		} else {
			registrationId = prefs.getString("MAC_ADDRESS", "");
		}

		if (registrationId.isEmpty()) {
			return "";
		}

		return registrationId;
	}

	public String readFile() {
		String res = "";

		try (FileInputStream fileread = openFileInput(
					"eBusinessITSolutions.txt")) {
			// The buffer is sized from available() and filled by a single read. On any error,
			// including a missing file, res keeps its empty initial value.
			int lenght = fileread.available();

			byte[] buffer = new byte[lenght];
			fileread.read(buffer);
			res = EncodingUtils.getString(buffer, "UTF-8");

		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	public class InternetAsyncTaskRunner extends
			AsyncTask<String, String, String> {

		/**
		 * Stays NOTOK when there is no active network or it is not connected; only a 200 reply
		 * sets OK.
		 */
		String conStat = "NOTOK";
		Context innerContext;

		public InternetAsyncTaskRunner(Context tempCox) {
			innerContext = tempCox;
		}

		@Override
		public String doInBackground(String... params) {
			ConnectivityManager cm = (ConnectivityManager) innerContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

			if (activeNetwork != null) {
				if (activeNetwork.isConnected()) {
					URL url;
					try {
						url = new URL("http://www.weather-app.example/");
						HttpURLConnection urlc = (HttpURLConnection) url
								.openConnection();
						urlc.setRequestProperty("User-Agent", "test");
						urlc.setRequestProperty("Connection", "close");
						// Only the connection attempt is limited, to 5000 ms; no read timeout is
						// set.
						urlc.setConnectTimeout(5000);
						urlc.connect();
						// HttpURLConnection caches the response code, so the second call below
						// does not send another request.
						urlc.getResponseCode();

						if (urlc.getResponseCode() == 200) {
							conStat = "OK";
						} else {
							conStat = "NOTOK";
						}
						urlc.disconnect();
					} catch (IOException e) {
						Log.i("warning", "Error checking internet connection",
								e);
						conStat = "NOTOK";
					}
				}
			}

			return conStat;
		}

		@Override
		protected void onPostExecute(String result) {
			// Relies on onPreExecute having created the dialog; both steps run on the main thread.
			dialog.cancel();

			if (TextUtils.equals(result, "OK")) {
				Intent i = new Intent(getBaseContext(),
						WM_StateDivisionActivity.class);
				startActivity(i);
				finish();
			} else {

				// The positive case opens InformationForm, but the dialog below sets only a
				// negative button, labelled OK, and pressing it finishes this activity.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							Intent intent = new Intent();
							intent.setClass(innerContext,
									InformationForm.class);
							startActivity(intent);
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							finish();
							break;

						default:
							break;
						}
					}
				};

				AlertDialog dialog1 = new AlertDialog.Builder(innerContext)
						.setTitle("Info!!")
						.setIcon(R.drawable.main_bullet)
						.setMessage("Hello world")
						.setNegativeButton("OK", dialogClickListener).show();

				// The message view exists only after show(), so the placeholder text is replaced
				// here with the network string resource, shown in a font from assets.
				TextView textView = (TextView) dialog1
						.findViewById(android.R.id.message);
				textView.setText(R.string.network_message);
				textView.setTextSize(15);

				Typeface face=Typeface.createFromAsset(innerContext.getAssets(),"ZAWGYI-ONE-20051130.TTF");
				textView.setTypeface(face);
				
				dialog1.show();
			}

		}

		@Override
		protected void onPreExecute() {
			// Cancelable, so Back dismisses the spinner but does not stop the task.
			dialog = new ProgressDialog(innerContext);
			dialog.setMessage("Please wait while checking ...");
			dialog.setIndeterminate(true);
			dialog.setCancelable(true);
			dialog.show();
		}

	}

}
