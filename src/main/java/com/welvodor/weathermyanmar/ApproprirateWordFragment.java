/*
 * Builds a quiz screen for one block in which each question row can be tapped to reveal its
 * answer. onCreateView prepares and opens the database, reads the block's rows with Type 'QUESA'
 * and 'ANSA' (column index 4 of each), then inflates a layout and adds a header followed, per
 * question, by a clickable row and a collapsed answer row. Questions and answers are paired by
 * list position, so the two queries must return matching orders and at least as many answers as
 * questions. The click listener finds rows by computed view ids, which are the only link between a
 * question, its answer and its image.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ApproprirateWordFragment extends Fragment {
	static int unit_section_resID=0;
	private LinearLayout myLInearLayout,FirstLInearLayout,QuestionTagLInearLayout,LanguageHelpLInearLayout,AnswerLInearLayout;
	private TextView QuestionTag,MainTitle,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,AnswerTextView_1,LanguageDes;
	private Button valueB ;
	private TextView firstValue,secondValue;
	private TextViewEx firstValueEx;
	private ImageView myImage;
	private ImageView LanguageImage;
	String BeginStr="<![CDATA[";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ArrayList<HashMap<String, String>> units = new ArrayList<HashMap<String, String>>();
		
		ArrayList<String> questionItems = new ArrayList<String>();
		ArrayList<String> answerItems = new ArrayList<String>();
	
		ArrayList<Integer> ImgQuestionItems = new ArrayList<Integer>();
		ArrayList<String> ImgAnswerItems = new ArrayList<String>();
		
		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		// The caller must supply "block_code_no" in the fragment's arguments; it selects which
		// block's rows are read.
		String block_code_no = getArguments().getString("block_code_no");
		
		try {
			// createDataBase must run before openDataBase; an IOException here becomes an Error
			// and aborts building the view.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// With SELECT * the index 4 used below depends on tbl_Main's column order; the block
			// code is bound as a parameter.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", new String[]{String.valueOf(block_code_no)});
		    while (cursor.moveToNext()) {
		    	questionItems.add(cursor.getString(4));
		    }
		    Cursor cursor1 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", new String[]{String.valueOf(block_code_no)});
		    while (cursor1.moveToNext()) {
		    	answerItems.add(cursor1.getString(4)); 
		    }
		    cursor.close();
		    cursor1.close();
		    myDbHelper.close();
		    
		} catch (android.database.SQLException sqle) {
			// An android SQLException propagates to the caller, while a java.sql.SQLException is
			// only printed and the screen is still built from whatever items were read.
			throw sqle;
		} catch (java.sql.SQLException sqle) {
			sqle.printStackTrace();
		}
		
	 	Typeface typeFace=null;
	 	View view = inflater.inflate(R.layout.automatic_control , null);
	 	try {
		    // If the font asset fails to load, typeFace stays null and setTypeface(null) leaves
		    // the default typeface in use.
		    typeFace=Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
	        } catch (Exception e) {
		        e.printStackTrace();
	        }	
	 	// Full-width layout params with a 20 px left margin, used for the header title.
	 	final LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	 	Main_params.leftMargin = 20;
	 	Main_params.topMargin = 10;
	 	Main_params.bottomMargin = 10;
	 	
	 	
	 	myLInearLayout = (LinearLayout)view.findViewById(R.id.linearLayout1);
	 	myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	 	
	 	QuestionTagLInearLayout = new LinearLayout(this.getActivity());
		// The header id 61 lies outside the per-question ranges, which start at 1001.
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams QuestionTagparams =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
		
		QuestionTitle_1 = new TextView(this.getActivity());
	 	QuestionTitle_1.setText("Write the appropriate words or groups of words. ( 5 marks )");
 		QuestionTitle_1.setId(2345);
 		QuestionTitle_1.setLayoutParams(Main_params);
 		QuestionTitle_1.setTextSize(19);
 		QuestionTitle_1.setPadding(5, 10, 5, 10);
 		QuestionTitle_1.setTypeface(typeFace);
 		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
 		QuestionTagLInearLayout.addView(QuestionTitle_1);
		
	 	myLInearLayout.addView(QuestionTagLInearLayout);
	 	// QuesCount is always index + 1; it supplies both the visible number and the base of the
	 	// view ids, so question 1 gets row id 1001.
	 	int QuesCount=1;
		for(int index=0;index<questionItems.size();index++){
			// Ids for question n are 1000+n for the question row, 1150+n for the answer row and
			// 1300+n for the image. For example, question 3 uses 1003, 1153 and 1303. The three
			// ranges stay distinct while there are at most 150 questions.
			int FirstIDs= QuesCount+1000;
			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams FirstLInearLayout_params =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			FirstLInearLayout.setTag(FirstIDs);
			
			myLInearLayout = (LinearLayout)view.findViewById(R.id.linearLayout1);
		 	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			firstValue = new TextView(getActivity());
			// Question text is stored as HTML markup and rendered as styled spans.
			firstValue.setText(Html.fromHtml(questionItems.get(index)), BufferType.SPANNABLE);
			// Several text views share ids such as 234235; the click handler looks up only the row
			// and image ids, so these repeats are never searched for.
			firstValue.setId(234235);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(15, 0, 15, 30);
			firstValue.setTypeface(typeFace);
			firstValue.setTag(QuesCount);
			
			secondValue = new TextView(getActivity());
			secondValue.setText(String.valueOf(QuesCount)+".");
			secondValue.setId(234325);
			secondValue.setLayoutParams(params);
			secondValue.setTextSize(18);
			secondValue.setPadding(20, 0, 5, 30);
			secondValue.setTypeface(typeFace);
			
			int AnswerLInearLayoutID = QuesCount+1000+150;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LayoutParams QuestionTagparams_ =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			QuestionTagparams_.setMargins(120, 0, 0, 0);
			// The answer row starts at zero height and INVISIBLE so it takes no space; the
			// listener tests INVISIBLE to decide whether to expand or collapse.
			QuestionTagparams_.height=0;
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			AnswerTextView_1 = new TextView(this.getActivity());
			// The answer is taken from the same index as the question, so a shorter answer list
			// throws here.
			AnswerTextView_1.setText(Html.fromHtml(answerItems.get(index)), BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(params);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
			AnswerTextView_1.setTypeface(typeFace);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			myImage = new ImageView(getActivity().getApplicationContext());
			LayoutParams vp =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			vp.topMargin = 10;
			myImage.setLayoutParams(vp);
			int myImageIDs= QuesCount+1000+300;
			// show_ans marks a collapsed answer; the listener swaps in show_ans2 while the answer
			// is shown.
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(myImageIDs);
			myImage.setPadding(35, 0, 0, 0);
			myImage.setTag(myImageIDs);
			
			// Tapping a question row toggles its answer row (id + 150) and the indicator image (id + 300)
			FirstLInearLayout.setOnClickListener(new OnClickListener() {
	            public void onClick(View v) {
	            	// The tag holds the row's own id (1000 + n), so adding 150 and 300 reaches its
	            	// answer row and image; tapping row 1002 finds 1152 and 1302.
	            	int tempid=(Integer)v.getTag();
	            	LayoutParams QuestionTagparams_ =  new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	            	// The search starts from the container passed to onCreateView, so the inflated
	            	// view must have been added to that container before any tap.
	            	LinearLayout myAnswerLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);
	            	LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid+150);
	            	
	            	LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
	            	// The image is looked up inside the question row because it was added there,
	            	// not to the answer row.
	            	ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+300);
	            	
	               if(child.getVisibility()==LinearLayout.INVISIBLE)
	               {
	            	   // Expanding gives the answer row a fixed height of 80 px and reapplies the
	            	   // same 120 px left margin used at creation.
	            	   QuestionTagparams_.height=80;
	            	   QuestionTagparams_.setMargins(120, 0, 0, 0);
	            	   myImage.setImageResource(R.drawable.show_ans2);
		               child.setLayoutParams(QuestionTagparams_);
		               child.setVisibility(LinearLayout.VISIBLE);
	               }
	               else{
	            	   // Collapsing restores the zero height and invisibility set at creation, so
	            	   // repeated taps alternate cleanly.
	            	   QuestionTagparams_.height=0;
	            	   QuestionTagparams_.setMargins(120, 0, 0, 0);
	            	   myImage.setImageResource(R.drawable.show_ans);
		               child.setLayoutParams(QuestionTagparams_);
		               child.setVisibility(LinearLayout.INVISIBLE);
	               }
	               	 
	            }
	        });
			
			
			// Children are added left to right in the horizontal row: image, number, then question
			// text.
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(secondValue);
			FirstLInearLayout.addView(firstValue);
			AnswerLInearLayout.addView(AnswerTextView_1);
			
			// Each answer row is added directly after its question row, so it opens beneath that
			// question.
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);
			QuesCount++;
		}
		// The built view is returned even when no questions were found, leaving only the header
		// title.
		return view;
	 }
	
	
}
