/*
 * Registration screen that collects name, phone and email, appends device identifiers and build
 * details into one pipe-separated record, encrypts it, and sends it. The "SMSorInternet" intent
 * extra chooses the route. onCreate picks the button art from that extra. onClick validates the
 * fields, builds the record, and either sends an SMS or starts AsyncTaskRunner. That task calls
 * the web service between managed dialog 1 (progress) and dialog 2 (Ok).
 */
package com.welvodor.weathermyanmar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.apache.http.util.EncodingUtils;

public class RegistrationForm extends AppCompatActivity implements View.OnClickListener {

	private TextView textView;
	/**
	 * Encrypted registration record written by onClick and read by AsyncTaskRunner on its
	 * background thread; it stays null if encryption throws on the first attempt.
	 */
	String EncryptedWlan = null;
	ImageButton tempB = null;
    /**
     * Set by onCreateDialog(1) and cancelled in onPostExecute, so that dialog must have been
     * created before the task finishes.
     */
    ProgressDialog dialog;

	/**
	 * "SMS" sends by text and "Internet" by web service; any other value shows the internet button
	 * art but onClick sends nothing.
	 */
	String ReceivedValue = null;

	 private static Typeface typeFace;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registeration_form);

        Intent intent = getIntent();
        ReceivedValue = intent.getStringExtra("SMSorInternet");

		tempB = (ImageButton)findViewById(R.id.button1);
		tempB.setOnClickListener(this);


        if( TextUtils.equals(ReceivedValue,"SMS") ) {
            tempB.setBackgroundResource(R.drawable.reg_via_sms);
        }else{
            tempB.setBackgroundResource(R.drawable.reg_via_internet);
        }

	}

	 /**
	  * Ids 1 and 2 are requested through showDialog by AsyncTaskRunner. The Activity creates each
	  * managed dialog once and reuses it on later showDialog calls. Dialog 2 has only an Ok button
	  * that dismisses it.
	  */
	 @Override
	  protected Dialog onCreateDialog(int id) {
	    switch (id) {
	    case 1:
	      dialog = new ProgressDialog(this);
	      dialog.setTitle("Submitting");
	      dialog.setMessage("Please wait while submitting...");
	      dialog.setIndeterminate(true);
	      dialog.setCancelable(true);
	      return dialog;
	    case 2:
	      return new AlertDialog.Builder(this).setPositiveButton("Ok",
	          new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int whichButton) {

	            }
	          }).create();

	    default:
	      return null;
	    }
	  }


	/**
	 * Opens or creates the named file in app-private storage, replacing existing contents because
	 * MODE_PRIVATE does not append.
	 */
	public FileOutputStream getFileStream(String fileName) throws FileNotFoundException {

    return openFileOutput(fileName, Context.MODE_PRIVATE);
}

	    /**
	     * Reads all of "test.txt", sizing the buffer from available() and decoding as UTF-8. A
	     * missing file or any read error returns "".
	     */
	    public String readFile(){
		    try (FileInputStream fis = openFileInput("test.txt")) {
		        int size = fis.available();     
		        byte[] buffer = new byte[size];
		        fis.read(buffer);
		        String readStr = EncodingUtils.getString(buffer, "UTF-8");

		        return readStr;
		    }catch (Exception e){
		        e.printStackTrace();
		        return "";
		    }
		}

	/**
	 * Loads the font into the shared static field once. A failure leaves it null, so a later call
	 * tries again.
	 */
	public static void initTypeFace(Context context) {
		
		if (typeFace == null) {
			try {
				typeFace =  Typeface.createFromAsset(
						context.getAssets(), "A_TYPE.TTF");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * All three fields are checked before deciding, so several "Enter ..." toasts can appear at
	 * once and nothing is sent until every field is filled.
	 */
	@Override
	public void onClick(View view) {
		boolean vStatus = true;
		String TempData;
		EditText editTextName = (EditText)findViewById(R.id.editText_name);
		String NameRegForm = editTextName.getText().toString();
		if(NameRegForm.equals("")){
			Toast.makeText(this,"Enter Name!",Toast.LENGTH_SHORT).show();
			vStatus = false;
		}
		
		EditText editTextPhone = (EditText)findViewById(R.id.editText_phone);
		String PhoneRegForm = editTextPhone.getText().toString();
		if(PhoneRegForm.equals("")){
			Toast.makeText(this,"Enter Phone Number!",Toast.LENGTH_SHORT).show();
			vStatus = false;
		}
		
		EditText editTextEmail = (EditText)findViewById(R.id.editText_email);
		String EmailRegForm = editTextEmail.getText().toString();
		if(EmailRegForm.equals("")){
			Toast.makeText(this,"Enter Email Address!",Toast.LENGTH_SHORT).show();
			vStatus = false;
		}
		
		if(vStatus == true)
		{

             // The record starts with a fixed tag, followed by "|Label:value" pairs in fixed
             // order, such as "|Name:A|Phone No:1|Email:b|Mac No:...".
             TempData = "android@2014exampleco";

             TempData = TempData +
                   "|Name:" + NameRegForm +
                   "|Phone No:" + PhoneRegForm +
    			   "|Email:" + EmailRegForm;

			WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	  	    WifiInfo info = manager.getConnectionInfo();
    	    String macAddress = info.getMacAddress();
       	    TempData =  TempData + "|Mac No:" + macAddress;

       	    TelephonyManager telephonyManager = (TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
    	    String imeiNumber = telephonyManager.getDeviceId();
    	    TempData = TempData + "|IME No:" + imeiNumber;

    	    String android_id = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
    	    TempData = TempData + "|Android Id:" + android_id;

    	    TelephonyManager tMgr =(TelephonyManager)this.getSystemService(Context.TELEPHONY_SERVICE);
    	    // The "Phone No" label appears twice: first the number typed by the user, then the SIM
    	    // line number reported by the device.
    	    String PhoneNumber = tMgr.getLine1Number();
    	    TempData = TempData + "|Phone No:" + PhoneNumber;

    	    String ManufacturerName = Build.BRAND;
    	    String DeviceModel = Build.MODEL;
    	    String AndroidVersion = Build.VERSION.RELEASE;

    	    TempData = TempData + "|Brand:" + ManufacturerName
    	    					+ "|Model:" + DeviceModel
    	    					+ "|Android Version:" + AndroidVersion;


			// If encryption throws, EncryptedWlan keeps its previous value and that is what gets
			// sent.
			try {
				EncryptedWlan = new EncryptDecrypt().Encrypt(TempData,"REG_KEY_PLACEHOLDER");

			} catch (Exception e) {
				e.printStackTrace();
			}

			String serviceNumber = "09000000000";

			if( TextUtils.equals(ReceivedValue, "SMS") ) {
				try {
					SmsManager smsManager = SmsManager.getDefault();
					smsManager.sendTextMessage(serviceNumber, null, EncryptedWlan, null, null);

				} catch (Exception e) {
					// An SMS failure is shown as a long toast with the exception message.
					Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
				}
			}

			// The Internet route reads EncryptedWlan from the field, so it sends whatever onClick
			// stored there just before.
			if( TextUtils.equals(ReceivedValue, "Internet") ) {
				AsyncTaskRunner tmpAsyncTaskRunner =  new AsyncTaskRunner();
				tmpAsyncTaskRunner.execute();
			}

		}
		
	}


    /**
     * onPreExecute shows progress dialog 1 on the UI thread. doInBackground sends the encrypted
     * record to the "Register" web method off the UI thread. onPostExecute cancels the progress
     * dialog and shows dialog 2.
     */
    class AsyncTaskRunner extends AsyncTask<String, String, String>
    {
        private String resp;

        @Override
        protected String doInBackground(String... urls)
        {
            resp = new WebserviceCall().getConvertedWeight("Register",EncryptedWlan);
            return resp;
        }


        @Override
        protected void onPostExecute(String result)
        {
            dialog.cancel();
            showDialog(2);
        }


        @Override
        protected void onPreExecute()
        {
            showDialog(1);
        }
    }

/**
 * Inflates fragment_main and holds no other logic.
 */
public static class PlaceholderFragment extends Fragment {

	public PlaceholderFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_main, container,
				false);
		return rootView;
	}
}

}
