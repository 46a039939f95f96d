/*
 * Builds a screen of question-and-answer pairs for one block. onCreateView reads the block code
 * from the fragment arguments and loads the 'QUESA' and 'ANSA' rows of that block from tbl_Main
 * into two lists. It then fills the linearLayout1 container of the automatic_control layout with a
 * header and, for each question, a clickable row followed by a collapsed answer row. Each click
 * listener finds its answer row and icon by adding fixed offsets to the id stored in the row's
 * tag, so that numbering and the tag must stay in step. Questions and answers are matched only by
 * list position.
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

/**
 * The view fields are reassigned on every pass of the question loop, so once onCreateView returns
 * they refer only to the views of the last question built.
 */
public class SaySomethingFragment extends Fragment{
	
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
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private ImageView myImage;
	private TextView AnswerTextView_1;
	private Button valueB; 
	String BeginStr = "<![CDATA[";
	
	
	@Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

		ArrayList<String> question1 = new ArrayList<String>();
		ArrayList<String> answer1  = new ArrayList<String>();
		
		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		
		// The block code is bound as a query parameter below rather than spliced into the SQL
		// text.
		String block_code_no = getArguments().getString("block_code_no");
		try { 
			 
			// createDataBase has to run before openDataBase. If it throws IOException, that
			// becomes an Error that nothing in this method catches, so the view is never built.
			myDbHelper.createDataBase(); 
	 	} catch (IOException ioe) { 
	 		throw new Error("Unable to create database"); 
		} 
 
		try { 	 
			myDbHelper.openDataBase();
			
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			// No ORDER BY is given, so the order SQLite returns rows in decides both the shown
			// numbering and which answer is paired with which question; column index 4 holds the
			// text that is displayed.
			Cursor questionCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'", new String[] { String.valueOf(block_code_no) });
			
			while (questionCursor.moveToNext()) {
				question1.add(questionCursor.getString(4));
			}
			
			// The answer rows are read the same way, and the i-th answer is later shown under the
			// i-th question.
			Cursor   answerCursor = db.rawQuery("SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'", new String[] { String.valueOf(block_code_no) });
			
			while (answerCursor.moveToNext()) {
				answer1.add(answerCursor.getString(4));
			}
			questionCursor.close();
			answerCursor.close();
			// The helper is closed once both cursors are drained, so everything below works only
			// from the two in-memory lists.
			myDbHelper.close();
			
		}catch (SQLException sqle){
	        throw sqle;
		} catch (java.sql.SQLException e) { 
			// On this exception the trace is printed and the layout is still built from whatever
			// rows were already added, possibly none, which leaves only the header.
			e.printStackTrace();
		}
		Typeface typeFace = null;
		View v = inflater.inflate(R.layout.automatic_control, null);
		
