/*
 * Shows a three-stage unlock screen with registration, payment and full version stages. Each stage
 * is marked by a status image and a tick image, and the screen offers buttons that move the user
 * through the stages. The stage comes from the "EnterRegCode" SharedPreferences: a decrypted
 * USED_REG_ID equal to the reg code plus app_code means all stages are done; otherwise the RegDone
 * and Payment flags decide. The buttons run AsyncTasks that call web services. Their onPostExecute
 * rewrites the same views and writes flags back to the preferences. Views live in static fields so
 * the static tasks and static helpers can reach them, which means onCreate must bind them before
 * any task or CallUserLevelStatus runs.
 */
package com.welvodor.weathermyanmar;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.apache.http.util.EncodingUtils;

/**
 * Activity whose static view fields are shared with the nested static tasks and helpers, so only
 * one live instance is expected to own them at a time.
 */
public class InformationForm extends AppCompatActivity {
	/**
	 * Payload that AsyncTaskRunner sends to the "Register" web method; only that task reads it.
	 */
	String EncryptedWlan = null;
	/**
	 * Built by onCreateDialog for id 1 and cancelled by AsyncTaskRunner.onPostExecute.
	 */
	ProgressDialog dialog;
	/**
	 * Static so the static AsyncTask subclasses can update the stage images from onPostExecute
	 * without holding an activity reference.
	 */
	static ImageView iv_status_1; 
	static ImageView iv_status_2; 
	static ImageView iv_status_3; 
	static ImageView iv_tick_1; 
	static ImageView iv_tick_2; 
	static ImageView iv_tick_3; 
	static ImageView iv_reg_no; 
	static ImageButton btn_check2; 
	static LinearLayout myLinear_btn_check2;
	static LinearLayout myLinearLayout;
    /**
     * Set from an asset in onCreate, or lazily by initTypeFace. It stays null if loading fails,
     * and setTypeface(null) then uses the default font.
     */
    private static Typeface typeFace;
	/**
	 * Holds the most recent code-check task started by btn_check2.
	 */
	static CheckTextOnlineCodeRunner runner22;
	
	/**
	 * Counts taps on tv_ebz_team; the hidden check-button row is revealed once the count has
	 * reached 3.
	 */
	static Integer counterBtn = 0;
	static TextView tv_ebz_team, tv_App_Reg_No, tv_App_Price, tv_App_Desc;

	static TextView dear_cus_tohide;
	static ImageButton ib_payment, ib_registra, ib_fullversion;
	
	/**
	 * Shared spinner that each button handler rebuilds just before executing a task; the task's
	 * onPreExecute shows it and onPostExecute dismisses it, so it must be assigned before execute
	 * is called.
	 */
	static ProgressDialog mProgressDialog;
	
