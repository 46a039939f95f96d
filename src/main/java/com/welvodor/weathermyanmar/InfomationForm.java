/*
 * Runs a start screen whose three image buttons each open another activity, and loads a font into
 * a static field. A nested AsyncTask calls a web service with a "Register" action, showing dialog
 * 1 while it runs and dialog 2 when it ends. onCreateDialog builds both dialogs and stores the
 * progress dialog in the dialog field so the task can cancel it. The class also reads and writes
 * small files in app-private storage.
 */
package com.welvodor.weathermyanmar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class InfomationForm extends AppCompatActivity {

	private TextView textView;
	/**
	 * Static, so a font loaded here or by initTypeFace is shared by every instance of this
	 * activity.
	 */
	private static Typeface typeFace = null;

	String EncryptedWlan = null;

	ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_form);
	
		
		//Button registration Code
				ImageButton btn_enter_code = (ImageButton) findViewById(R.id.btn_enter_code);
				btn_enter_code.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(getBaseContext(), EnterRegCode.class);
								startActivity(intent);
							}
				});
			
		//Button More Apps
		ImageButton btn_more_apps = (ImageButton) findViewById(R.id.btn_more_apps);
		btn_more_apps.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent(getBaseContext(), AdvertiseSplash.class);
						startActivity(intent);
					}
		});
		
		//Button About Us
				ImageButton btn_about_us = (ImageButton) findViewById(R.id.btn_about_us);
				btn_about_us.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								Intent intent = new Intent(getBaseContext(), AboutUs.class);
								startActivity(intent);
							}
				});
	
		
		try {
			typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/** Create a class to call webservice **/
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		@Override
		protected String doInBackground(String... params) {

			WebserviceCall webservice = new WebserviceCall();
			String aResponse = webservice.getConvertedWeight("Register", EncryptedWlan);
			resp=aResponse;
			return resp;
		}

		@Override
		protected void onPostExecute(String result) {

			// dialog was set by onCreateDialog(1) when onPreExecute showed it, so onPreExecute
			// must have run first. Cancelling it before showDialog(2) swaps the progress box for
			// the finish prompt.
			dialog.cancel();
			showDialog(2);

		}

		@Override
		protected void onPreExecute() {

			showDialog(1);
		}

	}
	
	/*Create Dialog Box*/
		@Override
		  protected Dialog onCreateDialog(int id) {
		    Dialog dialog1 = null;

		    switch(id) {
		    case 1:		   
		    	// The activity caches dialogs by id, so this case runs only the first time dialog
		    	// 1 is shown, and the field keeps pointing to that same instance afterwards.
		    	dialog = new ProgressDialog(this);
		    	dialog.setTitle("Submitting");
		    	dialog.setMessage("Please wait while submitting...");
		    	dialog.setIndeterminate(true);
				dialog.setCancelable(true);
				dialog1 = dialog;
			    break;
		    case 2:
		      // Offers to uninstall the app once the submission has finished
		      dialog1 = new AlertDialog.Builder(this)
			   .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int whichButton){	        	
		        	
		        	Intent intent = new Intent(Intent.ACTION_DELETE);
        		    // "package:" plus this app's own package name makes the system delete prompt
        		    // target this app.
        		    intent.setData(Uri.parse("package:" + getApplicationContext().getPackageName()));
        		    startActivity(intent); 
		        }
			    }).create();
		      break;
		   }

		return dialog1;
	}
		
		// Return the File Output Stream
		public FileOutputStream getFileStream(String filePath)
				throws FileNotFoundException {

			// MODE_PRIVATE replaces any existing file of that name and keeps it readable only by
			// this app.
			FileOutputStream fileStream = this.openFileOutput(filePath,
					MODE_PRIVATE);
			return fileStream;
		}
				
		public String readFile() {
			String res = "";
			// Reads all of test.txt into one buffer sized by available() and decodes it as UTF-8.
			// If the file is missing or reading fails, the empty string set above is returned.
			try (FileInputStream fileread = openFileInput("test.txt")) {
				
				int lenght = fileread.available();
				byte[] buffer = new byte[lenght];
				fileread.read(buffer);
				res = EncodingUtils.getString(buffer, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		}
		
		public static void initTypeFace(Context context) {
			
			// Loads A_TYPE.TTF only when no font is set yet, so after onCreate has loaded the
			// Zawgyi font this call changes nothing.
			if (typeFace == null) {
				try {
					typeFace = Typeface.createFromAsset(context.getAssets(),
							"A_TYPE.TTF");
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		}

	
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}
		
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Inflated with attachToRoot false because the fragment manager adds the returned view
			// to the container itself.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			
			return rootView;
		}
	}

}