		try {
			// If the font asset cannot be loaded, typeFace stays null and that null is what each
			// later setTypeface call receives.
			typeFace =  Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		// set the layout params
		LinearLayout.LayoutParams Main_params;
		Main_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
				);
		
		
		// Main_params is used only by the header title in this method.
		Main_params.leftMargin = 20;
		Main_params.topMargin = 10;
		Main_params.bottomMargin = 10;
		
		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		
		// Title
		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout.LayoutParams QuestionTagparams;
		QuestionTagparams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
		);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
		
		QuestionTitle_1 = new TextView(getActivity());
		QuestionTitle_1.setText("Say something about these sentences/lines (from your prescribed text).");
		QuestionTitle_1.setId(2345);
		QuestionTitle_1.setLayoutParams(Main_params);
		QuestionTitle_1.setTextSize(19);
		QuestionTitle_1.setPadding(5, 10, 5, 10);
		QuestionTitle_1.setTypeface(typeFace);
		QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		QuestionTagLInearLayout.addView(QuestionTitle_1);
		myLInearLayout.addView(QuestionTagLInearLayout);
		
		int QuesCount = 1;
		// Row ids are 1000 plus the question number, answer ids add 150 and image ids add 300, so
		// they stay distinct up to 150 questions.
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
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			// The tag holds the row's own id as an Integer. onClick reads it back and derives the
			// answer-row and icon ids from it, so the tag and setId must carry the same value.
			FirstLInearLayout.setTag(FirstIDs);
			
			
			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params;
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			
			firstValue = new TextView(getActivity());
			// Question text is stored as HTML markup and rendered as styled spans.
			firstValue.setText(Html.fromHtml(question1.get(i)), TextView.BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(15,0,15,30);
			firstValue.setTypeface(typeFace);
			
			firstValue.setTag(QuesCount);
			
			
			secondValue = new TextView(getActivity());
			// QuesCount always equals i + 1, so rows are numbered 1., 2., 3. in list order.
			secondValue.setText(String.valueOf(QuesCount)+".");
			secondValue.setId(234325);
			secondValue.setLayoutParams(params);
			secondValue.setTextSize(18);
			secondValue.setPadding(20,0,5,30);
			secondValue.setTypeface(typeFace);
			
			// Answer, hidden until the question is clicked
			int AnswerLInearLayoutID = QuesCount+1000+150;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			
			LinearLayout.LayoutParams QuestionTagparams_;
			QuestionTagparams_ = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			QuestionTagparams_.setMargins(120, 0, 0, 0);
			// Height 0 together with INVISIBLE keeps the answer from taking any space, because
			// INVISIBLE alone would still reserve its height.
			QuestionTagparams_.height = 0;
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			
			AnswerLInearLayout.setVisibility(LinearLayout.INVISIBLE);
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			AnswerTextView_1 = new TextView(getActivity());
			// This requires at least as many ANSA rows as QUESA rows; with fewer, answer1.get(i)
			// throws IndexOutOfBoundsException.
			AnswerTextView_1.setText(Html.fromHtml(answer1.get(i)), TextView.BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setLayoutParams(params);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(),0,15,30);
			AnswerTextView_1.setTypeface(typeFace);
			AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			
			// Show/hide answer image
			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams vp =
			    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			vp.topMargin = 10;
			myImage.setLayoutParams(vp);
			int myImageIDs = QuesCount+1000+300;
			// show_ans marks a closed answer; the listener swaps it to show_ans2 while the answer
			// is open.
			myImage.setImageResource(R.drawable.show_ans);
			myImage.setId(myImageIDs);
			myImage.setPadding(35,0,0,0);
			
			myImage.setTag(myImageIDs);
			
			
			// toggle the answer when the question is clicked
			FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Example: for the third question the tag is 1003, so the answer row is 1153
					// and the icon is 1303, looked up inside that same row. The search starts from
					// the container passed to onCreateView, so it only works once the returned
					// view is attached under that container.
					int tempid = (Integer)v.getTag();
					
					LinearLayout.LayoutParams QuestionTagparams_;
					QuestionTagparams_ = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
					);
					
					LinearLayout myAnswerLayout = (LinearLayout) container.findViewById(R.id.linearLayout1);
					LinearLayout child = (LinearLayout) myAnswerLayout.findViewById(tempid + 150);
					LinearLayout FirstLayout = (LinearLayout) myAnswerLayout.findViewById(tempid);
					ImageView myImage = (ImageView) FirstLayout.findViewById(tempid + 300);
					
					// Visibility serves as the open/closed state. An INVISIBLE row is opened with
					// fresh WRAP_CONTENT params; otherwise it is given height 0 again. The 120
					// left margin is set in both branches because the new params replace the old
					// ones.
					if(child.getVisibility()== View.INVISIBLE){
						QuestionTagparams_.setMargins(120, 0, 0, 0);
						myImage.setImageResource(R.drawable.show_ans2);
						child.setLayoutParams(QuestionTagparams_);
						child.setVisibility(LinearLayout.VISIBLE);
						
					}else{
						QuestionTagparams_.height = 0;
						QuestionTagparams_.setMargins(120, 0, 0, 0);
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
			
			
			AnswerLInearLayout.addView(AnswerTextView_1);
			
			// Each question row is followed directly by its answer row, so opening an answer
			// pushes the later questions down.
			myLInearLayout.addView(FirstLInearLayout);
			myLInearLayout.addView(AnswerLInearLayout);
			
			QuesCount++;
		}
		
		return v;
	}
	
}
