/*
 * Builds the contents screen of one unit. onCreateView reads the unit number and its
 * '-DIVIDER-'-separated description from the fragment arguments and loads every tbl_Main row of
 * that unit into five parallel lists. It then lays out a header and, under linearLayout1, one
 * clickable row plus one answer row per database row. The LANGUAGE_SHOW_HIDE preference decides
 * whether the header shows extra description lines and whether the answer rows start open or
 * collapsed. Click listeners find their answer row and icon from the id kept in the row's tag,
 * using the same +150 and +300 offsets applied when the rows are created.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The view fields are reassigned on every loop pass, so once onCreateView returns they refer only
 * to the last row built.
 */
public class ScheduleFragment extends Fragment{
	
	static int unit_section_resID = 0;
	
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView MainTitle;
	private TextView QuestionTag;
	private TextView BlockDes;
	private ImageView LanguageImage;
	private ImageView myImage;
	private TextView AnswerTextView_1;
	private Button valueB; 
	String BeginStr = "<![CDATA[";
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

		// The preference file is named after WM_StateDivisionActivity, so this reads the
		// settings that activity stores.
		SharedPreferences prefs = getActivity().getSharedPreferences(WM_StateDivisionActivity.class.getSimpleName(), Context.MODE_PRIVATE);
		
		ArrayList<String> question1 = new ArrayList<String>();
		ArrayList<String> quecase = new ArrayList<String>();
		ArrayList<String> bkl_code = new ArrayList<String>();
		ArrayList<String> bkl_desc = new ArrayList<String>();
		ArrayList<String> q_type = new ArrayList<String>();
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		
		getArguments().getString("unit_chap_items");
		String unit_eng_desc = getArguments().getString("unit_eng_desc");
		String unit_myan_desc = getArguments().getString("unit_myan_desc");
		String unit_no = getArguments().getString("unit_no");
		try { 
			 
			myDbHelper.createDataBase(); 
	 	} catch (IOException ioe) { 
	 		throw new Error("Unable to create database"); 
		} 
 
		try { 	 
			myDbHelper.openDataBase();
			
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// String.valueOf turns a missing unit_no into the text "null" rather than a null
			// argument. With no ORDER BY, SQLite's return order sets the row order.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?", new String[] { String.valueOf(unit_no) });
			
			while (cursor.moveToNext()) {
				// The five lists stay aligned by index because each pass adds to all of them.
				// Columns used: 7 is the question text, 5 the answer text, 4 the block
				// description, 6 the block code and 3 the indent type.
				question1.add(cursor.getString(7));
				quecase.add(cursor.getString(5));
				bkl_desc.add(cursor.getString(4));
				bkl_code.add(cursor.getString(6));
				q_type.add(cursor.getString(3));
			}
			cursor.close();
			// The helper is closed after the cursor is drained, so the rows below come only from
			// the lists.
			myDbHelper.close();
			
		}catch (SQLException sqle){
	        throw sqle;
		} catch (java.sql.SQLException e) { 
			// On this exception the trace is printed and the screen is built from whatever rows
			// were read, possibly just the header.
			e.printStackTrace();
		}
		
		Typeface typeFace = null;
		View v = inflater.inflate(R.layout.automatic_control, null);
		
		try {
			typeFace =  Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// set the layout params
		LinearLayout.LayoutParams Main_params;
		Main_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
		
		
		Main_params.leftMargin = 20;
		Main_params.topMargin = 0;
		Main_params.bottomMargin = 5;
		
		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		unit_eng_desc.split("-DIVIDER-");
		// Part 0 becomes the title. When the language setting is on, parts 1 and 2 are also read,
		// so the description then needs at least two '-DIVIDER-' markers or that read throws
		// ArrayIndexOutOfBoundsException.
		String TempMyanStr[] = unit_myan_desc.split("-DIVIDER-");

		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		LinearLayout.LayoutParams QuestionTagparams;
		QuestionTagparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
		);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
		
		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText(TempMyanStr[0]);
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(Main_params);
		QuestionTitle_1.setTextSize(19);
		QuestionTitle_1.setPadding(5, 10, 5, 0);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		
		// A missing preference reads as "". Both "" and "0" count as off, and any other value
		// turns the extra lines on and opens the answer rows from the start.
		String ValName = prefs.getString("LANGUAGE_SHOW_HIDE", "");
		
