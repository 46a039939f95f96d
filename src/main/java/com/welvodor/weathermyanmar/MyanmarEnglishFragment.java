/*
 * Builds a bilingual lesson screen for one unit. onCreateView reads the unit number and its
 * English and Myanmar descriptions from the fragment arguments, then loads every tbl_Main row for
 * that unit into six parallel lists. Next it builds a header from the two descriptions, or from
 * the English one alone for the intro unit. Each row then becomes an image, a zero-height
 * placeholder, or a block with an English line and a Myanmar line under it. Widths and margins are
 * fractions of the screen width, and text uses a Zawgyi font loaded from assets.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds its whole view tree in code inside onCreateView; the inflated layout only supplies the
 * linearLayout1 container that every row is appended to.
 */
public class MyanmarEnglishFragment extends Fragment {
	String BeginStr = "<![CDATA[";
	private TextView QuestionTitle_1;
	private TextView QuestionTitle_2;
	private TextView QuestionTitle_3;
	private TextView QuestionTag;
	private TextView MainTitle;
	private LinearLayout myLInearLayout;
	private TextView AnswerTextView_1;
	private LinearLayout QuestionTagLInearLayout;
	private ImageView myImage;
	/**
	 * Static, so the drawable id from the most recent "pic" row is kept and shared across all
	 * instances of this fragment.
	 */
	static int unit_section_resID = 0;
	private LinearLayout LanguageHelpLInearLayout;
	private ImageView LanguageImage;
	/**
	 * Screen width in pixels, measured in onCreateView before any layout is built. Every
	 * width-based margin and column size is a fraction of it.
	 */
	int width;
	String reservedVal = "";
	private TextView firstValue;
	private TextViewEx firstValueEx;
	private TextView secondValue;
	private Button valueB;
	private LinearLayout FirstLInearLayout;
	private LinearLayout AnswerLInearLayout;
	private LinearLayout LinearLayoutScrollSearch;
	private TextView BlockDes;
	


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The preferences file is named after WM_StateDivisionActivity, so it must match the
		// name used wherever LANGUAGE_SHOW_HIDE is written.
		SharedPreferences prefs = getActivity().getSharedPreferences(
				WM_StateDivisionActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);
		// The six lists are filled in the same loop, one entry per row each, so a single index
		// always refers to one database row across all of them.
		ArrayList<String> myanmarItems = new ArrayList<String>();
		ArrayList<String> englishItems = new ArrayList<String>();

		ArrayList<String> blk_myanmarItems = new ArrayList<String>();
		ArrayList<String> blk_englishItems = new ArrayList<String>();
		ArrayList<String> quaryTypeItems = new ArrayList<String>();
		ArrayList<String> CodeItems = new ArrayList<String>();

		DataBaseHelper myDbHelper;
		myDbHelper = new DataBaseHelper(getActivity());
		getArguments().getString("unit_chap_items");
		// Both descriptions must be present, because contains and split are called on them below
		// without a null check.
		String unit_eng_desc = getArguments().getString("unit_eng_desc");
		String unit_myan_desc = getArguments().getString("unit_myan_desc");
		// unit_no goes through String.valueOf(Object), so a missing argument becomes the text
		// "null" in the query and matches no row.
		String unit_no = getArguments().getString("unit_no");
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		width = metrics.widthPixels;

		try {
			// createDataBase has to run before openDataBase. An IOException here is turned into an
			// Error, which stops the fragment instead of leaving it with an empty list.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

			SQLiteDatabase mydb = myDbHelper.getReadableDatabase();
			Cursor curSor;
			// The getString calls below read columns by position from SELECT *, so they depend on
			// the column order of tbl_Main. For example, column 3 holds the row type and column 8
			// the numeric code.
			curSor = mydb.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?", new String[] { String.valueOf(unit_no) });
			while(curSor.moveToNext()){
				CodeItems.add(curSor.getString(8));
				 englishItems.add(curSor.getString(5));
				 myanmarItems.add(curSor.getString(7));
				 blk_myanmarItems.add(curSor.getString(6));
				 blk_englishItems.add(curSor.getString(4));
				 quaryTypeItems.add(curSor.getString(3));
			}
			curSor.close();
			mydb.close();
		} catch (SQLException sqle) {
			throw sqle;
		} catch (java.sql.SQLException e) {
			
			e.printStackTrace();
		}
		
		Typeface font = null;

		View v = inflater.inflate(R.layout.automatic_control, null);

