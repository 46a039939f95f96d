/*
 * Builds the detail screen for one question block from code rather than from layout XML. It loads
 * every tbl_Qa row whose BlockCode equals the BlockCodeNumber argument, then adds a title and two
 * horizontal rows per record to the inflated container. The second row of each pair is squeezed to
 * zero height unless the LANGUAGE_SHOW_HIDE preference holds something other than "" or "0". It
 * then adds one button per comma-separated section code of the first record. Each button looks up
 * its code in tbl_Main joined with tbl_Menu and opens Unit_1 with the first matching row.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The view fields are reassigned for every record in the loop, so once onCreateView returns they
 * point at the last record's views.
 */
public class QandAFragment extends Fragment {
		
			   private TextView QuestionTitle_1;
			  private TextView QuestionTitle_2;
			   private TextView QuestionTitle_3;
			   private TextView QuestionTag;
			   private TextView MainTitle;
				private TextView AnswerTextView_1;
				 private ImageView myImage;
				 private ImageView LanguageImage;
				private TextView BlockDes;
				private TextView firstValue;
				  private TextViewEx firstValueEx;
				private TextView secondValue;
				private Button valueB;
				private LinearLayout FirstLInearLayout;
				private LinearLayout AnswerLInearLayout;
				private LinearLayout myLInearLayout;
				private LinearLayout QuestionTagLInearLayout;
				 
				private LinearLayout LanguageHelpLInearLayout;
		
	static int unit_section_resID=0;

	String BeginStr="<![CDATA[";
	

	
	
	  /**
	   * Works in a fixed order: reads the arguments, loads the block rows, inflates
	   * automatic_control, then appends the title, the record rows and the section buttons to
	   * linearLayout1. getArguments() must be non-null, because it is dereferenced before anything
	   * is built.
	   */
	  @Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			
		
			
			
		  // This is the preference file named after WM_StateDivisionActivity, so the
		  // LANGUAGE_SHOW_HIDE toggle read below must be written under that same name.
		  final SharedPreferences prefs = getActivity().getSharedPreferences(
					WM_StateDivisionActivity.class.getSimpleName(),
					Context.MODE_PRIVATE);

		  
		  // The four lists filled below are parallel: index i of each comes from the same cursor
		  // row, so the loop that reads them relies on all of them having the same length.
		  ArrayList<String>  QuestionItems = new ArrayList<String>();
			ArrayList<String>  ExtraItems = new ArrayList<String>();
			ArrayList<String>  AnswerItems = new ArrayList<String>();
			ArrayList<String>  codenoItems = new ArrayList<String>();
			ArrayList<String>  serialnoItems = new ArrayList<String>();
		final DataBaseHelper myDbHelper = (new DataBaseHelper(this.getActivity()));
		
		
	    final String QUES = getArguments().getString("QUES");
		final String ANS = getArguments().getString("ANS");
	    final String SEC = getArguments().getString("SEC");
	    final String EXTRA = getArguments().getString("EXTRA");
	    final String BlockCodeNumber = getArguments().getString("BlockCodeNumber");
	    
	    
		
