/*
 * Builds a fill-in-the-blank screen for one block. It reads the paragraph rows and answer rows for
 * the block_code_no argument from tbl_Main, then lists each answer as a clickable row in the
 * layout's B, C or D container. The joined paragraphs are shown in a TextViewEx. Clicking an
 * answer row rebuilds the paragraph from stringValue, with that answer's numbered blank replaced
 * by the answer in blue. The handler finds the paragraph view by the ids 2346 and 2345 and reads
 * stringValue at click time, so both must be in place by then.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class FillTheBlankFragment  extends Fragment {
	
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private LinearLayout QuestionTagLInearLayout;
	private TextView MainTitle;
	private TextView LanguageDes;
	private ImageView LanguageImage;
	private TextView QuestionTag;
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	
	
	private TextView AnswerTextView_1;
	 
	/**
	 * This instance's paragraph HTML, rebuilt in each onCreateView. Click handlers read it when
	 * clicked, not when created.
	 */
	String stringValue="";
	static int unit_section_resID =0;
	private LinearLayout AnswerLInearLayout;
	private ImageView myImage;
	private Button valueB;

	String BeginStr = "<![CDATA[";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	
        ArrayList<String> paragraphItems=new ArrayList<String>();
        ArrayList<String> answerItems=new ArrayList<String>();
        ArrayList<String> answer2Items=new ArrayList<String>();
        DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
        String block_code_no = this.getArguments().getString("block_code_no");

		// createDataBase must succeed before the database is opened; an IOException becomes an
		// Error, which stops the screen from being built at all.
		try { 
            myDbHelper.createDataBase();  
  	    } catch (IOException ioe) { 
 	    	throw new Error("Unable to create database");
        }
		
		try { 
            
 	    	myDbHelper.openDataBase();
 	    	SQLiteDatabase db = myDbHelper.getReadableDatabase();

            // Column 4 of each PARA row holds paragraph HTML; the rows are kept in cursor order,
            // which becomes the display order.
            Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main" +
            		" Where BKL_Code = ? And Type = 'PARA'" , new String[] { String.valueOf(block_code_no) });
            while (cursor.moveToNext()) {
            	paragraphItems.add(cursor.getString(4));
            }
            cursor.close();
            
            // For each FIB answer row, column 4 is the answer text and column 6 is the blank
            // number it fills; both lists grow together, so index i refers to the same row in
            // each.
            cursor = db.rawQuery("SELECT * FROM tbl_Main" +
            		" Where BKL_Code = ? And Type = 'ANSA' And QuaryType = 'FIB'" , new String[] { String.valueOf(block_code_no) });
            while (cursor.moveToNext()) {
            	answerItems.add(cursor.getString(4));
            	answer2Items.add(cursor.getString(6));
            }
            cursor.close();
            myDbHelper.close();

 	    } catch (SQLException sqle) { 
 	    	// An Android SQLException is rethrown, while a java.sql.SQLException is only logged
 	    	// and the screen is built from whatever rows were read before it.
 	    	throw sqle;
 	    } catch (java.sql.SQLException e1) {
			e1.printStackTrace();
		} 

        
		
    	
    	Typeface typeFace = null;
    	View v = inflater.inflate(R.layout.filltheblank_control, null);

    	//load font
		try {
			typeFace = Typeface.createFromAsset(
					getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
        
    	LinearLayout myMainTitleLInearLayout = null;
		//Navigation Main Title
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.FILL_PARENT, 
				 LinearLayout.LayoutParams.WRAP_CONTENT);
        myMainTitleLInearLayout = (LinearLayout)v.findViewById(R.id.MainlinearLayout1);
        Main_params.leftMargin=20;
        MainTitle = new TextView(getActivity());
		MainTitle.setText("Fill in the numbered blank.");
		MainTitle.setId(2345);
		MainTitle.setLayoutParams(Main_params);
 	    MainTitle.setTextSize(19);
		MainTitle.setPadding(25,10,5,20);
		MainTitle.setTypeface(typeFace);
		 MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		myMainTitleLInearLayout.addView(MainTitle);
          
        int QuesCount=1;
        int BlockCount=1;
        for(int i=0; i<answerItems.size(); i++){
        	int FirstIDs = QuesCount+1000;
            //Main
            FirstLInearLayout =  new LinearLayout(getActivity());
    		FirstLInearLayout.setId(FirstIDs);
    		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
    		
    		LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    		FirstLInearLayout_params.leftMargin=30; 
    		FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
    		// The blank number from column 6 is stored as the row's tag; the click handler casts
    		// it to String and parses it, so it must be a numeric string.
    		FirstLInearLayout.setTag(answer2Items.get(i));

        	myLInearLayout = (LinearLayout)v.findViewById(R.id.AlinearLayout1);
			LinearLayout myLInearLayout2 = (LinearLayout) v.findViewById(R.id.BlinearLayout1);  
			LinearLayout myLInearLayout3 = (LinearLayout) v.findViewById(R.id.ClinearLayout1);  
			LinearLayout myLInearLayout4 = (LinearLayout) v.findViewById(R.id.DlinearLayout1);  
			LinearLayout myLInearLayout5 = (LinearLayout) v.findViewById(R.id.ElinearLayout1);  
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			
			
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
    		
    		firstValue = new TextView(getActivity());
    		firstValue.setText(Html.fromHtml(answerItems.get(i).toString()),TextView.BufferType.SPANNABLE);
		    firstValue.setId(234235);
		    firstValue.setLayoutParams(params);
    		firstValue.setTextSize(18);
		    firstValue.setPadding(5,0,15,30);
		    firstValue.setTypeface(typeFace);
		    firstValue.setTag(QuesCount);
		    //highlights the chosen answer inside the paragraph
		    FirstLInearLayout.setOnClickListener(new View.OnClickListener() {
                @Override  
                public void onClick(View v) { 
                	// Example: tag "3" gives tempid 3; the handler looks for "(3)" in stringValue
                	// and replaces it with "(" + answerItems.get(2) + ")" wrapped in a blue font
                	// tag. A tag larger than the answer count throws IndexOutOfBoundsException.
                	int tempid = Integer.parseInt((String) v.getTag());
                	// The lookup runs inside the container passed to onCreateView, so that
                	// container must hold the inflated view with linearLayout1 when the click
                	// happens.
                	myLInearLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);

                	// Searching inside the row with id 2346 picks out the paragraph's TextViewEx
                	// and not the title, which also has id 2345.
                	TextViewEx myTextViewEx2 = (TextViewEx)((LinearLayout)myLInearLayout.findViewById(2346)).findViewById(2345);
                	// The replacement starts from the unmodified stringValue each time, so only
                	// the most recent answer is highlighted, and earlier blanks revert to plain
                	// "(n)".
                	Spannable wordtoSpan = new SpannableString( Html.fromHtml(stringValue.replace("("+v.getTag().toString() + ")", "<font color=\"" + "#136efb"+ "\">("+answerItems.get(tempid-1)+")</font>"))); 
			        myTextViewEx2.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
                }
			});
    	    //icon

			myImage = new ImageView(getActivity().getApplicationContext());
	        LinearLayout.LayoutParams vp =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
	        vp.topMargin=10;
	        myImage.setLayoutParams(vp);
	        myImage.setImageResource(R.drawable.show_ans);
	        myImage.setPadding(35,0,0,0);
	        FirstLInearLayout.addView(myImage);
	        FirstLInearLayout.addView(firstValue);
	        
	        // Rows 1 to 7 go to BlinearLayout1, rows 8 to 14 to ClinearLayout1, and all later rows
	        // to DlinearLayout1; for example, 20 answers give 7, 7 and 6 rows.
	        if(BlockCount<=7){
	        	  myLInearLayout2.addView(FirstLInearLayout);
	        }else if(BlockCount<=14){
	        	  myLInearLayout3.addView(FirstLInearLayout);
	        }else if(BlockCount>14){
	      		  myLInearLayout4.addView(FirstLInearLayout);          		
	        }
	      	BlockCount++;
        }
      
        
        
        stringValue="";
        for(int i=0; i<paragraphItems.size(); i++){
        	// Each paragraph is followed by two break tags so that fromHtml shows the paragraphs
        	// separated.
        	stringValue = stringValue+paragraphItems.get(i)+"<br \\> <br \\>";
        }
    
        
			// Built after the answer loop but before any click can happen, which lets the handlers
			// find this row and its text view by id.
			FirstLInearLayout =  new LinearLayout(getActivity());
			FirstLInearLayout.setId(2346);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout myLInearLayout2 = (LinearLayout)v.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout2.setOrientation(LinearLayout.VERTICAL);
    		

    		
    		
			    
	        firstValueEx = new TextViewEx(getActivity());  
	        // This id is the one the click handler looks up inside the 2346 row.
	        firstValueEx.setId(2345);
	        firstValueEx.setLayoutParams(params);
	        firstValueEx.setTextSize(18);
	        firstValueEx.setPadding(15,0,15,0);
	        firstValueEx.setTypeface(typeFace);

	        firstValueEx.setText(Html.fromHtml(stringValue),TextView.BufferType.SPANNABLE);
	        FirstLInearLayout.addView(firstValueEx);
		    myLInearLayout2.addView(FirstLInearLayout);
	      
        
	      	   
        return v;
    }

    /**
     * Resets the view's text to the paragraph HTML and colours its first 16 characters; setSpan
     * throws IndexOutOfBoundsException if that text is shorter than 16 characters.
     */
    private void setColor(TextView view, String fulltext, String subtext, int color) {
 	    view.setText(Html.fromHtml(stringValue),TextView.BufferType.SPANNABLE);
 	    Spannable str= (Spannable) view.getText();
 	    str.setSpan(new ForegroundColorSpan(color), 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

 	}
    
}
