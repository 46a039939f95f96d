/*
 * Builds a reading-comprehension screen for one block: it reads passage, question and answer texts
 * for the block code in the fragment arguments from tbl_Main, then adds views in code under
 * linearLayout1 of the inflated layout. Passage rows come first, then a heading, then for each
 * question a tappable row followed by its answer row, which starts collapsed. Tapping a question
 * row finds its answer row and icon by ids derived from the question number and toggles them, so
 * those ids tie the build loop to the click handler.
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

public class Paragraph2Fragment extends Fragment {
	/**
	 * Each loop pass overwrites these view fields, so after onCreateView they hold only the last
	 * views built; the click handler therefore finds its views by id rather than through these
	 * fields.
	 */
	private TextView MainTitle,QuestionTag,LanguageDes;
	private TextView QuestionTitle_1,QuestionTitle_2,QuestionTitle_3;
	private TextView firstValue,secondValue,AnswerTextView_1;
	private TextViewEx firstValueEx;
	private Button valueB;
	private ImageView myImage,LanguageImage;
	private LinearLayout myLInearLayout,FirstLInearLayout,LanguageHelpLInearLayout,QuestionTagLInearLayout,AnswerLInearLayout;
	String BeginStr = "<![CDATA[";
	static int unit_section_resID = 0;
	@Override 
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState){ 
		ArrayList<String> paragraphItems = new ArrayList<String>();
		ArrayList<String> questionItems = new ArrayList<String>();
		ArrayList<String> answerItems = new ArrayList<String>();
		ArrayList<String> question2Items = new ArrayList<String>();
		ArrayList<String> answer2Items = new ArrayList<String>();
		final DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        final Bundle bundle_2 = this.getArguments();
        // The fragment must be created with arguments; getArguments() returning null would make
        // this line throw.
        final String block_code_no = bundle_2.getString("block_code_no");
		try {
			// The database must be created before openDataBase can open it; an IOException here
			// becomes an Error, which ends the screen rather than showing an empty one.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			   throw new Error("Unable to create database");
		}
		try {
        	myDbHelper.openDataBase();
 			SQLiteDatabase db = myDbHelper.getReadableDatabase();
 			String[] blockArgs = new String[]{String.valueOf(block_code_no)};
 			// Column index 4 of each matching row holds the text shown. With no ORDER BY, SQLite
 			// returns rows in no guaranteed order, and every later pairing depends on that order.
 			Cursor c = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'PARA'", blockArgs);
            while (c.moveToNext()) {
            	String DetailString = c.getString(4);
            	paragraphItems.add(DetailString);
            }
            Cursor c2 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", blockArgs);
            while (c2.moveToNext()) {
            	String DetailString = c2.getString(4);
            	questionItems.add(DetailString);
            }
            // Answers are matched to questions only by position, so answerItems must have at least
            // as many entries as questionItems, or answerItems.get(i) in the question loop throws
            // IndexOutOfBoundsException.
            Cursor c21 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", blockArgs);
            while (c21.moveToNext()) {
            	String DetailString = c21.getString(4);
            	answerItems.add(DetailString);
            }
            Cursor c3 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESB'", blockArgs);
            while (c3.moveToNext()) {
            	String DetailString = c3.getString(4);
            	question2Items.add(DetailString);
            }
            Cursor c211 = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSB'", blockArgs);
            while (c211.moveToNext()) {
            	String DetailString = c211.getString(4);
            	answer2Items.add(DetailString);
            }
            c.close();
            c2.close();
            c21.close();
            c3.close();
            c211.close();
            myDbHelper.close();
        } catch (SQLException sqle) {
			   throw sqle;
		}catch (java.sql.SQLException e) {
        	e.printStackTrace();
		}
		Typeface typeFace = null;
		final View v = inflater.inflate(R.layout.automatic_control, null);
		try{
			 // If the font asset cannot be loaded, typeFace stays null and that null is passed to
			 // every setTypeface call below.
			 typeFace =  Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		}catch(Exception e){
			e.printStackTrace();
		}
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		Main_params.leftMargin = 20;
		MainTitle = new TextView(getActivity());
		MainTitle.setText("Read the passage.");
     	MainTitle.setId(2345); 
     	MainTitle.setLayoutParams(Main_params);
     	MainTitle.setTextSize(19);        
     	MainTitle.setPadding(25, 10, 5, 10);
     	MainTitle.setTypeface(typeFace);
     	MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
     	myLInearLayout.addView(MainTitle);
	    // Each passage gets its own horizontal row; with no PARA rows the heading is followed
	    // directly by the questions.
	    for(int i=0; i<paragraphItems.size(); i++) {
	    	FirstLInearLayout = new LinearLayout(getActivity());
	    	FirstLInearLayout.setId(2346);
	    	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		    // This lookup returns the same container each pass, so all rows stack vertically in
		    // one column.
		    myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		    firstValueEx = new TextViewEx(getActivity());
	     	firstValueEx.setText(Html.fromHtml(paragraphItems.get(i)),true);
	     	firstValueEx.setId(2345); 
	     	firstValueEx.setLayoutParams(params);
	     	firstValueEx.setTextSize(18);        
	     	firstValueEx.setPadding(15, 0, 15, 30);
	     	firstValueEx.setTypeface(typeFace);
	     	FirstLInearLayout.addView(firstValueEx);
	     	myLInearLayout.addView(FirstLInearLayout);
	    }
	    QuestionTagLInearLayout = new LinearLayout(getActivity());
	    QuestionTagLInearLayout.setId(61);
	    QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	    LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
	    QuestionTag = new TextView(getActivity());
	    QuestionTag.setText("Answer these questions. Give complete answers. ( 10 marks )");
	    QuestionTag.setId(2345);
	    QuestionTag.setLayoutParams(Main_params);
	    QuestionTag.setTextSize(19);        
	    QuestionTag.setPadding(15, 10, 0, 10);
	    QuestionTag.setTypeface(typeFace);
	    QuestionTag.setTextColor(getResources().getColorStateList(R.color.title_color));
	    QuestionTagLInearLayout.addView(QuestionTag);
	    myLInearLayout.addView(QuestionTagLInearLayout);
	    // QuesCount starts at 1 and serves both as the visible question number and as the base for
	    // the three view ids of each question.
	    int QuesCount = 1;
	    // Answer row id is question row id + 150, toggle icon id is question row id + 300
	    for(int i=0; i<questionItems.size(); i++) {
	    	// Question 1 gets row id 1001, answer row 1151 and toggle icon 1301; question 2 gets
	    	// 1002, 1152 and 1302.
	    	int FirstIDs = QuesCount+1000;
	    	FirstLInearLayout = new LinearLayout(getActivity());
	    	FirstLInearLayout.setId(FirstIDs);
		    FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	     	LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
		    // The tag repeats the row id so the click handler can read it back from the clicked
		    // view without a captured variable.
		    FirstLInearLayout.setTag(FirstIDs);
		    myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		    firstValue = new TextView(getActivity());
	     	firstValue.setText(Html.fromHtml(questionItems.get(i)), TextView.BufferType.SPANNABLE);
	     	firstValue.setId(234235); 
	     	firstValue.setLayoutParams(params);
	     	firstValue.setTextSize(18);        
	     	firstValue.setPadding(15, 0, 15, 30);
	     	firstValue.setTypeface(typeFace);
	     	firstValue.setTag( QuesCount);
	     	secondValue = new TextView(getActivity());
	     	secondValue.setText(QuesCount+".");
	     	secondValue.setId(234325); 
	     	secondValue.setLayoutParams(params);
	     	secondValue.setTextSize(18);        
	     	secondValue.setPadding(20, 0, 5, 30);
	     	secondValue.setTypeface(typeFace);
	     	// With ids spaced 150 apart, they stay distinct only up to 150 questions; question 151
	     	// would get row id 1151, the same as the answer row of question 1.
	     	int AnswerLInearLayoutID = QuesCount+1000+150;
	     	AnswerLInearLayout = new LinearLayout(getActivity());
		    AnswerLInearLayout.setId(AnswerLInearLayoutID);
		    AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	        LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		    QuestionTagparams_.setMargins(120, 0, 0, 0);
		    // A height of 0 together with INVISIBLE makes the collapsed answer take no vertical
		    // space, since INVISIBLE alone would still reserve its room.
		    QuestionTagparams_.height=0;
		    AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
		    AnswerLInearLayout.setVisibility(View.INVISIBLE);
		    AnswerLInearLayout.setTag(AnswerLInearLayoutID);
		    AnswerTextView_1 = new TextView(getActivity());
		    AnswerTextView_1.setText(Html.fromHtml(answerItems.get(i)), TextView.BufferType.SPANNABLE);
		    AnswerTextView_1.setId(234235); 
		    AnswerTextView_1.setLayoutParams(params);
		    AnswerTextView_1.setTextSize(18);        
		    // The question and number views have not been laid out yet, so both widths are 0 here
		    // and the visible indent comes from the 120-pixel left margin of the answer row.
		    AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
		    AnswerTextView_1.setTypeface(typeFace);
		    AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		    myImage = new ImageView(getActivity().getApplicationContext());
		    final LinearLayout.LayoutParams vp= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	     	vp.topMargin=10;
	     	myImage.setLayoutParams(vp);
	     	final int myImageIDs = QuesCount+1000+300; 
	     	myImage.setImageResource(R.drawable.show_ans);
	     	myImage.setId(myImageIDs);
	     	myImage.setPadding(35, 0, 0, 0);
	     	FirstLInearLayout.setOnClickListener(new View.OnClickListener(){
	     		@Override
	     		public void onClick(View v){
	     			// This v is the clicked question row, not the inflated view; its tag holds the
	     			// autoboxed row id, for example 1002 for question 2.
	     			int tempid = (Integer) v.getTag();
	     	        LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	     			// The search goes through container, so it only works once this fragment's
	     			// view sits inside that container.
	     			LinearLayout myAnswerLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);
	     			// For question 2 this finds the answer row 1152 and, below, the icon 1302
	     			// inside row 1002.
	     			LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid+150);
	     			LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
	     			final ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+300);
	     			// Expanding uses fresh params whose height is WRAP_CONTENT; the 120 left
	     			// margin is set again on both paths because each click builds a new params
	     			// object.
	     			if(child.getVisibility() == View.INVISIBLE){
	     				QuestionTagparams_.setMargins(120, 0, 0, 0);
	     				myImage.setImageResource(R.drawable.show_ans2);
	     				child.setLayoutParams(QuestionTagparams_);
	     				child.setVisibility(View.VISIBLE);
	     			}else{
	     				QuestionTagparams_.height=0;
		     			QuestionTagparams_.setMargins(120, 0, 0, 0);
		     			myImage.setImageResource(R.drawable.show_ans);
		     			child.setLayoutParams(QuestionTagparams_);
		     			child.setVisibility(View.INVISIBLE);
	     			}	     			
	     		}
	     	});
	     	// The order of the calls sets the row's content from left to right as icon, number,
	     	// then question text.
	     	FirstLInearLayout.addView(myImage);
	     	FirstLInearLayout.addView(secondValue);
	     	FirstLInearLayout.addView(firstValue);
		    AnswerLInearLayout.addView(AnswerTextView_1);
	     	myLInearLayout.addView(FirstLInearLayout);
	     	// Each answer row is added right after its question row, so expanding pushes the
	     	// following questions down.
	     	myLInearLayout.addView(AnswerLInearLayout);
	     	QuesCount++;
	    }
		// The returned view was inflated with a null root, so the caller attaches it.
		return v;
	} 
}