	/**
	 * Column 8 of each bookDetails row whose bookID is 1000; only the first entry is used.
	 */
	static ArrayList<String> PhonesArr = null;
	/**
	 * First entry of PhonesArr split on the divider text; the contact dialog reads indexes 0 and
	 * 1.
	 */
	static String[] PhonesArr2 = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_form);
		
		
		// Replaces the default action bar title with a custom left-aligned view that has black
		// text.
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View mCustomView = mInflater.inflate(R.layout.action_bar_2, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		((TextView) mCustomView.findViewById(R.id.title)).setText("Learn Kr. Songs");
		((TextView) mCustomView.findViewById(R.id.title)).setTextColor(Color.BLACK);

		getSupportActionBar().setCustomView(mCustomView, layoutParams);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		
		
		// On failure typeFace keeps its previous value (null on a first run), and
		// setTypeface(null) then falls back to the default font.
		try {
			typeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		// These locals shadow the static fields of the same names; the static tv_App_Price and
		// tv_App_Desc are bound further down, before CallUserLevelStatus needs them.
		TextView tv_App_Title = (TextView) findViewById(R.id.tv_App_Title_2);
		TextView tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		TextView tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		tv_App_Title.setTypeface(typeFace);
		tv_App_Price.setTypeface(typeFace);
		tv_App_Desc.setTypeface(typeFace);
		
		
		// Kept invisible until CallUserLevelStatus or HideLayout fills in its text.
		dear_cus_tohide = (TextView) findViewById(R.id.textview_dear_cus);
		dear_cus_tohide.setVisibility(View.INVISIBLE);
		
		ib_registra = (ImageButton) findViewById(R.id.ib_registra);
		ib_payment = (ImageButton) findViewById(R.id.ib_payment);
		ib_fullversion = (ImageButton) findViewById(R.id.ib_fullversion);
		
		
		
		// Opens a chooser whose rows come from values while the choice is read from items; both
		// arrays share indexes, so row 0 is SMS, row 1 Internet and row 2 Copy Code.
		ib_registra.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				final CharSequence[] items = { "SMS", "Internet", "Copy Code" };
				final String[] values = new String[] { "1", "2", "3" };

				MySimpleArrayAdapter adapter = new MySimpleArrayAdapter(v.getContext(),  android.R.layout.simple_list_item_1, values);

				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
				final TextView myTitleView = new TextView(v.getContext());
				Typeface customFont = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
				myTitleView.setText(getResources().getString(R.string.title_info_3));
				myTitleView.setBackgroundColor(Color.DKGRAY);
				myTitleView.setPadding(10, 10, 10, 10);
				myTitleView.setGravity(Gravity.CENTER);
				myTitleView.setTextColor(Color.WHITE);
				myTitleView.setTextSize(20);
				myTitleView.setTypeface(customFont);
				builder.setCustomTitle(myTitleView);
				
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row index. For example, tapping the third row gives
						// which 2, which maps to "Copy Code", so neither test matches and the reg
						// code is shown in ShowMessageBox.
						String indexItem = items[which].toString();
						
						if (TextUtils.equals("SMS", indexItem)){
							// RegistrationForm is told which channel to use through the
							// "SMSorInternet" extra.
							Intent intent = new Intent(v.getContext(),RegistrationForm.class);
							intent.putExtra("SMSorInternet", "SMS");
							startActivity(intent);
						}
						else if (TextUtils.equals("Internet", indexItem)){
							Intent intent = new Intent(v.getContext(),RegistrationForm.class);
							intent.putExtra("SMSorInternet", "Internet");
							startActivity(intent);
						}
						else {
							ShowMessageBox(v.getContext(), new MyUtilities().getRegCode(v.getContext()));
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();

			}

			
		});
		
		// Payment check: asks for the registrar row with the highest R_Sale for this reg code and
		// app code, and runs the task in "CheckPayment" mode.
		ib_payment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v){
				
				// The dialog is created before the task because onPreExecute shows the static
				// mProgressDialog.
				mProgressDialog = new ProgressDialog(v.getContext());
				mProgressDialog.setMessage("Checking Payment ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);
				
				SharedPreferences prefs = getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
				String featuredCode = prefs.getString("FeaturedCode", null);
				String mystring = getApplicationContext().getString(R.string.general_app_code);
				
				// The query text is built from the reg code and general_app_code;
				// CheckOnlineCodeRunner2 later splits the reply on "SUCCESS" to get the two
				// selected fields.
				CheckOnlineCodeRunner2 runner2 = new CheckOnlineCodeRunner2(v.getContext(), "SELECT R.R_App_ID, R.R_Sale FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '" +  new MyUtilities().getRegCode(v.getContext())  +"' And R.R_App_Code = '" + mystring +"' Order by R.R_Sale DESC Limit 1", "Sell_Return_Code");
				runner2.execute("CheckPayment");
				
				
			}
		});
		
		
		// Full-version request: only rows with a nonzero R_Sale qualify, the earliest by sale date
		// is taken, and the task runs in "FullVersion" mode so the reply is turned into an unlock
		// code.
		ib_fullversion.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v){
				
				mProgressDialog = new ProgressDialog(v.getContext());
				mProgressDialog.setMessage("Changing to Full Version ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);
				
				SharedPreferences prefs = getSharedPreferences(
						"EnterRegCode", Context.MODE_PRIVATE);
				String featuredCode = prefs.getString("FeaturedCode", null);
				String mystring = getApplicationContext().getString(R.string.general_app_code);
				
				CheckOnlineCodeRunner2 runner2 = new CheckOnlineCodeRunner2(v.getContext(), "SELECT R.R_App_ID, A.App_Code_2 FROM tbl_registrar R Join tbl_apps A On R.R_App_Code = A.App_Code_1 WHERE R.R_App_ID = '" +  new MyUtilities().getRegCode(v.getContext())  +"' And R.R_App_Code = '" + mystring +"' And R.R_Sale != 0 Order by R.R_Sale_Date Limit 1", "Sell_Return_Code");
				runner2.execute("FullVersion");
						
			}
		});
		
		iv_status_1 = (ImageView) findViewById(R.id.iv_status_1);
		iv_status_2 = (ImageView) findViewById(R.id.iv_status_2);
		iv_status_3 = (ImageView) findViewById(R.id.iv_status_3);
		iv_tick_1 = (ImageView) findViewById(R.id.iv_tick_1);
		iv_tick_2 = (ImageView) findViewById(R.id.iv_tick_2);
		iv_tick_3 = (ImageView) findViewById(R.id.iv_tick_3);
		iv_reg_no = (ImageView) findViewById(R.id.iv_reg_no);
		
		final ImageButton btn_enter_code = (ImageButton) findViewById(R.id.btn_enter_code);
		
		myLinearLayout = (LinearLayout) findViewById(R.id.myLinearLayout);
		
		myLinear_btn_check2 = (LinearLayout) findViewById(R.id.myLinear_btn_check2);
		// Collapses the check-button row to zero height by editing its existing params during
		// setup; tv_ebz_team taps replace these params later to show it.
		LayoutParams params22 = myLinear_btn_check2.getLayoutParams();
		params22.height = 0;
		

		// Initialize the view elements
		InformationForm.tv_App_Price = (TextView) findViewById(R.id.tv_App_Price);
		InformationForm.tv_App_Desc = (TextView) findViewById(R.id.tv_App_Desc);
		
		tv_ebz_team = (TextView) findViewById(R.id.tv_ebz_team);
		
		
		tv_App_Reg_No = (TextView) findViewById(R.id.tv_App_Reg_No);
		final TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

		// Shows the device's reg code; a long press on it or on iv_reg_no opens the copy/share
		// box.
		tv_App_Reg_No.setText(new MyUtilities().getRegCode(this));
		
		tv_App_Reg_No.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				ShowMessageBox(v.getContext(), new MyUtilities().getRegCode(v.getContext()));
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		
		iv_reg_no.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				ShowMessageBox(v.getContext(), new MyUtilities().getRegCode(v.getContext()));
				return false;
			}
		});

		btn_check2 = (ImageButton) findViewById(R.id.btn_check2);
		// Sends the app code and reg code joined by an underscore to the status service. For
		// example, app code A1 and reg code 123 are sent as A1_123 before encryption.
		btn_check2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {
				
				mProgressDialog = new ProgressDialog(v.getContext());
				mProgressDialog.setMessage("Checking your Payment status ... ");
				mProgressDialog.setIndeterminate(true);
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.setCancelable(false);
				
				SharedPreferences prefs = getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
				String featuredCode = prefs.getString("FeaturedCode", null);
				String mystring = getApplicationContext().getString(R.string.general_app_code);
				
				// The "0" passed here is only what gets sent if encryption throws, because
				// doInBackground otherwise overwrites returnString.
				runner22 = new CheckTextOnlineCodeRunner(v.getContext(), "0");
				String myCodeToCheck = mystring + "_" + new MyUtilities().getRegCode(v.getContext());
				runner22.execute(myCodeToCheck);
			}
		});

		
		tv_ebz_team.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v){
				
				// Taps one to three only raise the counter to 3. On the fourth tap the row gets
				// full width and wrap-content height, the counter resets to 0 and then becomes 1,
				// so the row is re-applied every fourth tap after that.
				if (counterBtn >= 3){
					
				LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
    				  	   LayoutParams.FILL_PARENT,
    					   LayoutParams.WRAP_CONTENT);
				myLinear_btn_check2.setLayoutParams(params2);
				counterBtn = 0;
				}
				counterBtn++;
			}
		});
		
		// Runs only after every static view it touches has been bound above; onRestart calls it
		// again.
		CallUserLevelStatus();
		
		btn_enter_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						EnterRegCode.class);
				startActivity(intent);
			}
		});
		
		final ImageButton btn_more_apps = (ImageButton) findViewById(R.id.btn_more_apps);
		btn_more_apps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						AdvertiseSplash.class);
				startActivity(intent);
			}
		});
		
		final ImageButton btn_about_us = (ImageButton) findViewById(R.id.btn_about_us);
		btn_about_us.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(),
						AboutUs.class);
				startActivity(intent);
			}
		});
		
		
		
		// The table is created if missing so the query returns no rows instead of failing on a
		// fresh database.
		PhonesArr = new ArrayList<String>(); 
		SQLiteDatabase db = openOrCreateDatabase("LawsOfMyanmarDB", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS bookDetails(bookSysID VARCHAR,bookID INTEGER,bookTitle VARCHAR,authorName VARCHAR,Description VARCHAR,categoryID INTEGER,categoryName VARCHAR,PriceTag VARCHAR,PubDate VARCHAR,OtherValue VARCHAR);");
		Cursor c = db.rawQuery("SELECT * FROM bookDetails Where bookID = 1000", null);

		while (c.moveToNext())
		{
			// With the schema declared above, index 8 is the PubDate column, which here holds the
			// phone text.
			PhonesArr.add(c.getString(8));
		}
		c.close();
		db.close();
		
		
		final ImageButton btn_contact = (ImageButton) findViewById(R.id.btn_contact);
		
		// With no matching row, get(0) throws and the contact button is disabled, so the dialog
		// never reads PhonesArr2.
		try {
			PhonesArr2 = PhonesArr.get(0).toString().split("_PHONE_DIVIDER_");
		}catch(Exception e){
			btn_contact.setEnabled(false);
		}
		
		btn_contact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Rows 0 to 3 map to Call_1, Call_2, SMS_1 and SMS_2; the _1 actions use the
				// second split part and the _2 actions use the first.
				final CharSequence[] items = { "Call_1", "Call_2", "SMS_1", "SMS_2"};
				final String[] values = new String[] { "1", "2", "3", "4" };

				MySimpleArrayAdapter2 adapter = new MySimpleArrayAdapter2(v.getContext(), android.R.layout.simple_list_item_1, values);

				AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
				final TextView myTitleView = new TextView(v.getContext());
				Typeface customFont = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
				myTitleView.setText(getResources().getString(R.string.title_info_4));
				myTitleView.setBackgroundColor(Color.DKGRAY);
				myTitleView.setPadding(10, 10, 10, 10);
				myTitleView.setGravity(Gravity.CENTER);
				myTitleView.setTextColor(Color.WHITE);
				myTitleView.setTextSize(20);
				myTitleView.setTypeface(customFont);
				builder.setCustomTitle(myTitleView);
				
				builder.setAdapter(adapter, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String indexItem = items[which].toString();
						
						if (TextUtils.equals("Call_1", indexItem)){
							 // Prefixes the stored number with "09". ACTION_CALL places the call
							 // directly rather than opening the dialer.
							 String number = "tel:09" + PhonesArr2[1];
					         Intent callIntent = new Intent(Intent.ACTION_CALL);
					         
					         callIntent.setData(Uri.parse(number));
					         startActivity(callIntent); 
						}
						else if (TextUtils.equals("Call_2", indexItem)){
							 String number = "tel:09" + PhonesArr2[0];
					         Intent callIntent = new Intent(Intent.ACTION_CALL);
					         
					         callIntent.setData(Uri.parse(number));
					         startActivity(callIntent); 
							
						}
						//SMS_1
						else if (TextUtils.equals("SMS_1", indexItem)){
							
				            String smsNumber = "09" + PhonesArr2[1]; 
				            // Intent.setType clears any data set earlier, so the smsto: URI is
				            // dropped and the number reaches the messaging app only through the
				            // "address" extra.
				            Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
				            sendIntent.putExtra("sms_body", ""); 
				            sendIntent.setData(Uri.parse("smsto:"));
				            sendIntent.putExtra("address"  , smsNumber);
				            sendIntent.setType("vnd.android-dir/mms-sms");
				            startActivity(sendIntent);
						}
						//SMS_2
						else if (TextUtils.equals("SMS_2", indexItem)){
							
				            String smsNumber = "09" + PhonesArr2[0]; 
				            Intent sendIntent = new Intent(Intent.ACTION_VIEW);         
				            sendIntent.putExtra("sms_body", ""); 
				            sendIntent.setData(Uri.parse("smsto:"));
				            sendIntent.putExtra("address"  , smsNumber);
				            sendIntent.setType("vnd.android-dir/mms-sms");
				            startActivity(sendIntent);
						}
						
					}
				});
						
				
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		
	}

	/**
	 * Redraws the stage display from saved preferences. If the decrypted USED_REG_ID equals the
	 * reg code plus app_code, all three ticks are set OK, the buttons are disabled and the
	 * registration block is hidden. Otherwise, with RegDone "OK" and Payment "OK", stage 3 is
	 * current and full version is enabled. With RegDone "OK" and Payment unset, stage 2 is current
	 * with a failed second tick. With RegDone unset, stage 1 is current and every tick fails.
	 */
	public void CallUserLevelStatus() {
		SharedPreferences prefs = getSharedPreferences("EnterRegCode",
				Context.MODE_PRIVATE);
		// Missing keys are read as empty strings before decryption, so a fresh install compares
		// the decrypted empty value with appIDID.
		String provring = new EncryptDecrypt().ANOdecrypt(prefs.getString("USED_REG_NAME", ""), getBaseContext());
		String usedCode = new EncryptDecrypt().ANOdecrypt(prefs.getString("USED_REG_ID", ""), getBaseContext());
		String appIDID = new MyUtilities().getRegCode(this) + getResources().getString(R.string.app_code);
		String regdone = prefs.getString("RegDone", null);
		String payment = prefs.getString("Payment", null);
		
			if (TextUtils.equals(appIDID, usedCode)) {
				iv_status_1.setImageResource(R.drawable.now_blank);
				iv_status_2.setImageResource(R.drawable.now_blank);
				iv_status_3.setImageResource(R.drawable.now);
				iv_tick_1.setImageResource(R.drawable.ok);
				iv_tick_2.setImageResource(R.drawable.ok);
				iv_tick_3.setImageResource(R.drawable.ok);
				
				ib_payment.setEnabled(false);
				ib_registra.setEnabled(false);
				ib_fullversion.setEnabled(false);
				
				
				tv_App_Price.setText("");
				tv_App_Price.setBackgroundResource(R.drawable.thankyou);
				tv_App_Desc.setText("");
				tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);
				iv_reg_no.setImageResource(R.drawable.registration_green);
				tv_ebz_team.setVisibility(View.INVISIBLE);
				HideLayout(this);
				
				dear_cus_tohide.setText(R.string.dear_customer);
				dear_cus_tohide.setPadding(0, 30, 0, 50);
				dear_cus_tohide.setVisibility(View.VISIBLE);
				dear_cus_tohide.setTypeface(typeFace);
				dear_cus_tohide.setTextSize(17);
			}
			else 
			{
				
				// In this branch the registration and payment buttons are changed only when
				// payment is OK, so otherwise they keep their layout defaults.
				if (TextUtils.equals(regdone, "OK")){
					iv_status_2.setImageResource(R.drawable.now);
					iv_status_1.setImageResource(R.drawable.now_blank);
					iv_tick_1.setImageResource(R.drawable.ok);
					
					if (TextUtils.equals(payment, "OK")){
						iv_status_3.setImageResource(R.drawable.now);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_tick_2.setImageResource(R.drawable.ok);
						ib_fullversion.setEnabled(true);
						ib_payment.setEnabled(false);
					}
					else {
						iv_status_2.setImageResource(R.drawable.now);
						iv_tick_2.setImageResource(R.drawable.not_ok);
						ib_fullversion.setEnabled(false);
					}
				}
				else
				{
					iv_status_1.setImageResource(R.drawable.now);
					iv_status_2.setImageResource(R.drawable.now_blank);
					iv_status_3.setImageResource(R.drawable.now_blank);
					iv_tick_1.setImageResource(R.drawable.not_ok);
					iv_tick_2.setImageResource(R.drawable.not_ok);
					iv_tick_3.setImageResource(R.drawable.not_ok);
					ib_fullversion.setEnabled(false);
				}
				
				// Every not-yet-complete state shows the second customer message.
				dear_cus_tohide.setText(R.string.dear_customer_2);
				dear_cus_tohide.setPadding(0, 30, 0, 50);
				dear_cus_tohide.setVisibility(View.VISIBLE);
				dear_cus_tohide.setTypeface(typeFace);
				dear_cus_tohide.setTextSize(17);
			}
	}
	
	
	/**
	 * Builds the rows of the registration chooser and maps each value code "1" to "3" to its
	 * message string and an OK icon.
	 */
	class MySimpleArrayAdapter extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter(Context context, int textViewResourceId, String[] values) {
		    // Passes -1 as the row resource because getView inflates its own layout; the
		    // textViewResourceId argument is ignored.
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    // Inflates a new row on every call without reusing convertView.
		    View rowView = inflater.inflate(R.layout.mytesting, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
		    
		    if (TextUtils.equals(values[position],"1")){
		    	
		    	textView.setText(getResources().getString(R.string.reg_msg_1));
			    imageView.setImageResource(R.drawable.ok);
		    	
		    }
		    else if (TextUtils.equals(values[position],"2")){
		    	textView.setText(getResources().getString(R.string.reg_msg_2));
			    imageView.setImageResource(R.drawable.ok);
		    }
		    else if (TextUtils.equals(values[position],"3")){
		    	textView.setText(getResources().getString(R.string.reg_msg_3));
			    imageView.setImageResource(R.drawable.ok);
		    }

		    // The font is loaded from assets again for each row drawn.
		    Typeface cus = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(cus);
		    textView.setTextSize(16);
		    
		    
		    

		    return rowView;
		  }
		}
	
	
	
	
	/**
	 * Builds the rows of the contact chooser and maps value codes "1" to "4" to the call and SMS
	 * labels; no icon is set on these rows.
	 */
	class MySimpleArrayAdapter2 extends ArrayAdapter<String> {
		  private final Context context;
		  private final String[] values;

		  public MySimpleArrayAdapter2(Context context, int textViewResourceId, String[] values) {
		    super(context, -1, values);
		    this.context = context;
		    this.values = values;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    LayoutInflater inflater = (LayoutInflater) context
		        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		    View rowView = inflater.inflate(R.layout.mytesting2, parent, false);
		    TextView textView = (TextView) rowView.findViewById(R.id.mytitle);
		    ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView1);
		    
		    if (TextUtils.equals(values[position],"1")){
		    	
		    	textView.setText(getResources().getString(R.string.call_1));
		    	
		    }
		    else if (TextUtils.equals(values[position],"2")){
		    	textView.setText(getResources().getString(R.string.call_2));
		    }
		    else if (TextUtils.equals(values[position],"3")){
		    	textView.setText(getResources().getString(R.string.sms_1));
		    }
		    else if (TextUtils.equals(values[position],"4")){
		    	textView.setText(getResources().getString(R.string.sms_2));
		    }

		    Typeface cus = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
			textView.setTypeface(cus);
		    textView.setTextSize(16);

		    return rowView;
		  }
		}

	/**
	 * Shows a code with two actions: "Code Copy" puts it on the clipboard as plain text and shows
	 * a toast, and "Others" opens a share chooser with the code as EXTRA_TEXT. A placeholder
	 * message is set while building so the dialog has a message TextView. Builder.show() displays
	 * the dialog, so findViewById can reach that view, and its text is then replaced by the code
	 * in the custom font.
	 */
	public static void ShowMessageBox(final Context context, final String Code_to_Send) {
	    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	            switch (which){
	            case DialogInterface.BUTTON_POSITIVE:
	                //Yes button clicked
	    			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE); 
	    			// The clip label is empty; only the code text is copied.
	    			ClipData clip = ClipData.newPlainText("", Code_to_Send); 
	    			clipboard.setPrimaryClip(clip);
	    		
	    			Toast.makeText(context, "Code was copied into clipboard!", Toast.LENGTH_LONG).show();
	                break;

	            case DialogInterface.BUTTON_NEGATIVE:
	            	 Intent intent = new Intent();
	    	            intent.setAction(Intent.ACTION_SEND);
	    	            intent.setType("text/plain");
	    	           
	    	            intent.putExtra(android.content.Intent.EXTRA_TEXT, Code_to_Send);
	    	            context.startActivity(Intent.createChooser(intent, "Share"));
	                break;
	            }
	        }
	    };

	    AlertDialog alertDialog = new AlertDialog.Builder(context)
	    .setTitle("Info!!")
	    .setIcon(R.drawable.main_bullet)
	    .setMessage("Hello world")
	    .setPositiveButton("Code Copy", dialogClickListener)
	    .setNegativeButton("Others", dialogClickListener).show();

	    TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
	    messageText.setText(Code_to_Send);
	    messageText.setTextSize(15);
		Typeface cus = Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		messageText.setTypeface(cus);
	    alertDialog.show();
	}
	
	/**
	 * Same display trick as ShowMessageBox with one "Ok" button whose listener does nothing, so
	 * tapping it only dismisses the dialog.
	 */
	public static void ShowMessageBox2(final Context context, String text) {
	    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	        }
	    };

	    AlertDialog alertDialog = new AlertDialog.Builder(context)
	    .setTitle("Info!")
	    .setIcon(R.drawable.main_bullet)
	    .setMessage("Hello world")
	    .setNegativeButton("Ok", dialogClickListener).show();

	    TextView messageText = (TextView)alertDialog.findViewById(android.R.id.message);
	    messageText.setText(text);
	    messageText.setTextSize(15);
		Typeface cus = Typeface.createFromAsset(context.getAssets(), "ZAWGYI-ONE-20051130.TTF");
		messageText.setTypeface(cus);
	    alertDialog.show();
	}
	
	
	
	/**
	 * Encrypts the given code, sends it to the "CheckCodeStatus" web method and handles the reply
	 * on the UI thread. Exact replies "0", "1" and "2" show fixed messages. Replies containing
	 * SOAP or connection error text show the offline message. Any other reply is treated as an
	 * unlock code for PutCodeInTheApp; on "Success" the screen switches to the completed state and
	 * FullVersionJustDone is saved.
	 */
	public static class CheckTextOnlineCodeRunner extends AsyncTask<String, String, String> {

		String returnString = "";
		
		Context mycontext;
		
		public CheckTextOnlineCodeRunner(Context context, String _returnString){
			mycontext = context;
			returnString = _returnString;
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			EncryptDecrypt en = new EncryptDecrypt();
			try {
				// If encryption throws, returnString keeps the value given to the constructor and
				// that value is sent instead.
				returnString = en.Encrypt(params[0], "ENCRYPTION_KEY_PLACEHOLDER");
			} catch (Exception e) {
				e.printStackTrace();
			}
		
			String response = new WebserviceCall().getConvertedWeight("CheckCodeStatus", returnString);
			return response;

		}

		@Override
		protected void onPostExecute(String result) {
			// Dismisses whichever dialog was last stored in the static field, which is the one the
			// starting handler created.
			mProgressDialog.dismiss();
			
			// The exact numeric replies are tested before the substring checks, so a reply of "1"
			// never reaches the error-text or code branches.
			if (TextUtils.equals(result, "0")){
				ShowMessageBox2(mycontext, "There Was An Error!");
			}
			else if (TextUtils.equals(result, "1")){
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_found));
			}
			else if (TextUtils.equals(result, "2")){
				ShowMessageBox2(mycontext, "You are not allowed to access! Sorry!");
			}
			else if (result.contains("anyType") || result.contains("SoapFault") || result.contains("Connection refused") || result.contains("Exception")) {
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
			}
			else 
			{	
				// A reply not matched above is handed over whole as the code to install.
				String myReturn =  new MyUtilities().PutCodeInTheApp(mycontext, result);
				
				if (TextUtils.equals(myReturn, "Success")){
					
					HideLayout(mycontext);
					tv_App_Price.setText("");
					tv_App_Price.setBackgroundResource(R.drawable.thankyou);
					tv_App_Desc.setText("");
					tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);
					iv_reg_no.setImageResource(R.drawable.registration_green);
					tv_ebz_team.setVisibility(View.INVISIBLE);
					
					ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.success_msg));
					
					ib_registra.setEnabled(false);
					ib_payment.setEnabled(false);
					ib_fullversion.setEnabled(false);
					
					iv_tick_1.setImageResource(R.drawable.ok);
					iv_tick_2.setImageResource(R.drawable.ok);
					iv_tick_3.setImageResource(R.drawable.ok);
					iv_status_1.setImageResource(R.drawable.now_blank);
					iv_status_2.setImageResource(R.drawable.now_blank);
					iv_status_3.setImageResource(R.drawable.now);
					
					// Collapses the check-button row again now that the app is unlocked.
					LayoutParams params2 = myLinear_btn_check2.getLayoutParams();
					params2.height = 0;	
					
					// commit writes synchronously, so the flag is saved before the success state
					// is shown on later screens.
					SharedPreferences prefs = mycontext.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("FullVersionJustDone", "OK");
					editor.commit();
				
					
				}
				else 
				{
					ShowMessageBox2(mycontext, "Invalid Code! Or Connection Problem!");
				}
				
			}
		
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}
	}

	
	/**
	 * Sends the SQL text in Value_1 and the marker in Value_2 to the "MyGetData" web method. The
	 * execute argument picks the mode: "CheckPayment" updates the registration and payment flags,
	 * and any other value builds and installs an unlock code.
	 */
	static class CheckOnlineCodeRunner2 extends AsyncTask<String, String, String> {

		
		Context mycontext;
		String Value_1, Value_2;
		
		public CheckOnlineCodeRunner2(Context context, String _Value_1, String _Value_2){
			mycontext = context;
			Value_1 = _Value_1;
			Value_2 = _Value_2;
		}
		
		/**
		 * Set on the background thread and read in onPostExecute; AsyncTask makes values written
		 * in doInBackground visible to onPostExecute.
		 */
		String paymentCheck = "";
		
		@Override
		protected String doInBackground(String... params) {
			
			paymentCheck = params[0];
			
			String response = null;
			try {
				// If the call throws, response stays null, and onPostExecute maps null to the
				// offline message.
				response = new WebserviceCall2().runQuery("MyGetData", Value_1, Value_2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			
			return response;

		}

		@Override
		protected void onPostExecute(String result) {
			mProgressDialog.dismiss();
			
			if (TextUtils.equals(result, "Not Found")){
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_found));
			}
			else if (result == null || (result.contains("anyType")) || result.contains("SoapFault") || result.contains("Exception")) {
				ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.not_line));
			}
			else 
			{
				// Keeps the text before the first "MYDIV" and splits it on "SUCCESS". For example,
				// 123SUCCESS0MYDIVx becomes 123SUCCESS0 and then the parts 123 and 0.
				String[] dataContainer = result.split("MYDIV")[0].split("SUCCESS");
				
				SharedPreferences prefs = mycontext.getSharedPreferences("EnterRegCode", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
								
				if (TextUtils.equals(paymentCheck, "CheckPayment")){
					
					// Only the exact text "0" counts as unpaid and moves the user to stage 2. Any
					// other text, such as 0.0 or 250, takes the paid branch and enables full
					// version.
					if (TextUtils.equals(dataContainer[1], "0")){
						editor.putString("RegDone", "OK");
						
						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.not_ok);
						iv_tick_3.setImageResource(R.drawable.not_ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now);
						iv_status_3.setImageResource(R.drawable.now_blank);
						
						ib_registra.setEnabled(false);
						ib_payment.setEnabled(true);
						
						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_not_reg));
					}
					else {
						editor.putString("Payment", "OK");
						
						ib_registra.setEnabled(false);
						ib_payment.setEnabled(false);
						ib_fullversion.setEnabled(true);
						
						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.ok);
						iv_tick_3.setImageResource(R.drawable.not_ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_status_3.setImageResource(R.drawable.now);
						
						
						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.found_paid));
						
						
					}
					// One commit saves whichever flag the branch above set.
					editor.commit();
				}
				else {
					String encryptedCode = "";
					EncryptDecrypt en = new EncryptDecrypt();
					
					try {
						// Joins both fields before encrypting. For example, parts 123 and X9
						// become 123X9. If encryption throws, encryptedCode stays empty.
						encryptedCode = en.Encrypt(dataContainer[0].toString() + dataContainer[1].toString(), "ENCRYPTION_KEY_PLACEHOLDER");
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					String myReturn =  new MyUtilities().PutCodeInTheApp(mycontext, encryptedCode);
					
					// The completed state is shown only when PutCodeInTheApp returns "Success";
					// any other result shows the invalid-code message.
					if (TextUtils.equals(myReturn, "Success")){
						
						HideLayout(mycontext);
						tv_App_Price.setText("");
						tv_App_Price.setBackgroundResource(R.drawable.thankyou);
						tv_App_Desc.setText("");
						tv_App_Desc.setBackgroundResource(R.drawable.ebzteam);
						iv_reg_no.setImageResource(R.drawable.registration_green);
						tv_ebz_team.setVisibility(View.INVISIBLE);
						
						iv_tick_1.setImageResource(R.drawable.ok);
						iv_tick_2.setImageResource(R.drawable.ok);
						iv_tick_3.setImageResource(R.drawable.ok);
						iv_status_1.setImageResource(R.drawable.now_blank);
						iv_status_2.setImageResource(R.drawable.now_blank);
						iv_status_3.setImageResource(R.drawable.now);
						
						ib_fullversion.setEnabled(false);
						ib_registra.setEnabled(false);
						ib_payment.setEnabled(false);
						
						
						// Both the one-time FullVersionJustDone flag and the lasting FullVersion
						// flag are saved.
						editor.putString("FullVersionJustDone", "OK");
						editor.putString("FullVersion", "OK");
						
						editor.commit();
						
						
						ShowMessageBox2(mycontext, mycontext.getResources().getString(R.string.success_msg));
					}
					else 
					{
						ShowMessageBox2(mycontext, "Invalid Code! Or Connection Problem!");
					}
					
				}
			}
		
		}

		@Override
		protected void onPreExecute() {
			mProgressDialog.show();
		}
	}
	
	
	/**
	 * Collapses the registration block to zero height, makes it invisible and shows the thank-you
	 * customer text. Precondition: context must be the Activity that holds textview_dear_cus,
	 * because it is cast to Activity to find that view.
	 */
	public static void HideLayout(Context context){
		
		// FILL_PARENT width with height forced to 0 keeps the block in the layout without taking
		// vertical space.
		LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		params.height = 0;	

		myLinearLayout.setVisibility(View.INVISIBLE);
		myLinearLayout.setLayoutParams(params);
		
		
		TextView textView = (TextView) ((Activity) context).findViewById(R.id.textview_dear_cus);
		textView.setText(R.string.dear_customer);
		textView.setPadding(0, 30, 0, 50);
		textView.setVisibility(View.VISIBLE);
		textView.setTypeface(typeFace);
		textView.setTextSize(17);
		
		
	}
	
	
	/**
	 * Sends EncryptedWlan to the "Register" web method. It shows managed dialog 1 before starting,
	 * and afterwards cancels it and shows dialog 2.
	 */
	class AsyncTaskRunner extends AsyncTask<String, String, String> {

		private String resp;

		@Override
		protected String doInBackground(String... params) {

			WebserviceCall client = new WebserviceCall();
			String webmethName = "Register";
			resp = client.getConvertedWeight(webmethName, EncryptedWlan);

			return resp;

		}

		@Override
		protected void onPostExecute(String result) {

			// dialog was assigned in onCreateDialog when showDialog(1) ran in onPreExecute.
			dialog.cancel();

			showDialog(2);
		}

		@Override
		protected void onPreExecute() {

			showDialog(1);

		}

    }
	

	/**
	 * Creates the managed dialogs used by showDialog. Id 1 is a cancelable spinner stored in
	 * dialog. Id 2 is an alert whose "Ok" starts ACTION_DELETE on this package, which asks the
	 * system to uninstall the app. Any other id returns null.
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
			AlertDialog alertd = new AlertDialog.Builder(this)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									Intent intent = new Intent(
											Intent.ACTION_DELETE);
									intent.setData(Uri
											.parse("package:"
													+ getApplicationContext()
															.getPackageName()));
									startActivity(intent);
								}

							}).create();

			return alertd;
		}
		return null;
	}

	/**
	 * Returns false for every item, so menu selections are left for other handlers.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		item.getItemId();

		return false;
	}

	/**
	 * Opens a private app file for writing, replacing its contents; the caller must close the
	 * stream.
	 */
	public FileOutputStream getFileStream(String filename)
			throws FileNotFoundException {
		FileOutputStream fos = openFileOutput(filename, Context.MODE_PRIVATE);
		return fos;

	}

	/**
	 * Reads all of "test.txt" from private storage, using available() to size the buffer, and
	 * decodes it as UTF-8. Any failure, such as a missing file, returns an empty string.
	 */
	public String readFile() {

		String result = "";
		try (FileInputStream in = openFileInput("test.txt")) {

			int length = in.available();
			byte[] bytes = new byte[length];

			in.read(bytes);

			result = EncodingUtils.getString(bytes, "UTF-8");

		} catch (Exception e) {

			e.printStackTrace();
		}

		return result;

	}
	
	
	/**
	 * Loads a font only when none is set yet, so an earlier onCreate load or failure-free call is
	 * never replaced; onCreate itself overwrites the field unconditionally.
	 */
	public static void initTypeFace(Context context)
	{
		if (typeFace == null) {
		    try {
		    	typeFace = Typeface.createFromAsset(context.getAssets(), "A_TYPE.TTF");
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		}
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */

	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// Passing false lets the container attach the view itself, as fragments require.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);
			return rootView;
		}
	}
	
	/**
	 * Re-reads the preferences so the stage display reflects flags written while this activity was
	 * stopped.
	 */
	@Override
	protected void onRestart() {
	    super.onRestart();
	    CallUserLevelStatus();
	}


}