		// If the asset cannot be loaded, font stays null and every setTypeface call below receives
		// null.
		try {
			font = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		this.myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		this.myLInearLayout.setOrientation(LinearLayout.VERTICAL);
		this.QuestionTagLInearLayout = new LinearLayout(getActivity());
		
		this.QuestionTagLInearLayout.setId(61);
		this.QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		this.QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);

		String ValName = prefs.getString("LANGUAGE_SHOW_HIDE", "");
		if(!TextUtils.equals("", ValName)){
			if(TextUtils.equals("0", ValName)){
				
			}
			
		}
		// Descriptions with dividers look like "A-DIVIDER-B-DIVIDER-C". The split gives
		// ["A","B","C"], and the text shown is "B\nC", so the first part is dropped. Both
		// descriptions then need at least three parts, or the array index throws.
		if (unit_myan_desc.contains("DIVIDER")) {

			String[] tempStr = unit_myan_desc.split("-DIVIDER-");
			this.QuestionTag = new TextView(getActivity());
			this.QuestionTag.setText(tempStr[1]+"\n"+tempStr[2]);
			this.QuestionTag.setId(2345);
			this.QuestionTag.setLayoutParams(Main_params);
			this.QuestionTag.setTextSize(18);
			this.QuestionTag.setPadding(15, 20, 0, 0);
			this.QuestionTag.setTypeface(font,Typeface.BOLD);
			String[] tempStr1 = unit_eng_desc.split("-DIVIDER-");
			this.QuestionTitle_1 = new TextView(getActivity());
			this.QuestionTitle_1.setText(tempStr1[1]+"\n"+tempStr1[2]);
			this.QuestionTitle_1.setId(2345);
			this.QuestionTitle_1.setLayoutParams(Main_params);
			this.QuestionTitle_1.setTextSize(19);
			this.QuestionTitle_1.setPadding(25, 10, 5, 0);
		} else {
			this.QuestionTag = new TextView(getActivity());
			this.QuestionTag.setText(unit_myan_desc);
			this.QuestionTag.setId(2345);
			this.QuestionTag.setLayoutParams(Main_params);
			this.QuestionTag.setTextSize(18);
			this.QuestionTag.setPadding(15, 30, 0, 10);
			this.QuestionTag.setTypeface(font,Typeface.BOLD);
			
			this.QuestionTitle_1 = new TextView(getActivity());
			this.QuestionTitle_1.setText(unit_eng_desc);
			this.QuestionTitle_1.setId(2345);
			this.QuestionTitle_1.setLayoutParams(Main_params);
			this.QuestionTitle_1.setTextSize(19);
			this.QuestionTitle_1.setPadding(25, 10, 5, 0);
			this.QuestionTitle_1.setTextColor(this.getResources().getColorStateList(R.color.title_color));
		}
		// For the intro unit only the English title is added. Otherwise the Myanmar tag goes above
		// it, and the title is indented width/76 (14 px on a 1080 px screen).
		if(TextUtils.equals(this.getResources().getString(R.string.IntroMyan),unit_myan_desc)){
			this.QuestionTagLInearLayout.setPadding(width/76,0, 0, 10);
			this.QuestionTagLInearLayout.addView(this.QuestionTitle_1);	
		}else{

			this.QuestionTitle_1.setPadding(width/76, 0, 0, 10);
			this.QuestionTagLInearLayout.addView(this.QuestionTag);
			this.QuestionTagLInearLayout.addView(this.QuestionTitle_1);
			

		}
		this.myLInearLayout.addView(QuestionTagLInearLayout);
		
