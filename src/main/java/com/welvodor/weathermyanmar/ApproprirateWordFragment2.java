/*
 * Builds a reading exercise for one block code. It reads passage paragraphs and two sets of
 * question and answer HTML strings from tbl_Main, then fills linearLayout1 of the inflated
 * automatic_control layout with a title, the passage, and sections A and B. Each question row
 * stores its own id as its tag. Its click listener adds fixed offsets to that id to find the
 * matching answer row and show-answer image, then toggles them. All database reads finish before
 * any view is built, because the lists drive every loop. The view fields are scratch references
 * that each loop pass overwrites.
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
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

public class ApproprirateWordFragment2 extends Fragment {
	String 				 BeginStr = "<![CDATA[";
	
	private LinearLayout myLInearLayout,FirstLInearLayout,QuestionTagLInearLayout,AnswerLInearLayout;
    static int  unit_section_resID=0;
    private TextView LanguageDes, firstValue,secondValue,QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,MainTitle,AnswerTextView_1;
    private ImageView myImage;
    private TextViewEx  firstValueEx ;
    private LinearLayout LanguageHelpLInearLayout;  
    private Button valueB;
    private ImageView LanguageImage;
	/**
	 * Does the database reads, view building and listener setup in one pass, then returns the
	 * inflated root. The fragment must be created with an arguments Bundle, or getArguments()
	 * returns null and the call below fails.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		// -- Read the contents from the database
		ArrayList<String>  data_Paragraph= new ArrayList<String>();
		// Each list keeps rows in the order its query returns them. Question i is shown with
		// answer i of the same set. That pairing relies on the question and answer queries
		// returning rows in matching order, since neither has an ORDER BY.
		ArrayList<String>  data_QuestionA= new ArrayList<String>();
		ArrayList<String>  data_AnswerA= new ArrayList<String>();
		ArrayList<String>  data_QuestionB= new ArrayList<String>();
		ArrayList<String>  data_AnswerB= new ArrayList<String>();
		
		// These constants build the view ids that the click handlers later look up. A question row
		// gets base plus its number, its answer row adds 150, and its image adds 300. For question
		// 2 in set A that is 1002, 1152 and 1302.
		final int ItemsListMainLayoutID=1000;
	    // Ids stay distinct while a section has at most 150 questions. Question 151 in A would get
	    // row id 1151, which is already the answer id of question 1. Set B uses 2000 as its base,
	    // so its range 2001 to 2450 never meets A's 1001 to 1450.
	    final int QuestionsLayoutID=2000;
	    final int AnswerLayoutID=150;
	    final int AnswerImageID=300;
	    
		// Serves as both the visible question number and the id offset. It starts at 1, so in each
		// loop it equals i + 1, and it is reset to 1 before section B.
		int QuesCount=1;
        
		Cursor c =null;
		Cursor c2 =null;
		Cursor c3 =null;
		Cursor c4 =null;
		Cursor c5 =null;
		String block_code_no ;
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		
		// A missing key gives null here. String.valueOf then turns it into the text "null", so
		// every query matches no rows and the screen shows only titles.
		block_code_no=getArguments().getString("block_code_no");
		
		// Getting Data Query Values //
		try {
			// An IOException is rethrown as an Error, which catch (Exception) blocks do not catch,
			// so the screen is never built without the database file.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase db=myDbHelper.getReadableDatabase();
			
			// The block code is bound as a query parameter rather than joined into the SQL text,
			// so any value is compared literally against BKL_Code.
			String[] queryArgs = new String[] { String.valueOf(block_code_no) };
			
			// Each query selects one Type for the block and keeps only column index 4, the fifth
			// column of tbl_Main. That column holds HTML that Html.fromHtml parses below. An empty
			// result leaves its list empty, and its loop then adds nothing.
			c = db.rawQuery("SELECT * FROM "+"tbl_Main"+" Where "+"BKL_Code"+" = ? And "+"Type"+" = 'PARA'", queryArgs);
			while (c.moveToNext()) {
				data_Paragraph.add(c.getString(4));
			}		
		
			c2 = db.rawQuery("SELECT * FROM "+"tbl_Main"+" Where "+"BKL_Code"+" = ? And "+"Type"+" = 'QUESA'", queryArgs);
			while (c2.moveToNext()) {
				data_QuestionA.add(c2.getString(4));
			}		
			
			c3 = db.rawQuery("SELECT * FROM "+"tbl_Main"+" Where "+"BKL_Code"+" = ? And "+"Type"+" = 'ANSA'", queryArgs);
			while (c3.moveToNext()) {
				data_AnswerA.add(c3.getString(4));
			}		
			
			c4 = db.rawQuery("SELECT * FROM "+"tbl_Main"+" Where "+"BKL_Code"+" = ? And "+"Type"+" = 'QUESB'", queryArgs);
			while (c4.moveToNext()) {
				data_QuestionB.add(c4.getString(4));
			}		
			
			c5 = db.rawQuery("SELECT * FROM "+"tbl_Main"+" Where "+"BKL_Code"+" = ? And "+"Type"+" = 'ANSB'", queryArgs);
			while (c5.moveToNext()) {
				data_AnswerB.add(c5.getString(4));
			}		
			c.close();
			c2.close();
			c3.close();
			c4.close();
			c5.close();
			myDbHelper.close();
			
		}catch (SQLException sqle) {
		
			// An android.database SQLException propagates out of onCreateView unchanged.
			throw sqle;
		}catch (java.sql.SQLException e) {
			// A java.sql.SQLException is only printed. Execution continues, and the screen is
			// built from whatever lists were filled before the failure.
			e.printStackTrace();
		}
		

		Typeface typeFace=null;
		// Inflated with no parent, so the returned root is not attached here. Every dynamic view
		// goes into linearLayout1 inside it.
		final	View v = inflater.inflate(R.layout.automatic_control, null);
		  //-- Zawgyi One Font --//
	      try {      	
	      	// If the asset cannot be loaded, the exception is printed and typeFace stays null for
	      	// every setTypeface call below.
	      	typeFace = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
	  		
	  		} 
	           catch (Exception e) {
	           e.printStackTrace();
	       } 
	      LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);		
	   //--- Main Dynamic LinearLayout
		  myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
          // Main_params is one object shared by the main title and both section tag views, so this
          // 20-pixel left margin applies to all three.
          Main_params.leftMargin=20;
    	 
	    //== ( Write Title ) == //
    	    MainTitle = new TextView(getActivity());
	    	MainTitle.setText("Read the passage." );
	    	MainTitle.setId(2345);
	    	MainTitle.setLayoutParams(Main_params);
	    	MainTitle.setTextSize(19);
	    	MainTitle.setPadding(25,10,5,10);
	    	MainTitle.setTypeface(typeFace);
	    	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
	    //--Add Text View To The Main Layout--//
	    	myLInearLayout.addView(MainTitle);

	   
	     	// Each paragraph gets its own horizontal wrapper row. The fixed ids 2346 and 2345
	     	// repeat on every row and on the titles; no lookup in this method uses them.
	     	for (int i = 0; i < data_Paragraph.size(); i++) { 
		    	    
		    //-- Empty Linear Layout Dynamically
		    	    FirstLInearLayout= new LinearLayout(getActivity());
			    	FirstLInearLayout.setId(2346);
			    	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
			    	
			    	
		    		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		    		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    //--Set Orientation For LinearLayout
		    		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		        //== Value (One) ==//
		    	    	firstValueEx = new TextViewEx(getActivity());
		    	    
		    	    	firstValueEx.setText(Html.fromHtml(data_Paragraph.get(i)),true);
		    	    	firstValueEx.setId(2345);
		    	    	firstValueEx.setLayoutParams(params);
			    	    
		    	    	firstValueEx.setTextSize(18);
		    	    	firstValueEx.setPadding(15, 0, 15, 30);
		    	    	firstValueEx.setTypeface(typeFace);
		    	    	
		    	    //--Add Text View To The FIrst Linear Layout--//
		    	    	FirstLInearLayout.addView(firstValueEx);		    	    
		    	    	myLInearLayout.addView(FirstLInearLayout);
	      }
	        //================================ A. Question Answer Area (Start) ===================================//
	    	//== ( Write Title ) == //
    	    QuestionTagLInearLayout= new LinearLayout(getActivity());
    	    QuestionTagLInearLayout.setId(61);
	    	QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
	    	LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
	    	QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
	    	
	    	QuestionTag = new TextView(getActivity());
	    	QuestionTag.setText("A.");
	    	QuestionTag.setId(2345);
	    	QuestionTag.setLayoutParams(Main_params);
	    	QuestionTag.setTextSize(19);
	    	QuestionTag.setPadding(15,10,0,10);
	    	QuestionTag.setTypeface(typeFace);
	    	QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
	    	QuestionTagLInearLayout.addView(QuestionTag);
	    	
	    	
	    	QuestionTitle_1 = new TextView(getActivity());
	    	QuestionTitle_1.setText("Write the correct word or words to complete each sentence. ( 5 marks )");
	    	QuestionTitle_1.setId(2345);
	    	QuestionTitle_1.setTextSize(19);
	    	QuestionTitle_1.setPadding(5,10,5,10);
	    	QuestionTitle_1.setTypeface(typeFace);
	    	QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		    //--Add Title Layout To The Main Layout--//
	    	QuestionTagLInearLayout.addView(QuestionTitle_1);
	    	myLInearLayout.addView(QuestionTagLInearLayout);
	    
		
	    	// Index i selects the list entries, while QuesCount numbers the row and builds its
	    	// ids.
	    	for (int i = 0; i < data_QuestionA.size(); i++) { 
		    			    	    
		    //-- Empty Linear Layout Dynamically
	    		final int AnswerLInearLayoutID=ItemsListMainLayoutID + QuesCount + AnswerLayoutID;
	    		// With QuesCount 3 this gives answer row 1153, image 1303 and question row 1003.
	    		// The click listener rebuilds the first two from 1003 using the same offsets.
	    		final int myImageIDs=ItemsListMainLayoutID + QuesCount + AnswerImageID;
	    	    final int FirstIDs=ItemsListMainLayoutID + QuesCount;
		    	FirstLInearLayout= new LinearLayout(getActivity());
		    	FirstLInearLayout.setId(FirstIDs);
		    	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
		    	LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
		    	FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
		    	// The tag is the row's own id, boxed as an Integer. onClick reads it back and
		    	// finds the answer row and the image by adding the same +150 and +300 offsets.
		    	FirstLInearLayout.setTag(FirstIDs);
		    	
		    		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		    	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		    	    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		        //== Value (Question) ==//
		        	    firstValue = new TextView(getActivity());
		    	    
		        	    // Html.fromHtml turns the stored HTML into styled spans, and SPANNABLE
		        	    // keeps them as a Spannable in the view.
		        	    firstValue.setText(Html.fromHtml(data_QuestionA.get(i)), BufferType.SPANNABLE);
		    	    	
		    	    	firstValue.setId(234235);
		    	    	firstValue.setLayoutParams(params);
		    	    	firstValue.setTextSize(18);
		    	    	firstValue.setPadding(15, 0, 15, 30);
		    	    	firstValue.setTypeface(typeFace);
		    	    	
		    	    	firstValue.setTag(QuesCount);
		    	    //== Value (Question Number) ==//
			    	    secondValue = new TextView(getActivity());
			    	    secondValue.setText(String.valueOf(QuesCount) + ".");
			    	    secondValue.setId(234325);
			    	    secondValue.setLayoutParams(params);
			    	    secondValue.setTextSize(18);
			    	    secondValue.setPadding(20, 0, 5, 30);
			    	    secondValue.setTypeface(typeFace);
		    	    	
			    //== Value (Answer, hidden until the question is clicked) ==//
			    	    AnswerLInearLayout= new LinearLayout(getActivity());
				    	AnswerLInearLayout.setId(AnswerLInearLayoutID);
				    	AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
				    	LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
				    	// INVISIBLE alone still reserves the row's space. Setting height 0
				    	// collapses it until the click handler gives it a height again. The
				    	// 120-pixel left margin indents the answer under its question.
				    	QuestionTagparams_.setMargins(120, 0, 0, 0);
				    	QuestionTagparams_.height=0;
				    	AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
				    	AnswerLInearLayout.setVisibility(View.INVISIBLE);
				    	AnswerLInearLayout.setTag(AnswerLInearLayoutID);
				    	
				    	AnswerTextView_1 = new TextView(getActivity());
				    	// Uses the same index as the question. If set A has fewer answers than
				    	// questions, get(i) throws IndexOutOfBoundsException here.
				    	AnswerTextView_1.setText(Html.fromHtml(data_AnswerA.get(i)), BufferType.SPANNABLE);
				    	AnswerTextView_1.setId(234235);
			    	    AnswerTextView_1.setLayoutParams(params);
			    	    AnswerTextView_1.setTextSize(18);
			    	    // The two views have not been laid out yet, so getWidth() returns 0 for
			    	    // both and the left padding here is 0. The indent comes from the answer
			    	    // row's 120-pixel margin.
			    	    AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			    	    AnswerTextView_1.setTypeface(typeFace);
			    	    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			    	
			    	    
					        myImage = new ImageView(getActivity().getApplicationContext());
							LinearLayout.LayoutParams vp =
								    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							vp.topMargin=10;
								myImage.setLayoutParams(vp);
						              
								 // Starts with show_ans. The click handler switches it to
								 // show_ans2 while the answer is open, and back again when it
								 // closes.
								 myImage.setImageResource(R.drawable.show_ans);
								 myImage.setId(myImageIDs);
								myImage.setPadding(35, 0, 0, 0);
								
								// Toggles the answer row below the clicked question
								FirstLInearLayout.setOnClickListener(new View.OnClickListener(){
								        @Override
								        public void onClick(View v) {
								        	// The parameter v is the clicked row, shadowing the
								        	// inflated root. Its tag is the row id set above, so
								        	// 1003 leads to answer 1153 and image 1303. A fresh
								        	// params object starts as WRAP_CONTENT in both
								        	// directions, so each branch sets the margin again, or
								        	// the answer would lose its 120-pixel indent.
								        	int tempid = (Integer) v.getTag();
								        	LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
								        	
								        	// The search starts from container, the parent passed
								        	// to onCreateView, and reaches linearLayout1 by
								        	// resource id before finding the rows by their
								        	// computed ids.
								        	LinearLayout myAnswerLayout =(LinearLayout)container.findViewById(R.id.linearLayout1);
								        	LinearLayout  child = (LinearLayout) myAnswerLayout.findViewById(tempid+AnswerLayoutID);
								        	LinearLayout  FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
								        	
								        	 // The image is searched inside its own question row,
								        	 // where it was added as the first child.
								        	 ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+AnswerImageID);
								        	
								        	if(child.getVisibility()==View.INVISIBLE)
								        	{
								        		// Section A opens its answer at a fixed 80-pixel
								        		// height, whatever the answer text's length.
								        		QuestionTagparams_.height=80;
								        		QuestionTagparams_.setMargins(120, 0, 0, 0);
								        		myImage.setImageResource(R.drawable.show_ans2);
								        		
								        		child.setLayoutParams(QuestionTagparams_);
								        		child.setVisibility(View.VISIBLE);
								        		
								        	}
								        	else
								        	{
								        		
								        		QuestionTagparams_.height=0;
								        		QuestionTagparams_.setMargins(120, 0, 0, 0);
								        		
								        		myImage.setImageResource(R.drawable.show_ans);
								        		
								        		child.setLayoutParams(QuestionTagparams_);
								        		child.setVisibility(View.INVISIBLE);
								        	}
								        		
								        }
								});
									
			    	//--Add Text View To The FIrst Linear Layout--->//
							FirstLInearLayout.addView(myImage);
		    	    // Child order is image, number, then question text, which puts the icon at the
		    	    // left of each row.
		    	    FirstLInearLayout.addView(secondValue);
		    	    FirstLInearLayout.addView(firstValue);
		    	    AnswerLInearLayout.addView(AnswerTextView_1);
		    	    
		    	    // The question row is added before its answer row, so the answer appears
		    	    // directly beneath the question it belongs to.
		    	    myLInearLayout.addView(FirstLInearLayout);
		    	    myLInearLayout.addView(AnswerLInearLayout);
		    	    QuesCount=QuesCount+1;
	      }
	        //================================ A. Question Answer Area (End) ===================================//
	
	      //================================ B. Question Answer Area (Start) ===================================//
	    	//== ( Write Title ) == //
	      QuesCount=1;
  	    // Section B restarts numbering at 1 but builds ids on the 2000 base, so its rows, answers
  	    // and images never reuse an id from section A.
  	    QuestionTagLInearLayout= new LinearLayout(getActivity());
  	    QuestionTagLInearLayout.setId(61);
	    	QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
	    	LinearLayout.LayoutParams QuestionTagparams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);			

	    	QuestionTagLInearLayout.setLayoutParams(QuestionTagparams2);
	    	
	    	QuestionTitle_2 = new TextView(getActivity());
	    	QuestionTitle_2.setText("B.");
	    	QuestionTitle_2.setId(5);
	    	QuestionTitle_2.setLayoutParams(Main_params);
	    	QuestionTitle_2.setTextSize(19);
	    	QuestionTitle_2.setPadding(15,10,0,10);
	    	QuestionTitle_2.setTypeface(typeFace);
	    	QuestionTitle_2.setTextColor(getResources().getColorStateList(R.color.title_color));
		    //--Add Text View To The Title Layout--//
	    	QuestionTagLInearLayout.addView(QuestionTitle_2);
	    	
	    	
	    	QuestionTitle_3 = new TextView(getActivity());
	    	QuestionTitle_3.setText("Answer each question in one sentence. ( 5 marks )");
	    	QuestionTitle_3.setId(5);
	    	QuestionTitle_3.setTextSize(19);
	    	QuestionTitle_3.setPadding(5,10,5,10);
	    	QuestionTitle_3.setTypeface(typeFace);
	    	QuestionTitle_3.setTextColor(getResources().getColorStateList(R.color.title_color));
		    //--Add Title Layout To The Main Layout--//
	    	QuestionTagLInearLayout.addView(QuestionTitle_3);
	    	myLInearLayout.addView(QuestionTagLInearLayout);
	    	
	    	for (int i = 0; i < data_QuestionB.size(); i++) { 
			    			    	    
			    //-- Empty Linear Layout Dynamically
		    		final int FirstLInearLayoutID=QuestionsLayoutID + QuesCount;
		    		// Question 2 in set B gets row 2002, answer 2152 and image 2302. Because the
		    		// offsets match set A's, the same lookup arithmetic works in this listener.
		    		final int imageviewID=QuestionsLayoutID + QuesCount + AnswerImageID;
		    		final int AnswerLInearLayoutID=QuestionsLayoutID + QuesCount + AnswerLayoutID;
			    	FirstLInearLayout= new LinearLayout(getActivity());
			    	FirstLInearLayout.setId(FirstLInearLayoutID);
			    	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
			    	
			    	LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
			    	FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			    	FirstLInearLayout.setTag(FirstLInearLayoutID);
			    	
			    		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			    	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			    	    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			        //== Value (Question) ==//
			    	    
			        	    firstValue = new TextView(getActivity());
			    	    
			        	    firstValue.setText(Html.fromHtml(data_QuestionB.get(i)), BufferType.SPANNABLE);
			    	    	
			    	    	firstValue.setId(234235);
			    	    	firstValue.setLayoutParams(params);
			    	    	firstValue.setTextSize(18);
			    	    	firstValue.setPadding(15, 0, 15, 30);
			    	    	firstValue.setTypeface(typeFace);
			    	    	firstValue.setTag(QuesCount);
			    	    //== Value (Question Number) ==//
				    	    secondValue = new TextView(getActivity());
				    	    secondValue.setText(String.valueOf(QuesCount) + ".");
				    	    secondValue.setId(234325);
				    	    secondValue.setLayoutParams(params);
				    	    secondValue.setTextSize(18);
				    	    secondValue.setPadding(20, 0, 5, 30);
				    	    secondValue.setTypeface(typeFace);
	    	    	
				    //== Value (Answer, hidden until the question is clicked) ==//
				    	    AnswerLInearLayout= new LinearLayout(getActivity());
					    	AnswerLInearLayout.setId(AnswerLInearLayoutID);
					    	AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);	
					    	LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);			
					    	QuestionTagparams_.setMargins(120, 0, 0, 0);
					    	QuestionTagparams_.height=0;
					    	AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
					    	AnswerLInearLayout.setVisibility(View.INVISIBLE);
					    	AnswerLInearLayout.setTag(AnswerLInearLayoutID);

					    	
					    	AnswerTextView_1 = new TextView(getActivity());
					    	// Paired by index with the B question, with the same rule as set A:
					    	// each question needs an answer at its position in data_AnswerB.
					    	AnswerTextView_1.setText(Html.fromHtml(data_AnswerB.get(i)), BufferType.SPANNABLE);
				    	    AnswerTextView_1.setId(234235);
					    	AnswerTextView_1.setLayoutParams(params);
				    	    AnswerTextView_1.setTextSize(18);
				    	    AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
				    	    AnswerTextView_1.setTypeface(typeFace);
				    	    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));

						        myImage = new ImageView(getActivity().getApplicationContext());
								LinearLayout.LayoutParams vp =
									new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
								vp.topMargin=10;					
								myImage.setLayoutParams(vp);
						              
								 myImage.setImageResource(R.drawable.show_ans);
								 myImage.setId(imageviewID);
								myImage.setPadding(35, 0, 0, 0);
								
								// Toggles the answer row below the clicked question
										FirstLInearLayout.setOnClickListener(new View.OnClickListener(){
								        @Override
								        public void onClick(View v) {
								        	
								        	// Same toggle as section A, except the opening branch
								        	// leaves the height at WRAP_CONTENT. That lets a B
								        	// answer grow to fit its text instead of the fixed 80
								        	// pixels.
								        	int tempid = (Integer) v.getTag();
								        	
								        	LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);	
								        	
								        	LinearLayout myAnswerLayout =(LinearLayout)container.findViewById(R.id.linearLayout1);
								        	LinearLayout  child = (LinearLayout) myAnswerLayout.findViewById(tempid+AnswerLayoutID);
								        LinearLayout  FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
								        	
								        	 ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+AnswerImageID);
								        	
								        	if(child.getVisibility()==View.INVISIBLE)
								        	{
								        		QuestionTagparams_.setMargins(120, 0, 0, 0);
								        		myImage.setImageResource(R.drawable.show_ans2);
								        		child.setLayoutParams(QuestionTagparams_);
								        		child.setVisibility(View.VISIBLE);
								        		
								        	}
								        	else
								        	{
								        		
								        		QuestionTagparams_.height=0;
								        		QuestionTagparams_.setMargins(120, 0, 0, 0);
								        		
								        		myImage.setImageResource(R.drawable.show_ans);
								        		
								        		child.setLayoutParams(QuestionTagparams_);
								        		child.setVisibility(View.INVISIBLE);
								        	}
								        		
								        }
								});
						
				    	//--Add Text View To The FIrst Linear Layout--//
							FirstLInearLayout.addView(myImage);
			    	    FirstLInearLayout.addView(secondValue);
			    	    FirstLInearLayout.addView(firstValue);
			    	    AnswerLInearLayout.addView(AnswerTextView_1);
			    	    
						
					    	myLInearLayout.addView(FirstLInearLayout);
			    	    myLInearLayout.addView(AnswerLInearLayout);
			    	    QuesCount=QuesCount+1;
	      }
		// The inflated root now holds every dynamic row. The click listeners stay attached to the
		// question rows inside it.
		return v;
	}
}