		// createDataBase must run before openDataBase. An IOException is turned into an Error, so
		// the screen is never built.
		try {

			 myDbHelper.createDataBase();
			 
	 	}catch (IOException ioe) 
		 	{
	 		throw new Error("Unable to create database");
		 	}
		try { 
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			
			 // Columns are read by position (1 question, 2 extra text, 3 answer, 4 section codes),
			 // so the column order of tbl_Qa matters. A null BlockCodeNumber becomes the string
			 // "null" through String.valueOf.
			 Cursor c = db.rawQuery("SELECT * FROM tbl_Qa Where BlockCode = ?", new String[] { String.valueOf(BlockCodeNumber) });
			 while (c.moveToNext()) {
	
					QuestionItems.add(c.getString(1));
					ExtraItems.add(c.getString(2));
					AnswerItems.add(c.getString(3));
					codenoItems.add(c.getString(4));
					
			 }
			 c.close();
			 db.close();
			
		}
		catch(SQLException sqle){
			// The Android SQLException propagates out of onCreateView, while java.sql.SQLException
			// is only printed, and the lists keep whatever was read before it.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
		
	  
	    
	        // If the font asset fails to load, typeFace stays null, and setTypeface(null) falls
	        // back to the default typeface.
	        Typeface typeFace = null;
	    	// Inflating with a null parent drops any layout params set on the XML root.
	    	final View v = inflater.inflate(R.layout.automatic_control, null);
	    	
		
		
		try {
			 typeFace =  Typeface.createFromAsset(this.getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
			// These params are shared only by the title view.
			LayoutParams Main_params=new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);//Question Catagory
			Main_params.leftMargin = 20;
			Main_params.topMargin = 0;
			Main_params.bottomMargin = 5;
	    	 
	         myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			 
			 
			// Question Tag
			
			 QuestionTagLInearLayout = new LinearLayout(this.getActivity());
			 QuestionTagLInearLayout.setId(61);
			 QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 final LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			 QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
			
			 QuestionTitle_1 = new TextView(this.getActivity());
			 QuestionTitle_1.setText(QUES);
			 QuestionTitle_1.setId(2345);
			 QuestionTitle_1.setLayoutParams(Main_params);
			 QuestionTitle_1.setTextSize(19);
			 QuestionTitle_1.setPadding(5,30,5,40);
			 QuestionTitle_1.setTypeface(typeFace);
			 QuestionTitle_1.setTextColor(this.getResources().getColorStateList(R.color.title_color));
			
			    String ValName = prefs.getString("LANGUAGE_SHOW_HIDE", "");
			
						QuestionTagLInearLayout.addView(QuestionTitle_1);
						myLInearLayout.addView(QuestionTagLInearLayout);
					
				
						
		    
			 // QuesCount starts at 1 and is incremented once per pass, so it always equals i + 1.
			 // It gives each record its own view IDs and tag.
			 int QuesCount =1;
					 for(int i=0;i<AnswerItems.size();i++)
					 {
						 // For record n the IDs are 1000+n for the visible row, 1150+n for the
						 // hidden row and 1300+n for the image. For example, the third record gets
						 // 1003, 1153 and 1303. The three ranges stay distinct only while a block
						 // has at most 150 records.
						 int FirstIDs=(QuesCount+1000);
			             FirstLInearLayout = new LinearLayout(this.getActivity());
			             FirstLInearLayout.setId(FirstIDs);
			             FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			             
			             LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			             LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			             LinearLayout.LayoutParams params_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			             FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			             FirstLInearLayout.setTag(FirstIDs);
			            
				             myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
							 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
							 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
						
				             
				             firstValue = new TextView(this.getActivity());
				             // The answer column is parsed as HTML, so tags stored in the database
				             // are rendered as styled text.
				             firstValue.setText(Html.fromHtml(AnswerItems.get(i)),TextView.BufferType.SPANNABLE);
				             firstValue.setId(234235);
				             firstValue.setLayoutParams(params);
				             firstValue.setTextSize(18);
				             firstValue.setPadding(15, 0, 15, 30);
				             firstValue.setTypeface(typeFace);
				             firstValue.setTag(QuesCount);
				             LinearLayout.LayoutParams bracket_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				             // An empty extra text gives the bracket view zero width, so the
				             // answer fills the row. Any other value, including null
				             // (TextUtils.equals(null, "") is false), gets a fixed width of 150
				             // px.
				             if(TextUtils.equals(ExtraItems.get(i), ""))
				             {
				            	 bracket_Params.width=0;
				             }
				             else
				             {
				            	 bracket_Params.width=150;
				             }
				             
				           
				             
				             secondValue = new TextView(this.getActivity());
				             secondValue.setText(ExtraItems.get(i));
				             secondValue.setId(234325);
				             secondValue.setLayoutParams(bracket_Params);
				             secondValue.setTextSize(18);
				             secondValue.setPadding(20, 0, 5, 30);
				             secondValue.setTypeface(typeFace);
				             secondValue.setGravity(Gravity.CENTER);
				             
				        	 final int AnswerLInearLayoutID = (QuesCount+1000+150);
				             AnswerLInearLayout = new LinearLayout(this.getActivity());
				             AnswerLInearLayout.setId(AnswerLInearLayoutID);
				             AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				             
				             // Answer row is collapsed unless the language help is switched on
				             if (TextUtils.equals(ValName, "") || TextUtils.equals(ValName, "0")) {
				            	 // A zero height keeps the row in the hierarchy but hides it. Any
				            	 // other stored value, for example "1", leaves WRAP_CONTENT, so
				            	 // the row shows.
				            	 QuestionTagparams_.height=0;
								}
				           
				             AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
				             AnswerLInearLayout.setTag(AnswerLInearLayoutID);

				             
								// Answer Description
								 BlockDes = new TextView(this.getActivity());
								 // The hidden row shows the same answer HTML followed by the
								 // question HTML, side by side.
								 BlockDes.setText(Html.fromHtml(AnswerItems.get(i)),TextView.BufferType.SPANNABLE);
								 BlockDes.setId(234235);
								 BlockDes.setLayoutParams(params_);
								 BlockDes.setTextSize(18);
								 BlockDes.setPadding(0, 0, 15, 30);
								 BlockDes.setTypeface(typeFace);
							
					             
								 AnswerTextView_1 = new TextView(this.getActivity());
								 AnswerTextView_1.setText(Html.fromHtml(QuestionItems.get(i)),TextView.BufferType.SPANNABLE);
								 AnswerTextView_1.setId(234235);
								 AnswerTextView_1.setTextSize(18);
								 AnswerTextView_1.setPadding(5, 0, 5, 30);
								 AnswerTextView_1.setTypeface(typeFace);
								
							
							 	myImage = new ImageView(this.getActivity().getApplicationContext());
				    			LinearLayout.LayoutParams vp =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				    			vp.topMargin = 10;
				    			myImage.setLayoutParams(vp);
				    			final int myImageIDs = (QuesCount+1000+300);
				    			myImage.setImageResource(R.drawable.show_ans);
				    			myImage.setId(myImageIDs);
				    			myImage.setPadding(35, 0, 0, 0);	
				    			myImage.setTag(myImageIDs);		    			
									
				     			
				               // The extra text is added before the answer, so it sits at the left
				               // of the visible row.
				               FirstLInearLayout.addView(secondValue);
				               FirstLInearLayout.addView(firstValue);
				           
				             AnswerLInearLayout.addView(BlockDes);
				             AnswerLInearLayout.addView(AnswerTextView_1);
				             
				             
				             
				             // Each record contributes exactly two children to the container, in
				             // order: the visible row, then its hidden row.
				             myLInearLayout.addView(FirstLInearLayout);
						     myLInearLayout.addView(AnswerLInearLayout);
						    	
						    	 QuesCount = QuesCount+1;
					 }
					 
					 	
			
			
			// One button per section code of the block
			String[] tempSec =  codenoItems.get(0).split(",");
			// Codes come only from column 4 of the first record, split on commas without trimming.
			// For example, "12,15" gives buttons for "12" and "15", while "12, 15" gives a tag of
			// " 15". An empty block makes codenoItems.get(0) throw IndexOutOfBoundsException.
			for(int i=0; i<tempSec.length; i++){
			Button myButton = new Button(this.getActivity().getApplicationContext());
			LinearLayout.LayoutParams vp =  new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			vp.gravity = Gravity.CENTER;
			myButton.setLayoutParams(vp);
			myButton.setBackgroundResource(R.drawable.section_btn_pressed);
			myButton.setText(this.getResources().getString(R.string.sectionName) + " "+  tempSec[i]);
			myButton.setTextColor(Color.WHITE);
			myButton.setTypeface(typeFace);
			myButton.setTextSize(18);
			myButton.setGravity(Gravity.CENTER);
			myLInearLayout.addView(myButton);
			// The raw code in the tag is the only link to the click handler. It is read back there
			// as the query parameter and the ScrollTO extra.
			myButton.setTag(tempSec[i]);
			myButton.setOnClickListener(new View.OnClickListener() {
				 @Override
				 public void onClick(View v) {		
					
					// Both unit_number_pos1 and unit_no1 are filled from column 1, so they end up
					// holding the same values.
					ArrayList<String>  unit_number_pos1 = new ArrayList<String>();
					ArrayList<String>  unit_chap_items1 = new ArrayList<String>();
					ArrayList<String>  unit_eng_desc1 = new ArrayList<String>();
					ArrayList<String>  unit_myan_desc1 = new ArrayList<String>();
					ArrayList<String>  unit_no1 = new ArrayList<String>();
					ArrayList<String>  myanmar_chp1 = new ArrayList<String>();
									
					
					new DataBaseHelper(v.getContext());
					final DataBaseHelper myDbHelper = (new DataBaseHelper(v.getContext()));
					 try {

						 myDbHelper.createDataBase();
						 
				 	}catch (IOException ioe) 
					 	{
				 		throw new Error("Unable to create database");
					 	}
					try {
						myDbHelper.openDataBase();
						SQLiteDatabase db = myDbHelper.getReadableDatabase();
						 // The joined row is read by position (1, 11, 12, 13 and 14), so the
						 // column counts of both tables decide which values reach Unit_1.
						 Cursor c = db.rawQuery("select * from tbl_Main Join tbl_Menu On tbl_Main.Unit_No = tbl_Menu.SerialNo Where tbl_Main.CodeNo = ?", new String[] { v.getTag().toString() });
						 while (c.moveToNext()) {
								unit_number_pos1.add(c.getString(1));
								unit_chap_items1.add(c.getString(11));
								unit_eng_desc1.add(c.getString(12));
								unit_myan_desc1.add(c.getString(13));
								unit_no1.add(c.getString(1));
								myanmar_chp1.add(c.getString(14));
						 }
					 	c.close();
					    db.close();
					}
					catch(SQLException sqle){
						throw sqle;
					} catch (java.sql.SQLException e) {
						e.printStackTrace();
					}
					
					
					
					// The cast holds because every button's tag was set from a String element of
					// tempSec.
					String tempStr = (String) v.getTag();
					
					
					Intent intent = new Intent();
					
					intent.putExtra("ScrollTO",  tempStr);
					// Only the first matching row is passed on. If no tbl_Main row has this
					// CodeNo, get(0) throws IndexOutOfBoundsException, so every section code
					// listed in tbl_Qa needs at least one match.
					intent.putExtra("unit_number_pos", unit_number_pos1.get(0));
					intent.putExtra("unit_chap_items", unit_chap_items1.get(0));
					intent.putExtra("unit_eng_desc", unit_eng_desc1.get(0));
					intent.putExtra("unit_myan_desc", unit_myan_desc1.get(0));
					intent.putExtra("unit_no", unit_no1.get(0));
					intent.putExtra("myanmar_chp", myanmar_chp1.get(0));
					// Unit_1 receives the code as ScrollTO together with the fields of the first
					// joined row.
					intent.setClass(v.getContext(), Unit_1.class);
					startActivity(intent);			
						}
			});
			}
			
			
	       // The returned view holds the title, all record rows and all buttons built above.
	       return v;
	    }
	    
	    
}
