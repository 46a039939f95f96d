/*
 * Builds a reading-comprehension screen for one block code. It reads the passage paragraphs, two
 * question sets and their answers from tbl_Main, choosing rows by their Type value, and collects
 * the text into five lists. It then creates every view in code and appends it to linearLayout1 of
 * the inflated layout. Each question row stores its own numeric ID as its tag. Its click listener
 * adds fixed offsets to that ID to find the hidden answer row and the icon, then toggles the
 * answer between zero height and shown. Questions and answers are paired by list index.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class ParagraphFragment extends Fragment  {

	/**
	 * Each of these view fields is reassigned for every row the loops build, so afterwards they
	 * refer only to the last views created; the click listeners never read them and find their
	 * views by ID instead.
	 */
	private TextView MainTitle,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,AnswerTextView_1;
	private TextViewEx firstValueEx;
	private TextView firstValue;
	private TextView secondValue;
	private LinearLayout myLInearLayout,FirstLInearLayout,AnswerLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout;
	private Button valueB;
	private ImageView myImage,LanguageImage;
	static int unit_section_resID = 0;
	private TextView LanguageDes;
	String BeginStr = "<![CDATA[";
	
	
	/**
	 * Builds the whole screen on every call: it loads all the text first, then builds the views,
	 * and only then returns the inflated root.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container,Bundle savedInstanceState) {
	
		View view = null;
		Typeface typeFace = null;
		// Five lists, one per Type value; the question lists and their answer lists are read by
		// the same index later.
		ArrayList<String> mArrayParagraph = new ArrayList<String>();
		ArrayList<String> mArrayQuestionOne = new ArrayList<String>();
		ArrayList<String> mArrayQuestionOneAnswer = new ArrayList<String>();
		ArrayList<String> mArrayQuestionTwo = new ArrayList<String>();
		ArrayList<String> mArrayQuestionTwoAnswer = new ArrayList<String>();
		
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// Needs an arguments Bundle. If the key is missing, String.valueOf below binds the text
		// "null", which matches only rows whose BKL_Code is that text, so every list stays empty.
		String block_code_no = this.getArguments().getString("block_code_no");
		
		try {
			// The database has to be created before it is opened below; an IOException here is
			// turned into an Error, which ends view creation.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		
		try {
	 		
	 		myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			
			// Block code is bound as an argument instead of being concatenated into the SQL
			String[] blockArgs = new String[]{String.valueOf(block_code_no)};
			
			// No ORDER BY is given, so paragraphs appear in the order SQLite returns them. Column
			// index 4 of SELECT * is used, which ties every list to tbl_Main's column order.
			Cursor mCursor =  db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA'", blockArgs);
			while(mCursor.moveToNext()){
				String column4 = mCursor.getString(4);
				mArrayParagraph.add(column4);
			}
			
			// ANSA rows must number at least as many as QUESA rows, or the get(j) call that reads
			// the answer throws IndexOutOfBoundsException.
			Cursor mCursor1 =  db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", blockArgs);
			while(mCursor1.moveToNext()){
				String column4 = mCursor1.getString(4);
				mArrayQuestionOne.add(column4);
			}
			
			Cursor mCursor2 =  db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", blockArgs);
			while(mCursor2.moveToNext()){
				String column4 = mCursor2.getString(4);
				mArrayQuestionOneAnswer.add(column4);
			}
			
			Cursor mCursor3 =  db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESB'", blockArgs);
			while(mCursor3.moveToNext()){
				String column4 = mCursor3.getString(4);
				mArrayQuestionTwo.add(column4);
			}	
			
			// ANSB rows pair with QUESB rows by index in the same way as set A.
			Cursor mCursor4 =  db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSB'", blockArgs);
			while(mCursor4.moveToNext()){
				String column4 = mCursor4.getString(4);
				mArrayQuestionTwoAnswer.add(column4);
			}			
			// Cursors and the helper are closed only after all five loops have run.
			mCursor.close();
			mCursor1.close();
			mCursor2.close();
			mCursor3.close();
			mCursor4.close();
			myDbHelper.close();
			
		} catch (SQLException sqle) {
			// Android's SQLException is rethrown. A java.sql.SQLException is printed instead, and
			// the screen is still built from whatever rows were read, possibly none.
			throw sqle;
		} catch (java.sql.SQLException e) {
			e.printStackTrace();
		}
 		
		// All dynamically created views are added to linearLayout1 inside this layout.
		view = inflater.inflate(R.layout.automatic_control, null);
		try{
			  // If the font asset cannot be loaded, typeFace stays null and that null is passed to
			  // every setTypeface call below.
			  typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		     }catch(Exception e ) {
		        e.printStackTrace();
		     }	
		// The same params object, with its 20 left margin, is shared by MainTitle, QuestionTag and
		// QuestionTitle_2.
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
		Main_params.leftMargin = 20;
		MainTitle= new TextView(getActivity());
		MainTitle.setText("Read the passage.");
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(Main_params);
		MainTitle.setTextSize(19);
		MainTitle.setPadding(25, 10, 5, 10);
		MainTitle.setTypeface(typeFace);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		myLInearLayout.addView(MainTitle);
		
		// One horizontal row per paragraph, each holding a single TextViewEx that fills the width.
		for(int i=0; i<mArrayParagraph.size();i++){
			FirstLInearLayout= new LinearLayout(getActivity());
			FirstLInearLayout.setId(2346);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL); 
			firstValueEx= new TextViewEx(getActivity());
			firstValueEx.setText(Html.fromHtml(mArrayParagraph.get(i)),true);
			firstValueEx.setId(2345);
			firstValueEx.setLayoutParams(params);
			firstValueEx.setTextSize(18);
			firstValueEx.setPadding(15, 0, 15, 30);
			firstValueEx.setTypeface(typeFace);
			FirstLInearLayout.addView(firstValueEx);
			myLInearLayout.addView(FirstLInearLayout);
		}
		
		
		
		// Header row for set A: the "A." tag followed by the instruction text, side by side.
		QuestionTagLInearLayout= new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
		QuestionTag= new TextView(getActivity());
		QuestionTag.setText("A.");
		QuestionTag.setId(2345);
		QuestionTag.setLayoutParams(Main_params);
		QuestionTag.setTextSize(19);
		QuestionTag.setPadding(15, 10, 0, 10);
		QuestionTag.setTypeface(typeFace);
		QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
		QuestionTagLInearLayout.addView(QuestionTag);
		QuestionTitle_1= new TextView(getActivity());
		QuestionTitle_1.setText("Write the correct word or words to complete each sentence. ( 5 marks )");
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setTextSize(19);
		QuestionTitle_1.setPadding(5, 10, 5, 10);
		QuestionTitle_1.setTypeface(typeFace);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		QuestionTagLInearLayout.addView(QuestionTitle_1);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		// QuesCount starts at 1 and is used both as the visible number and as the offset n in the
		// ID scheme.
		int QuesCount = 1;
		for(int j=0; j<mArrayQuestionOne.size();j++){
			// ID scheme for set A: row 1000+n, answer row 1000+n+150, image 1000+n+300. For n = 2
			// that gives 1002, 1152 and 1302. IDs stay distinct for up to 150 questions.
			int FirstIDs = 1000 + QuesCount;
			FirstLInearLayout= new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			// The row's tag is its own ID. The click listener reads this value as the base for the
			// +150 and +300 lookups.
			FirstLInearLayout.setTag(FirstIDs);
			myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
		     firstValue= new TextView(getActivity());
			firstValue.setText(Html.fromHtml(mArrayQuestionOne.get(j)),TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(typeFace);
			firstValue.setTag(QuesCount); 
			
			secondValue= new TextView(getActivity());
			// The number label, for example "3." for the third question.
			secondValue.setText(String.valueOf(QuesCount) + ".");
			secondValue.setId(234325);
			secondValue.setLayoutParams(params);
			secondValue.setTextSize(18);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(typeFace);
			
			int AnswerLInearLayoutID = 1000 + QuesCount + 150;
			AnswerLInearLayout= new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			QuestionTagparams_.setMargins(120, 0, 0, 0);
			// A zero height together with INVISIBLE keeps a hidden answer from taking any vertical
			// space.
			QuestionTagparams_.height = 0; 
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			AnswerLInearLayout.setVisibility(View.INVISIBLE);
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			AnswerTextView_1= new TextView(getActivity());
			// The answer is taken by the same index j as its question.
			AnswerTextView_1.setText(Html.fromHtml(mArrayQuestionOneAnswer.get(j)),TextView.BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(params);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(firstValue.getWidth() + secondValue.getWidth(), 0, 15, 30);
			AnswerTextView_1.setTypeface(typeFace);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			
		  // The show/hide icon sits first in the row; its ID is the row ID plus 300.
		  myImage = new ImageView(getActivity().getApplicationContext());
		  LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		  imageParams.topMargin = 10; 
		  myImage.setLayoutParams(imageParams);
		  int myImageIDs = 1000 + QuesCount + 300;
		  myImage.setImageResource(R.drawable.show_ans);
		  myImage.setId(myImageIDs);
	      myImage.setPadding(35, 0, 0, 0);
		  
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				


							@Override
							public void onClick(View v) {
								// The base ID comes from the clicked row's tag. For question 2 in
								// set A it is 1002, so the answer row is 1152 and the icon is
								// 1302.
								int tempid = (Integer) v.getTag();
							
								// Fresh params are built on each click; the 120 left margin is set
								// again in both branches so it matches the initial layout.
								LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
								
								
								// The lookups start from container, the parent passed to
								// onCreateView, so they find views only once this fragment's
								// layout is attached under it.
								LinearLayout myAnswerLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
								LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid+150);
								LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
								ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+300);
								// Hidden to shown: height 80, icon show_ans2, visible. Shown to
								// hidden: height 0, icon show_ans, invisible.
								if(child.getVisibility() == View.INVISIBLE){
									QuestionTagparams_.height = 80; 
									QuestionTagparams_.setMargins(120, 0, 0, 0);
									myImage.setImageResource(R.drawable.show_ans2);
									child.setLayoutParams(QuestionTagparams_);
									child.setVisibility(View.VISIBLE);
								}else{
									QuestionTagparams_.height = 0; 
									QuestionTagparams_.setMargins(120, 0, 0, 0);
									myImage.setImageResource(R.drawable.show_ans);
									child.setLayoutParams(QuestionTagparams_);
									child.setVisibility(View.INVISIBLE);
									}
							}

								});
		  // Child order within the row is icon, number, then question text.
		  FirstLInearLayout.addView(myImage);
		  FirstLInearLayout.addView(secondValue);	
		  FirstLInearLayout.addView(firstValue);  
		  AnswerLInearLayout.addView(AnswerTextView_1);
		  // The question row is added before its answer row, so each answer appears directly
		  // beneath its question.
		  myLInearLayout.addView(FirstLInearLayout);
		  myLInearLayout.addView(AnswerLInearLayout);
		  
			QuesCount = QuesCount + 1;
		}
		
		// Set B repeats set A's structure with base 2000, so row 2000+n, answer 2000+n+150 and
		// image 2000+n+300 cannot clash with set A for up to 150 questions in each set.
		QuestionTagLInearLayout= new LinearLayout(getActivity());
		// Header row for set B, built the same way as set A's header.
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams QuestionTagparams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams2);
		QuestionTitle_2= new TextView(getActivity());
		QuestionTitle_2.setText("B.");
		QuestionTitle_2.setId(5);
		QuestionTitle_2.setLayoutParams(Main_params);
		QuestionTitle_2.setTextSize(19);
		QuestionTitle_2.setPadding(15, 10, 0, 10);
		QuestionTitle_2.setTypeface(typeFace);
		QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
		QuestionTagLInearLayout.addView(QuestionTitle_2);	
		QuestionTitle_3= new TextView(getActivity());
		QuestionTitle_3.setText("Answer each question in one sentence. ( 5 marks )");
		QuestionTitle_3.setId(5);
		QuestionTitle_3.setTextSize(19);
		QuestionTitle_3.setPadding(5, 10, 5, 10);
		QuestionTitle_3.setTypeface(typeFace);
		QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));
		QuestionTagLInearLayout.addView(QuestionTitle_3);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		// Numbering restarts at 1 for set B; the 2000 base keeps its IDs separate from set A's.
		QuesCount = 1;
		// mArrayQuestionTwoAnswer needs at least as many entries as mArrayQuestionTwo for get(k)
		// to succeed.
		for(int k=0; k<mArrayQuestionTwo.size();k++){
			/*Main Question*/
			int FirstIDs = 2000 + QuesCount;
			FirstLInearLayout= new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			FirstLInearLayout.setTag(FirstIDs);
			
			
			
			// The same linearLayout1 is looked up on every pass, so set B's rows follow set A's in
			// the one vertical list.
			myLInearLayout = (LinearLayout) view.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		     firstValue= new TextView(getActivity());
			firstValue.setText(Html.fromHtml(mArrayQuestionTwo.get(k)),TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(typeFace);
			firstValue.setTag(QuesCount);
			
			secondValue= new TextView(getActivity());
			secondValue.setText(String.valueOf(QuesCount) + ".");
			secondValue.setId(234325);
			secondValue.setLayoutParams(params);
			secondValue.setTextSize(18);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(typeFace);
			
			
			
			/*Answer*/
			int AnswerLInearLayoutID = 2000 + QuesCount + 150;
			AnswerLInearLayout= new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			QuestionTagparams_.setMargins(120, 0, 0, 0);
			QuestionTagparams_.height = 0; 
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			AnswerLInearLayout.setVisibility(View.INVISIBLE);
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			AnswerTextView_1= new TextView(getActivity());
			AnswerTextView_1.setText(Html.fromHtml(mArrayQuestionTwoAnswer.get(k)),TextView.BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(params);
			AnswerTextView_1.setTextSize(18);
			
			AnswerTextView_1.setPadding(firstValue.getWidth() + secondValue.getWidth(), 0, 15, 30);
			AnswerTextView_1.setTypeface(typeFace);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			
		  myImage = new ImageView(getActivity().getApplicationContext());
		  LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		  imageParams.topMargin = 10; 
		  myImage.setLayoutParams(imageParams);
		  int myImageIDs = 2000 + QuesCount + 300;
		  myImage.setImageResource(R.drawable.show_ans);
		  myImage.setId(myImageIDs);
	      myImage.setPadding(35, 0, 0, 0);
		  
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				


					@Override
					public void onClick(View v) {
						// Same lookup as set A. For question 2 in set B the base is 2002, the
						// answer row 2152 and the icon 2302.
						int tempid = (Integer) v.getTag();
					
						LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						
						
						LinearLayout myAnswerLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
						LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid+150);
						LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
						ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+300);
						// When showing, this branch leaves the height at WRAP_CONTENT instead of
						// 80, so a set B answer row sizes to its text.
						if(child.getVisibility() == View.INVISIBLE){
							QuestionTagparams_.setMargins(120, 0, 0, 0);
							myImage.setImageResource(R.drawable.show_ans2);
							child.setLayoutParams(QuestionTagparams_);
							child.setVisibility(View.VISIBLE);
						}else{
							QuestionTagparams_.height = 0; 
							QuestionTagparams_.setMargins(120, 0, 0, 0);
							myImage.setImageResource(R.drawable.show_ans);
							child.setLayoutParams(QuestionTagparams_);
							child.setVisibility(View.INVISIBLE);
							}
					}

						});
		  // Same child order and placement as set A: icon, number, text, then the answer row
		  // beneath.
		  FirstLInearLayout.addView(myImage);
		  FirstLInearLayout.addView(secondValue);	
		  FirstLInearLayout.addView(firstValue);  
		  AnswerLInearLayout.addView(AnswerTextView_1);
		  myLInearLayout.addView(FirstLInearLayout);
		  myLInearLayout.addView(AnswerLInearLayout);
		  
			QuesCount = QuesCount + 1;
		}
		
		
		// The root is returned only after every row has been added to it.
		return view;
		
		
	}


}