		// QuestionTag is created only under the same test that later adds it, so the two
		// conditions must stay identical for addView to receive the view made here.
		if(!TextUtils.equals(ValName, "") && !TextUtils.equals(ValName, "0")){
			QuestionTag = new TextView(getActivity());
			QuestionTag.setText(TempMyanStr[1] + "\n" + TempMyanStr[2]);
			QuestionTag.setId(2345);
			QuestionTag.setLayoutParams(Main_params);
			QuestionTag.setTextSize(18);
			QuestionTag.setPadding(15,0, 0, 30);
			QuestionTag.setTypeface(typeFace,Typeface.BOLD);
		}
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);
		if(!TextUtils.equals(ValName, "") && !TextUtils.equals(ValName, "0")){
			QuestionTagLInearLayout.addView(QuestionTag);
		}
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		
		// QuesCount is always i + 1 and drives only the ids, e.g. 1002, 1152 and 1302 for the
		// second row. The number shown on the left is the block code instead.
		int QuesCount = 1;
		for(int i = 0; i < question1.size(); i++){
			
			// Question
			int FirstIDs = QuesCount+1000;
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			LinearLayout.LayoutParams FirstLInearLayout_params;
			FirstLInearLayout_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			LinearLayout.LayoutParams QuestionTagparams_;
			QuestionTagparams_ = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			
			// params2 sets the left indent of the block description. For types 1 to 3 it sits 60
			// beyond its row (row 35 gives 95, row 75 gives 135). Any other type leaves the row
			// with no margin and indents the description by 70.
			LinearLayout.LayoutParams params2;
			params2 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			
			// indent the row by its type
			if(TextUtils.equals(q_type.get(i), "1")){
				FirstLInearLayout_params.leftMargin = 35;
				params2.setMargins(95, 0, 0, 0);
			}else if(TextUtils.equals(q_type.get(i), "2")){
				FirstLInearLayout_params.leftMargin = 75;
				params2.setMargins(135, 0, 0, 0);
			}else if(TextUtils.equals(q_type.get(i), "3")){
				FirstLInearLayout_params.leftMargin = 75;
				params2.setMargins(135, 0, 0, 0);
			}else{
				params2.setMargins(70, 0, 0, 0);
			}
			
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			FirstLInearLayout.setTag(FirstIDs);
			
			
			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params;
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			
			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(question1.get(i)), TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(15,0,15,30);
			
			firstValue.setTag(QuesCount);
			
			
			secondValue = new TextView(getActivity());
			// The block code takes the place of a running number.
			secondValue.setText(bkl_code.get(i));
			secondValue.setId(234325);
			secondValue.setLayoutParams(params);
			secondValue.setTextSize(18);
			secondValue.setPadding(20,0,5,30);
			
			// Answer, collapsed when the language help is off
			int AnswerLInearLayoutID = QuesCount+1000+150;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			// A collapsed answer row has height 0 and is INVISIBLE, so its first tap expands it.
			if(TextUtils.equals(ValName, "") || TextUtils.equals(ValName, "0")){
				QuestionTagparams_.height = 0;
				AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
			}
			// When the setting is on, these params keep their WRAP_CONTENT height and the row
			// stays VISIBLE, so it starts open.
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			// BlockDes and AnswerTextView_1 sit side by side in the horizontal answer row. Only
			// BlockDes carries params2, so the indent comes from its left margin.
			BlockDes = new TextView(getActivity());
			BlockDes.setText(Html.fromHtml(bkl_desc.get(i)), TextView.BufferType.SPANNABLE);
			BlockDes.setId(234235);
			BlockDes.setLayoutParams(params2);
			BlockDes.setTextSize(18);
			BlockDes.setPadding(0,0,15,30);
			BlockDes.setTypeface(typeFace);
			
			AnswerTextView_1 = new TextView(getActivity());
			AnswerTextView_1.setText(Html.fromHtml(quecase.get(i)), TextView.BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(5,0,5,30);
			AnswerTextView_1.setTypeface(typeFace);
			
			// Show/hide answer image
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams vp =
			    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			vp.topMargin = 10;
			myImage.setLayoutParams(vp);
			int myImageIDs = QuesCount+1000+300;
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(myImageIDs);
			myImage.setPadding(35,0,0,0);
			
			myImage.setTag(myImageIDs);
			
			
			// toggle the answer when the question is clicked
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// The tag is the row id, e.g. 1002, which gives answer row 1152 and icon 1302
					// inside that row. The lookup starts from the container given to onCreateView,
					// so the fragment's view must already be attached under it.
					int tempid = (Integer)v.getTag();
					
					LinearLayout.LayoutParams QuestionTagparams_;
					QuestionTagparams_ = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
					);
					
					LinearLayout myAnswerLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
					LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid + 150);
					LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
					ImageView myImage = (ImageView) FirstLayout.findViewById(tempid + 300);
					
					// Visibility is the open/closed state. The fresh params carry no margins,
					// which leaves the indent to BlockDes. Closing sets height 0 so the hidden row
					// takes no space.
					if(child.getVisibility()== View.INVISIBLE){
						myImage.setImageResource(R.drawable.show_ans2);
						child.setLayoutParams(QuestionTagparams_);
						child.setVisibility(LinearLayout.VISIBLE);
						
					}else{
						QuestionTagparams_.height = 0;
						myImage.setImageResource(R.drawable.show_ans);
						child.setLayoutParams(QuestionTagparams_);
						child.setVisibility(LinearLayout.INVISIBLE);
							
					}
					
				}
			});
			
			// add view to layout
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
			
			AnswerLInearLayout.addView(BlockDes);
			AnswerLInearLayout.addView(AnswerTextView_1);
			
			// Each question row is followed directly by its answer row, so opening one pushes the
			// later rows down.
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);
			
			QuesCount++;
		}
		
		return v;
	}
	
}
