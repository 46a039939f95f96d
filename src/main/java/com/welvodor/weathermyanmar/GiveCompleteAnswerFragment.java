/*
 * Builds a question-and-answer screen for one block code. It copies the question rows and answer
 * rows for that code out of the local database into two lists. It then creates one tappable row
 * per question, each followed by a collapsed answer layout holding the answer at the same index.
 * Each row and its answer layout get ids derived from the question number, and the click listener
 * reads those ids back from the row's tag to expand or collapse the matching answer and swap the
 * arrow image.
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

public class GiveCompleteAnswerFragment extends Fragment {
	static int unit_section_resID=0;
	private TextView MainTitle,LanguageDes;
	private TextView QuestionTag,QuestionTitle_1,QuestionTitle_2,QuestionTitle_3,firstValue,AnswerTextView_1,secondValue;
	private ImageView LanguageImage,myImage;
	private Button valueB;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,FirstLInearLayout,QuestionTagLInearLayout,AnswerLInearLayout;
	private TextViewEx firstValueEx;
	String BeginStr="<![CDATA[";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
	    // Questions and answers are paired by list index, so the answer query must return at least
	    // as many rows as the question query, in matching order.
	    ArrayList<String> questionItems = new ArrayList<String>();
        ArrayList<String> answerItems = new ArrayList<String>();
	    
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        String block_code_no = getArguments().getString("block_code_no");
	    try {
			// The database must be created before it is opened; an IOException here ends the
			// fragment with an Error rather than showing an empty screen.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			String selectQueryQue = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'QUESA'";
			Cursor cursorQue = db.rawQuery(selectQueryQue, new String[] { String.valueOf(block_code_no) });
			while (cursorQue.moveToNext()) {
				// Column index 4 of SELECT * on tbl_Main is read as the HTML text, so this depends
				// on the table's column order.
				questionItems.add(cursorQue.getString(4));
			}
			
			String selectQueryAns = "SELECT * FROM tbl_Main Where BKL_Code = ? And Type = 'ANSA'";
			Cursor cursorAns = db.rawQuery(selectQueryAns, new String[] { String.valueOf(block_code_no) });
			while (cursorAns.moveToNext()) {
				answerItems.add(cursorAns.getString(4));
			}
			// Both cursors are fully read before they are closed, so the lists keep their strings
			// after the helper is closed.
			cursorQue.close();
			cursorAns.close();
			myDbHelper.close();

		} catch (SQLException sqle) {

			throw sqle;

		} catch (java.sql.SQLException e) {
			// A java.sql.SQLException from opening is only printed, so the lists stay empty and
			// the screen shows just the heading with no question rows.
			e.printStackTrace();
		}
        
		Typeface typeFace = null;
			
		// Inflated without a parent, so the fragment's container attaches it; the click listener
		// later finds linearLayout1 through that container.
		View v=inflater.inflate(R.layout.automatic_control,null);
		 
		 try{
			// If the font asset cannot be loaded, typeFace stays null and that null is still
			// passed to every text view below.
			typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		  }catch (Exception e){
				e.printStackTrace();
		  }
		
		//Define Layout Param		
		LinearLayout.LayoutParams Main_params=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, // width
				LinearLayout.LayoutParams.WRAP_CONTENT // height
				); 

			 Main_params.leftMargin = 20;
			 Main_params.topMargin = 10;
			 Main_params.bottomMargin = 10;
				
	         myLInearLayout=(LinearLayout) v.findViewById(R.id.linearLayout1);
	         myLInearLayout.setOrientation(LinearLayout.VERTICAL);	
	         
				QuestionTagLInearLayout=new LinearLayout(getActivity());
				QuestionTagLInearLayout.setId(61);
				QuestionTagLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				LinearLayout.LayoutParams QuestionTagparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);		
	         QuestionTitle_1=new TextView(getActivity());
	         QuestionTitle_1.setText("Give complete answers to these questions. ( 5 marks )");
		 
		     QuestionTitle_1.setId(2345);
		     QuestionTitle_1.setLayoutParams(Main_params);
			 QuestionTitle_1.setTextSize(19);
			 QuestionTitle_1.setPadding(5, 10, 5, 10);
			 QuestionTitle_1.setTypeface(typeFace);
	         QuestionTitle_1.setTextColor(getResources().getColorStateList(R.color.title_color));
	         QuestionTagLInearLayout.addView(QuestionTitle_1);
	         myLInearLayout.addView(QuestionTagLInearLayout);
	         
	         // QuesCount runs one ahead of i, so question i is numbered i+1, and that number
	         // drives its label and ids.
	         int QuesCount=1;
	         for(int i=0; i<questionItems.size(); i++){
	        	  // Ids for question n: the row is 1000+n, its answer layout is +150 and its arrow
	        	  // image is +300. For example, question 1 gives 1001, 1151 and 1301. These ids
	        	  // stay distinct for up to 150 questions.
	        	  int FirstIDs=(1000+QuesCount);
	        	   FirstLInearLayout=new LinearLayout(getActivity());
	    		   FirstLInearLayout.setId(FirstIDs);
	    		   FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
	    		   LinearLayout.LayoutParams FirstLInearLayout_params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	    		   FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);	
	    		   // The row's tag is its own id as an Integer. The listener reads it back because
	    		   // the fields here are reassigned on every pass and cannot identify the tapped
	    		   // row.
	    		   FirstLInearLayout.setTag(FirstIDs);
	        		myLInearLayout=(LinearLayout) v.findViewById(R.id.linearLayout1);
	        		 LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
	        			        LinearLayout.LayoutParams.MATCH_PARENT, // width
	        			        LinearLayout.LayoutParams.WRAP_CONTENT // height
	        			        ); 
	        		 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
	        		firstValue=new TextView(getActivity());
		        	 firstValue.setText(Html.fromHtml(questionItems.get(i)),TextView.BufferType.SPANNABLE);
				     // The text views share fixed ids across all rows; only the 1000-based row,
				     // answer and image ids are looked up later.
				     firstValue.setId(234235);
				     firstValue.setLayoutParams(params);
					 firstValue.setTextSize(18);
					 firstValue.setPadding(15, 0, 15, 30);
					 firstValue.setTypeface(typeFace);
					 firstValue.setTag(QuesCount);
					 
					 secondValue=new TextView(getActivity());
					 secondValue.setText(String.valueOf(QuesCount)+".");
				     secondValue.setId(234325);
				     secondValue.setLayoutParams(params);
					 secondValue.setTextSize(18);
					 secondValue.setPadding(20, 0, 5, 30);
					 secondValue.setTypeface(typeFace);
					 
					//Hidden answer layout, collapsed to zero height until its question is tapped
					  int AnswerLInearLayoutID=(1000+QuesCount)+150;
		        	   AnswerLInearLayout=new LinearLayout(getActivity());
		        	   AnswerLInearLayout.setId(AnswerLInearLayoutID);
		        	   AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		        	   LinearLayout.LayoutParams QuestionTagparams_Answer=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		        	   QuestionTagparams_Answer.setMargins(120, 0, 0, 0); 
		        	   // Height 0 is needed along with INVISIBLE, because INVISIBLE alone would
		        	   // still reserve the answer's space.
		        	   QuestionTagparams_Answer.height=0;
		        	   AnswerLInearLayout.setLayoutParams(QuestionTagparams_Answer);
		        	   AnswerLInearLayout.setVisibility(View.INVISIBLE);		        	   		        	   
		        	   AnswerLInearLayout.setTag(AnswerLInearLayoutID);
					 
			         AnswerTextView_1=new TextView(getActivity());
					   AnswerTextView_1.setText(Html.fromHtml(answerItems.get(i)),TextView.BufferType.SPANNABLE);
				     AnswerTextView_1.setId(234235);
				     AnswerTextView_1.setLayoutParams(params);
					 AnswerTextView_1.setTextSize(18);
					 AnswerTextView_1.setPadding(firstValue.getWidth()+secondValue.getWidth(), 0, 15, 30);
					 AnswerTextView_1.setTypeface(typeFace);
			         AnswerTextView_1.setTextColor(getResources().getColorStateList(R.color.title_color));
			        
			         myImage=new ImageView(getActivity().getApplicationContext());
					 LinearLayout.LayoutParams vp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					 vp.topMargin = 10;
					 myImage.setLayoutParams(vp);
					 int myImageIDs=(1000+QuesCount)+300;
					 myImage.setImageResource(R.drawable.show_ans);							 
					 myImage.setId(myImageIDs);
					 myImage.setPadding(35, 0, 0, 0);
					 myImage.setTag(myImageIDs);
				
					 // Tapping a question toggles its answer layout (id + 150) and the arrow image (id + 300)
					 FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
					         @Override
					         public void onClick(View view) {
					        	 
					        	  int tempid=(Integer) view.getTag();

					        	  LinearLayout.LayoutParams QuestionTagparams_Answer=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
						        	
					        	  // The lookup goes through the container rather than v, so it
					        	  // assumes the inflated view is already attached there. For
					        	  // question 2, tempid is 1002, the answer layout is 1152 and the
					        	  // image is 1302, found inside row 1002.
					        	  LinearLayout myAnswerLayout=(LinearLayout) container.findViewById(R.id.linearLayout1);
						          LinearLayout child=(LinearLayout) myAnswerLayout.findViewById(tempid+150);
						          LinearLayout FirstLayout=(LinearLayout) myAnswerLayout.findViewById(tempid);
						          ImageView myImage = (ImageView) FirstLayout.findViewById(tempid+300);
					        
					           // Expanding replaces the params with fresh WRAP_CONTENT ones
					           // carrying the same 120 left margin, so the height is no longer 0.
					           // Collapsing sets the height back to 0 before hiding.
					           if(child.getVisibility()==View.INVISIBLE){
					        	  
					        	   QuestionTagparams_Answer.setMargins(120, 0, 0, 0); 
					        	   myImage.setImageResource(R.drawable.show_ans2);
					        	   child.setLayoutParams(QuestionTagparams_Answer);
					        	   child.setVisibility(View.VISIBLE);
					        	  
					           }else{
					        	   QuestionTagparams_Answer.height=0;
					        	   QuestionTagparams_Answer.setMargins(120, 0, 0, 0); 
				        	   	   myImage.setImageResource(R.drawable.show_ans);
					        	   child.setLayoutParams(QuestionTagparams_Answer);
					        	   
					        	   child.setVisibility(View.INVISIBLE);
					           }					             
					         }
					      });			         
			         
					 // The order of children fixes the row layout: arrow image, then the number,
					 // then the question text.
					 FirstLInearLayout.addView(myImage);
			         FirstLInearLayout.addView(secondValue);
			         FirstLInearLayout.addView(firstValue);
			         
					 AnswerLInearLayout.addView(AnswerTextView_1);
					 myLInearLayout.addView(FirstLInearLayout);					 
					 // Each answer layout is added directly after its row, so an expanded answer
					 // appears under its question.
					 myLInearLayout.addView(AnswerLInearLayout);
					 QuesCount=QuesCount+1;
					 
	         }
			 
	      return v; 
	}	
	
}