		// QuesCount starts at 1, so the first row's line layout gets id 1001 and its answer layout
		// gets 1151 (1001 + 150).
		int FirstIDs = 0,AnswerLInearLayoutID=0,QuesCount=1;
		for (int index = 0; index < englishItems.size(); ++index) {
			FirstIDs =QuesCount+1000;
			this.FirstLInearLayout= new LinearLayout(getActivity());
			this.FirstLInearLayout.setId(FirstIDs);
			this.FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			AnswerLInearLayoutID =(QuesCount+1000)+150;
			this.AnswerLInearLayout= new LinearLayout(getActivity());
			this.AnswerLInearLayout.setId(AnswerLInearLayoutID);
			this.AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams AnswerLInearLayout_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams QuestionTag2param_ = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.firstValue = new TextView(getActivity());
			this.secondValue = new TextView(getActivity());
			this.BlockDes = new TextView(getActivity());
			this.AnswerTextView_1 = new TextView(getActivity());
			int tempI=0;
			try{
				// A code that is not an integer, or is null, leaves tempI at 0. For example, code
				// "5" gives the row container id 112216, and a bad code gives 112211.
				tempI=Integer.parseInt(CodeItems.get(index));
			}catch (Exception e) {
			}
			int LinearLayoutScrollSearchID =112211+tempI;
			this.LinearLayoutScrollSearch= new LinearLayout(getActivity());
			this.LinearLayoutScrollSearch.setId(LinearLayoutScrollSearchID);
			this.LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams LinearLayoutScrollSearchparams = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.LinearLayoutScrollSearch.setLayoutParams(LinearLayoutScrollSearchparams);
			// One params object is shared by the bracket column (secondValue) and BlockDes, so
			// both get the same width and left margin. The empty BlockDes then lines up the
			// Myanmar text under the English text. On a 1080 px screen, type "1" gives width 135
			// and margin 108, and type "3" gives width 216 and margin 270. Types with no branch
			// here, such as "pic", keep WRAP_CONTENT.
			LinearLayout.LayoutParams bracket_Params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			if(TextUtils.equals(quaryTypeItems.get(index),"")){
				
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|35");
				bracket_Params.width=width/8;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"1")){
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|95");
				bracket_Params.width=width/8;
				bracket_Params.leftMargin=width/10;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"2")){
				bracket_Params.width=width/8;
				bracket_Params.leftMargin=width/7;
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|200");
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"3")){
				bracket_Params.width=width/5;
				bracket_Params.leftMargin=width/4;
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|200");
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"")){
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				bracket_Params.width=0;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"title")){
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				bracket_Params.width=width/8;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
				// Title rows draw both the English and the Myanmar lines in black.
				this.firstValue.setTextColor(Color.BLACK);
				this.AnswerTextView_1.setTextColor(Color.BLACK);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"noindex")){
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				bracket_Params.width=width/17;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}else if(TextUtils.equals(quaryTypeItems.get(index),"Left")){
				this.FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				bracket_Params.width=width/23;
				this.secondValue.setGravity(Gravity.CENTER);
				this.secondValue.setLayoutParams(bracket_Params);
				this.BlockDes.setGravity(Gravity.CENTER);
				this.BlockDes.setLayoutParams(bracket_Params);
			}
			
			this.FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			this.AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_params);
			this.FirstLInearLayout.setTag(FirstIDs);
			this.myLInearLayout = (LinearLayout) v
					.findViewById(R.id.linearLayout1);
			LinearLayout.LayoutParams lue_params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			this.myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			// English and Myanmar cells are parsed as HTML, so markup stored in the database is
			// rendered as styled spans.
			this.firstValue.setText(Html.fromHtml(englishItems.get(index)), BufferType.SPANNABLE);
			this.firstValue.setId(234235);
			this.firstValue.setTextSize(18);
			this.firstValue.setPadding(0,0, 0, 20);
			this.firstValue.setTypeface(font);
			this.firstValue.setTag(QuesCount);
			
			this.secondValue.setText(blk_englishItems.get(index));
			this.secondValue.setId(234325);
			this.secondValue.setTextSize(18);
			this.secondValue.setPadding(0, 0, 0, 20);
			this.secondValue.setTypeface(font);
			if(TextUtils.equals("", ValName) || TextUtils.equals("0", ValName)){
				QuestionTagparams_.height=0;
			}
			this.AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			
			// BlockDes never has text. It only fills the answer row's first slot with the bracket
			// column's width.
			this.BlockDes.setText("");
			this.BlockDes.setId(234235);
			this.BlockDes.setTextSize(18);
			this.BlockDes.setPadding(0,0, 0, 30);
			this.BlockDes.setTypeface(font);
			this.AnswerTextView_1.setText(Html.fromHtml(myanmarItems.get(index)), BufferType.SPANNABLE);
			this.AnswerTextView_1.setId(234235);
			this.AnswerTextView_1.setTextSize(18);
			this.AnswerTextView_1.setPadding(0,0, 0, 30);
			this.AnswerTextView_1.setTypeface(font);
			
			// For a "pic" row, the English column holds a drawable resource name. The image goes
			// straight into the main layout, indented by a quarter of the screen, and the row's
			// text views are not added.
			if(TextUtils.equals(quaryTypeItems.get(index),"pic")){
				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(
								englishItems.get(
										index),
								"drawable",
								getActivity()
										.getApplicationContext()
										.getPackageName());
				myImage = new ImageView(getActivity()
						.getApplicationContext());
				LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				vp.bottomMargin = 50;
				vp.leftMargin=width/4;
				myImage.setLayoutParams(vp);
				int i = (QuesCount+1000)+300;
				myImage.setImageResource(unit_section_resID);
				this.myLInearLayout.addView(myImage);
			}else{
				// A row with empty English text shows nothing itself: only a zero-height container
				// is added. Its bracket text is still read by the next non-empty row, which merges
				// it in below.
				if(TextUtils.equals(englishItems.get(index),"")){
					LinearLayout.LayoutParams lue_params_ = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
					lue_params_.height=0;
					this.LinearLayoutScrollSearch.setLayoutParams(lue_params_);
					this.myLInearLayout.addView(this.LinearLayoutScrollSearch);
				}else{
					TextView reservedValue = new TextView(getActivity());
					// Rows following empty English rows carry their bracket text into this row
					try{
						// Two rows are looked back only from index 2 on. At index 0, reading
						// index-1 throws an out-of-range exception, and the catch below shows this
						// row's own bracket column. The two-row check must come before the one-row
						// check, or the one-row branch would also match and the oldest bracket text
						// would be lost.
						if(index>1 && TextUtils.equals(englishItems.get(index-1), "") && TextUtils.equals(englishItems.get(index-2), "")){
							// These params replace the ones set earlier on FirstLInearLayout. With
							// bracket texts "A", "B" and "C" for index-2, index-1 and index, the
							// merged label reads "AB C" and is indented by 20.
							LinearLayout.LayoutParams lue_params_ = new LinearLayout.LayoutParams(
									ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
							lue_params_.leftMargin=20;
							
							reservedValue.setText(blk_englishItems.get(index-2)+blk_englishItems.get(index-1)+" "+blk_englishItems.get(index));
							reservedValue.setPadding(0, 0, 15, 0);
							reservedValue.setGravity(Gravity.CENTER);
							reservedValue.setTypeface(font);
							reservedValue.setTextSize(18);
							this.FirstLInearLayout.setLayoutParams(lue_params_);
							FirstLInearLayout.addView(reservedValue);
						}else{
							if (TextUtils.equals(englishItems.get(index-1), "")){
								// With bracket texts "B" and "C" for the previous and current
								// rows, the merged label reads "B C" and is indented by 35 instead
								// of 20.
								LinearLayout.LayoutParams lue_params_ = new LinearLayout.LayoutParams(
										ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
								lue_params_.leftMargin=35;
								
								reservedValue.setText(blk_englishItems.get(index-1)+" "+blk_englishItems.get(index));
								reservedValue.setPadding(0, 0, 15, 0);
								reservedValue.setGravity(Gravity.CENTER);
								reservedValue.setTypeface(font);
								reservedValue.setTextSize(18);
								this.FirstLInearLayout.setLayoutParams(lue_params_);
								FirstLInearLayout.addView(reservedValue);
							}else{
								FirstLInearLayout.addView(this.secondValue);
							}	
						}
						
					}catch (Exception e) {
						// This also catches the out-of-range case for the first row, so it always
						// gets the plain bracket column.
						FirstLInearLayout.addView(this.secondValue);
					}
					
					// The order of addView sets what is drawn left to right. The bracket column or
					// merged label comes before the English text, and the spacer comes before the
					// Myanmar text.
					FirstLInearLayout.addView(this.firstValue);
					this.AnswerLInearLayout.addView(this.BlockDes);
					this.AnswerLInearLayout.addView(this.AnswerTextView_1);
					
					// The line row and the answer row are stacked vertically inside the per-row
					// container, which is then appended to the main vertical layout.
					this.LinearLayoutScrollSearch.addView(this.FirstLInearLayout);
				    this.LinearLayoutScrollSearch.addView(this.AnswerLInearLayout);
				    lue_params = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				    
				    this.myLInearLayout.setLayoutParams(lue_params);
					this.myLInearLayout.addView(this.LinearLayoutScrollSearch);
				}
				
			}
			// QuesCount goes up for every row, including "pic" and empty rows, so the ids built
			// from it follow row position. For example, the third row always gets 1003 and 1153.
			QuesCount++;
		}

		return v;
	}
}
