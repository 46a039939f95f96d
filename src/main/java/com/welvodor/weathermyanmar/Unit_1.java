/*
 * Shows one unit of content in an activity whose body and side drawer depend on intent extras and
 * the stored VIEW preference. onCreate reads the extras and calls doTheJob, which loads the unit's
 * section codes from tbl_Main and builds the drawer. It then picks by unit_number_pos: a
 * language-specific fragment for positions up to 20, a hand-off to QuestionAnswerActivity for 21,
 * or a question fragment for 22. Drawer taps and the ScrollTO extra both scroll the shared
 * ScrollView to a section view whose id is its code plus 112211. EnglishCode, MyanmarCode and
 * rowItems are parallel lists that doTheJob refills, and a drawer row's index picks the code.
 */
package com.welvodor.weathermyanmar;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.legacy.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Unit_1 extends AppCompatActivity {

	
	MediaPlayer mediaPlayer = null;

	/**
	 * Looked up in onCreate; the ScrollTO runnable is posted to it so the scroll waits for its
	 * message queue turn.
	 */
	ScrollView scrollView = null; 
	
	int arr_resID = 0;
    
	public static int scrollX = 0;
	public static int scrollY = 0;
	
	private CustomAdapter4 adapter;
	
	String[] unittitles;
    String[] menutitles;
    TypedArray menuIcons;
    /**
     * Drawable id of "main_bullet", found by name at runtime; getIdentifier gives 0 when no such
     * resource exists, and every drawer row carries this id as its icon.
     */
    int resID;
    String[] UnitArray2 = null;
    
    /**
     * Filled from columns 8 and 9 of each tbl_Main row for the unit, in the same order, so index i
     * here, in MyanmarCode and in rowItems describes the same section.
     */
    ArrayList<String> EnglishCode;
	ArrayList<String> MyanmarCode;
	private List<RowItem> rowItems;
    
    private ListView mDrawerList;
    
    private DrawerLayout mDrawerLayout;

    /**
     * Stays null unless doTheJob takes the unlocked-drawer branch; onOptionsItemSelected and
     * onPostCreate check for null before using it.
     */
    private ActionBarDrawerToggle mDrawerToggle;
	
    private CharSequence mDrawerTitle;

    private CharSequence mTitle;
	
	/**
	 * Section code from the intent, read later by the posted runnable; null when the extra is
	 * absent, which skips that scroll.
	 */
	String ScrollTO;

	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById calls here and in doTheJob look
        // up views inside unit_layout_default.
        setContentView(R.layout.unit_layout_default);

        scrollView = (ScrollView)findViewById(R.id.myScroll);
        
        // ChapterName + Description Details
        String unit_chap_items = getIntent().getStringExtra("unit_chap_items"); 
    	String unit_eng_desc = getIntent().getStringExtra("unit_eng_desc");
    	String unit_myan_desc = getIntent().getStringExtra("unit_myan_desc");
    	
    	String unit_no = getIntent().getStringExtra("unit_no");
    	String unit_number_pos = getIntent().getStringExtra("unit_number_pos");
    	
    	String myanmar_chp = getIntent().getStringExtra("myanmar_chp");
    	
    	ScrollTO = getIntent().getStringExtra("ScrollTO");
    	
    	String BlockCodeNumber = getIntent().getStringExtra("BlockCodeNumber");
    	String QUES = getIntent().getStringExtra("QUES");
    	String ANS = getIntent().getStringExtra("ANS");
    	String SEC = getIntent().getStringExtra("SEC");
    	String EXTRA = getIntent().getStringExtra("EXTRA");
    	
    	setTitle(unit_chap_items);
    	
    	// Create Drawer Menu According To View Setting
    	doTheJob(unit_no); 
    	
    	try{
        	// Any exception in this block, such as a null action bar when the theme has none, is
        	// caught and dropped so onCreate carries on. The saved "onetab" index defaults to 0.
        	final ActionBar bar = getSupportActionBar();
    		bar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
    		bar.setDisplayShowHomeEnabled(true);
    		bar.setDisplayShowTitleEnabled(true);
    		bar.show(); 
    		
    		if(savedInstanceState != null) { 
    			bar.setSelectedNavigationItem(savedInstanceState.getInt("onetab", 0));   
    		}
        }
        catch(Exception ex){
        	ex.getMessage();
        }
    	
    	// Integer.valueOf throws NumberFormatException for a null or non-numeric extra. A position
    	// above 22, or a VIEW value outside the five tested below, adds no fragment and leaves the
    	// custom action bar title unset.
    	if(Integer.valueOf(unit_number_pos) <= 20){
    			
    		MyUtilities tempObj2 = new MyUtilities();
    		
    		// An empty VIEW value gets exactly the same fragment and titles as "MM".
    		if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "")){
 
	   			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	   	    	MyanmarOnlyFragment main_myObj = new MyanmarOnlyFragment();  		

	   	    	Bundle main_bundle = new Bundle();
	   	    	
	   	    	main_bundle.putString("unit_chap_items", unit_chap_items);
	   	    	main_bundle.putString("unit_eng_desc", unit_eng_desc);
	   	    	main_bundle.putString("unit_myan_desc", unit_myan_desc);
	   	    	main_bundle.putString("unit_no", unit_no);
	   	    	
	   	    	main_myObj.setArguments(main_bundle);
	
	   	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	   	    	
	   	    	// commit only schedules the transaction, so the fragment's section views are not
	   	    	// in the hierarchy yet when onCreate returns.
	   	    	main_ft.commit();
	   	    	
	   	    	// The title is chosen by unit_no, not unit_number_pos. Units up to 15 and above 20
	   	    	// show the Myanmar chapter name; 16 to 20 show the Myanmar description up to its
	   	    	// first "-DIVIDER-". For example "A-DIVIDER-B" gives "A", a description without
	   	    	// the marker is shown whole, and a null description throws.
	   	    	if(Integer.parseInt(unit_no) <= 15){
	   	    		this.SetActionBar(myanmar_chp);	   	    		
	   	    	}else if(Integer.parseInt(unit_no) <= 20){
	   	    		this.SetActionBar(unit_myan_desc.split("-DIVIDER-")[0]);
	   	    	}else{
	   	    		this.SetActionBar(myanmar_chp);
	   	    	}
    			
	   	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "MM")){
 
	   			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	   	    	MyanmarOnlyFragment main_myObj = new MyanmarOnlyFragment();  		

	   	    	Bundle main_bundle = new Bundle();
	   	    	
	   	    	main_bundle.putString("unit_chap_items", unit_chap_items);
	   	    	main_bundle.putString("unit_eng_desc", unit_eng_desc);
	   	    	main_bundle.putString("unit_myan_desc", unit_myan_desc);
	   	    	main_bundle.putString("unit_no", unit_no);
	   	    	
	   	    	main_myObj.setArguments(main_bundle);
	
	   	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	   	    	
	   	    	main_ft.commit();
	   	    	
	   	    	if(Integer.parseInt(unit_no) <= 15){
	   	    		this.SetActionBar(myanmar_chp);	   	    		
	   	    	}else if(Integer.parseInt(unit_no) <= 20){
	   	    		this.SetActionBar(unit_myan_desc.split("-DIVIDER-")[0]);
	   	    	}else{
	   	    		this.SetActionBar(myanmar_chp);
	   	    	}
    			
	   	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "ENG")){
 
	   			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	   	    	EnglishOnlyFragment main_myObj = new EnglishOnlyFragment();  		

	   	    	Bundle main_bundle = new Bundle();
	   	    	
	   	    	main_bundle.putString("unit_chap_items", unit_chap_items);
	   	    	main_bundle.putString("unit_eng_desc", unit_eng_desc);
	   	    	main_bundle.putString("unit_myan_desc", unit_myan_desc);
	   	    	main_bundle.putString("unit_no", unit_no);
	   	    	
	   	    	main_myObj.setArguments(main_bundle);
	
	   	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	   	    	
	   	    	main_ft.commit();
	   	    	
	   	    	// English view: the English chapter name and description replace the Myanmar ones.
	   	    	if(Integer.parseInt(unit_no) <= 15){
	   	    		this.SetActionBar(unit_chap_items); 
	   	    	}else if(Integer.parseInt(unit_no) <= 20){
	   	    		this.SetActionBar(unit_eng_desc.split("-DIVIDER-")[0]);
	   	    	}else{
	   	    		this.SetActionBar(unit_chap_items);
	   	    	}
    			
	   	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "MMENG")){
 
	   			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	   	    	MyanmarEnglishFragment main_myObj = new MyanmarEnglishFragment();  		

	   	    	Bundle main_bundle = new Bundle();
	   	    	
	   	    	main_bundle.putString("unit_chap_items", unit_chap_items);
	   	    	main_bundle.putString("unit_eng_desc", unit_eng_desc);
	   	    	main_bundle.putString("unit_myan_desc", unit_myan_desc);
	   	    	main_bundle.putString("unit_no", unit_no);
	   	    	
	   	    	main_myObj.setArguments(main_bundle);
	
	   	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	   	    	
	   	    	main_ft.commit();
	   	    	
	   	    	if(Integer.parseInt(unit_no) <= 15){
	   	    		this.SetActionBar(myanmar_chp); 
	   	    	}else if(Integer.parseInt(unit_no) <= 20){
	   	    		this.SetActionBar(unit_myan_desc.split("-DIVIDER-")[0]);
	   	    	}else{
	   	    		this.SetActionBar(myanmar_chp);
	   	    	}
    			
	   	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "ENGMM")){
	   	    	
	   			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	   	    	EnglishMyanmarFragment main_myObj = new EnglishMyanmarFragment();  		

	   	    	Bundle main_bundle = new Bundle();
	   	    	
	   	    	main_bundle.putString("unit_chap_items", unit_chap_items);
	   	    	main_bundle.putString("unit_eng_desc", unit_eng_desc);
	   	    	main_bundle.putString("unit_myan_desc", unit_myan_desc);
	   	    	main_bundle.putString("unit_no", unit_no);
	   	    	// Only the English-Myanmar fragment receives ScrollTO; onCreate scrolls every view to it.
	   	    	main_bundle.putString("ScrollTO", ScrollTO);
	   	    	
	   	    	main_myObj.setArguments(main_bundle);
	
	   	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	   	    	
	   	    	main_ft.commit(); 
	   	    	
	   	    	if(Integer.parseInt(unit_no) <= 15){
	   	    		this.SetActionBar(unit_chap_items);	   	    		
	   	    	}else if(Integer.parseInt(unit_no) <= 20){
	   	    		this.SetActionBar(unit_eng_desc.split("-DIVIDER-")[0]);
	   	    	}else{
	   	    		this.SetActionBar(unit_chap_items);
	   	    	}
    			
	   	    }
    		
        }else if(Integer.valueOf(unit_number_pos) == 21){

        	// No extras are passed on. finish closes this activity, so Back from the question
        	// screen does not return here.
        	Intent intent = new Intent();
        	intent.setClass(Unit_1.this, QuestionAnswerActivity.class);
        	startActivity(intent);
        	finish();
        		
        }else if(Integer.valueOf(unit_number_pos) == 22){
        	
	    	FragmentTransaction main_ft = getFragmentManager().beginTransaction();
	    	QandAFragment main_myObj = new QandAFragment();  		

	    	Bundle main_bundle = new Bundle();
	    	
	    	main_bundle.putString("QUES", QUES);
	    	main_bundle.putString("ANS", ANS);
	    	main_bundle.putString("SEC", SEC);
	    	main_bundle.putString("EXTRA", EXTRA);
	    	main_bundle.putString("BlockCodeNumber", BlockCodeNumber);
	    	
	    	main_myObj.setArguments(main_bundle);

	    	main_ft.replace(R.id.layout_id_2, main_myObj);
	    	
	    	main_ft.commit();  
	    	
	    	// For example BlockCodeNumber "12" gives "Question - 12"; an absent extra gives
	    	// "Question - null" through string concatenation.
	    	this.SetActionBar("Question - "+BlockCodeNumber);
        }
    	
    	// A question's section button names the section; it is scrolled to once the page is laid out.
    	if(ScrollTO != null){
    		// Posting queues the lookup on the main thread after the pending fragment transaction,
    		// whose section views ScrollToSection needs to find.
    		scrollView.post(new Runnable() {
    			@Override
    			public void run() {
    				ScrollToSection(ScrollTO);
    			}
    		});
    	}
    } 
	
	
	// Handler For ActionBar Buttons
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The home button opens and closes the drawer where the drawer has a toggle.
		if (mDrawerToggle != null && mDrawerToggle.onOptionsItemSelected(item)) {
			// The toggle consumes the home button press, and the item goes no further.
			return true;
		}
		if (item.getItemId() == R.id.about_us) {

			// AboutUs Page With Intent
			Intent intent = new Intent();
			intent.setClass(Unit_1.this, AboutUs.class);
        	startActivity(intent);
			return true;
			
		}else{
		
			// An item with a submenu returns false so the system opens the submenu. Any other item
			// just shows its title in a toast and counts as handled.
			if (item.hasSubMenu())
		      return false;
			else{
		      Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
		      return true;
			}
		}
	}
	
	
	public void SetActionBar(String title){
		// ActionBar-Customize
    	Typeface ZawGyitypeFace = null;
    	try { 
    		// The font is loaded from assets on every call. If loading fails, ZawGyitypeFace stays
    		// null and the title TextView gets setTypeface(null).
    		ZawGyitypeFace = Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params come from p when the view is attached to
        // the action bar.
        final View v = mInflater.inflate(R.layout.action_bar_2, null);
	    
		 ActionBar.LayoutParams p = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
		 ((TextView)v.findViewById(R.id.title)).setText(title);
		 ((TextView)v.findViewById(R.id.title)).setTextColor(Color.BLACK);
		 ((TextView)v.findViewById(R.id.title)).setTypeface(ZawGyitypeFace);
		 
		 // Each call replaces the previous custom view. Hiding the built-in title leaves only this
		 // TextView showing text.
		 getSupportActionBar().setCustomView(v,p);
		 getSupportActionBar().setDisplayShowTitleEnabled(false);
		 getSupportActionBar().setDisplayShowCustomEnabled(true);
	}
	
	private void updateDisplay_2(int position) {
		try { 
			
		 // The section view's id is its code + 112211, as the fragments set it. For example, code
		 // "4" gives id 112215.
		 String tempLayoutID = String.valueOf((Integer.parseInt(EnglishCode.get(position)) + 112211));
		 int arr_ID_ID = Integer.parseInt(tempLayoutID);
		 ScrollView Scroll_View = (ScrollView)findViewById(R.id.myScroll);

		 LinearLayout temp = (LinearLayout)findViewById(arr_ID_ID);
		 // getTop is measured from the section's own parent, so the offset matches the section's
		 // place in the scroll content when that parent starts at the top of it.
		 int tempVal =  temp.getTop(); 
		 Scroll_View.scrollTo(0, tempVal);
		 
		 // The drawer closes only after a successful scroll; on any failure it stays open and the
		 // toast is shown instead.
		 mDrawerLayout.closeDrawer(mDrawerList);
		 
		}catch(Exception ex){
			// Any failure ends here: a non-numeric code, no view with that id, or a view that is
			// not a LinearLayout.
			Toast.makeText(Unit_1.this, "Navigation Error!", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Same lookup as updateDisplay_2 but with no catch. A non-numeric position, or no view with
	 * that id, throws to the caller.
	 */
	private void ScrollToSection(String position) {

		// Uses the same formula as updateDisplay_2, but with the code taken from the argument; for
		// example ScrollTO "3" gives id 112214.
		String tempLayoutID = String.valueOf(112211 + Integer.parseInt(position));
		int arr_ID_ID = Integer.parseInt(tempLayoutID);

		ScrollView Scroll_View = (ScrollView)findViewById(R.id.myScroll);

		LinearLayout temp2 = (LinearLayout)findViewById(arr_ID_ID);
		int tempVal =  temp2.getTop();

		Scroll_View.scrollTo(0, tempVal);

	}
	
	public void setTitle(CharSequence title) {
        // Stores the title only and does not call super, so the activity's own title is not
        // changed here; the action bar shows SetActionBar's custom view instead.
        mTitle = title;
    }
	
	@Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (mDrawerToggle != null) {
        	// Runs after state restore so the toggle's indicator matches whether the drawer is
        	// open; it is skipped when no toggle was built.
        	mDrawerToggle.syncState();
        }
    }

	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
	
	public void doTheJob(String unit_no){
		
		// The lists are replaced rather than appended to, so each call, including the one from
		// AsyncTaskRunner, rebuilds the drawer contents from scratch.
		rowItems = new ArrayList<RowItem>();
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
        resID = getResources().getIdentifier("main_bullet", "drawable",
    			getPackageName());	         
        
        EnglishCode = new ArrayList<String>();
		
		MyanmarCode = new ArrayList<String>();
		
		new DataBaseHelper(getApplicationContext());
		DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());
	 	
        try {
        	// An IOException from createDataBase becomes an Error, which aborts the activity's
        	// creation.
        	myDbHelper.createDataBase();
    	} catch (IOException ioe) {
    		throw new Error("Unable to create database");
    	}
		
        
        SQLiteDatabase db;
        
        try {
        	myDbHelper.openDataBase();
        	db = myDbHelper.getReadableDatabase();
        	// unit_no is bound as a query argument, and rows with an empty CodeNo are left out.
        	// Columns 8 and 9 are read by position from select *, so they depend on tbl_Main's
        	// column order.
        	Cursor c = db.rawQuery("select * from tbl_Main Where tbl_Main.Unit_No = ? And tbl_Main.CodeNo != ''", new String[]{unit_no});
        	while (c.moveToNext()) {
        		EnglishCode.add(c.getString(8));
        		MyanmarCode.add(c.getString(9));
        	}
        	c.close();
        	db.close();
        }catch(SQLException sqle){
        	// android.database.SQLException is rethrown. The checked java.sql.SQLException,
        	// declared by a call in this try, is only printed, and the lists keep whatever rows
        	// were read before it.
        	throw sqle;
        } catch (java.sql.SQLException e) {
        	e.printStackTrace();
        }
        
    	MyUtilities tempObj2 = new MyUtilities();
        
        // Empty, "MM" and "MMENG" label rows with the localized sectionName plus the Myanmar code.
        // "ENG" and "ENGMM" use "Section - " plus the English code, so code "4" gives "Section -
        // 4". Any other value leaves rowItems empty.
        if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "")){
        	 
 	        for (int i = 0; i < EnglishCode.size(); i++) {
 	             RowItem items = new RowItem(getResources().getString(R.string.sectionName)+" - "+MyanmarCode.get(i), resID);
 	             rowItems.add(items);
 	        }
	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "MM")){

	        for (int i = 0; i < EnglishCode.size(); i++) {
	            RowItem items = new RowItem(getResources().getString(R.string.sectionName)+" - "+MyanmarCode.get(i), resID);
	            rowItems.add(items);
	        }
		   
	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "ENG")){
	        
	        for (int i = 0; i < EnglishCode.size(); i++) {
	            RowItem items = new RowItem("Section - "+EnglishCode.get(i), resID);
	            rowItems.add(items);
	        }
	   
	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "MMENG")){
	        
	        for (int i = 0; i < EnglishCode.size(); i++) {
	            RowItem items = new RowItem(getResources().getString(R.string.sectionName)+" - "+MyanmarCode.get(i), resID);
	            rowItems.add(items);
	        }
	   
	    }else if(TextUtils.equals(tempObj2.getPreferenceValue(Unit_1.this, "VIEW"), "ENGMM")){
	        
	        for (int i = 0; i < EnglishCode.size(); i++) {
	            RowItem items = new RowItem("Section - "+EnglishCode.get(i), resID);
	            rowItems.add(items);
	        }
	   
	    }
		
        // Unit 0 and units above 15 get the drawer locked closed, with no adapter or toggle. Every
        // other value up to 15, negatives included, gets the list, the click handler and the
        // toggle.
        if(Integer.parseInt(unit_no) == 0){
			
        	mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.left_drawer));
			
	    }else if(Integer.parseInt(unit_no) <= 15){

	        // Setting the adapter to the listView
	        adapter = new CustomAdapter4(getApplicationContext(), rowItems);
			
        mDrawerList.setAdapter(adapter); 

	 	// Setting item click listener for the listview mDrawerList
	        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position is the row index, which equals the index into EnglishCode because
					// rows were built from that list in order.
					updateDisplay_2(position);
				}
			});

	        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
	                R.drawable.home_icon, //nav menu toggle icon
	                R.string.app_name, // nav drawer open - description for accessibility
	                R.string.app_name // nav drawer close - description for accessibility
	        ) {
	            public void onDrawerClosed(View view) {

	            	// Closing restores the title from the "unit_title" extra, which is null if
	            	// that extra is absent. Opening shows "Content". Both calls make the menu be
	            	// prepared again.
	            	getSupportActionBar().setTitle(getIntent().getStringExtra("unit_title"));
	            	
	            	invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	            }

	            public void onDrawerOpened(View drawerView) {
	            	getSupportActionBar().setTitle("Content");
	            	invalidateOptionsMenu(); // creates call to onPrepareOptionsMenu()
	            }
	        };
	        // Registering the toggle as listener lets it animate the home icon and receive the
	        // open and close callbacks above.
	        mDrawerLayout.setDrawerListener(mDrawerToggle);
	    
	        
	    }else{
	    	
	    	mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, findViewById(R.id.left_drawer));
	    }
	}
	
	
	/**
	 * Loads the unit's codes on a worker thread into the activity's shared lists. onPostExecute
	 * then calls doTheJob with the same unit number, which loads them again and builds the drawer
	 * on the main thread. The constructor argument is kept only in myInn.
	 */
	public class AsyncTaskRunner extends AsyncTask<String, String, String> {
		
		Context myInn; 
		String tempPara;
		
		AsyncTaskRunner(Unit_1 tempCon){
			myInn = tempCon;
		}
		@Override
		protected void onPreExecute() { 

		}
		
		@Override
		protected String doInBackground(String... params) {
	 
				// Kept in a field because onPostExecute receives only the empty result and needs
				// the unit number to rebuild the drawer.
				tempPara = params[0];
				
				rowItems = new ArrayList<RowItem>();
				mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		        mDrawerList = (ListView) findViewById(R.id.left_drawer);
		        resID = getResources().getIdentifier("main_bullet", "drawable", getPackageName());	         
		      
		        EnglishCode = new ArrayList<String>();
		        MyanmarCode = new ArrayList<String>();
				
		        new DataBaseHelper(getApplicationContext());
				DataBaseHelper myDbHelper = new DataBaseHelper(getApplicationContext());
			 	
		        try {
		        	myDbHelper.createDataBase();
		    	} catch (IOException ioe) {
		    		throw new Error("Unable to create database");
		    	}
		        
		        SQLiteDatabase db;
		        
		        try {
		        	myDbHelper.openDataBase();
		        	db = myDbHelper.getReadableDatabase();
		        	// Uses the same query and the same column positions as doTheJob, with
		        	// params[0] as the unit number.
		        	Cursor c = db.rawQuery("select * from tbl_Main Where tbl_Main.Unit_No = ? And tbl_Main.CodeNo != ''", new String[]{params[0]});
		        	while (c.moveToNext()) {
		        		EnglishCode.add(c.getString(8));
		        		MyanmarCode.add(c.getString(9));
		        	}
		        }catch(SQLException sqle){
		        	throw sqle;
		        } catch (java.sql.SQLException e) {
		        	e.printStackTrace();
		        }
		        
	 		// The result is always the empty string, and onPostExecute does not read it.
	 		return "";
		}
		
		 @Override
		    protected void onPostExecute(final String result) {
			 
			 doTheJob(tempPara);
		 }
	
	}
	
}
