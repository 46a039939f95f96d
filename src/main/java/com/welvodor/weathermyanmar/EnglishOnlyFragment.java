/*
 * Builds a scrollable study list for one unit: it reads the unit's rows from the SQLite table
 * tbl_Main, then adds one view group per row to the layout linearLayout1. Each row shows English
 * text, and tapping it reveals or hides a Myanmar answer row. Speak, stop and notice buttons are
 * added according to the TTS and VOC preferences. A TextToSpeech engine is created in
 * onCreateView, gets its US locale in onInit once it is ready, and is shut down in onDestroyView.
 * The row click handlers and updateDisplay find views again through the numeric ids set while
 * building.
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
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class EnglishOnlyFragment extends Fragment implements TextToSpeech.OnInitListener{

	/**
	 * Screen width in pixels, read in onCreateView. The per-row margins, bracket widths and image
	 * offsets are fractions of it.
	 */
	int width;
	String BeginStr="<![CDATA[";
	/**
	 * Drawable id of the most recent "pic" row. Because it is static, all instances share it.
	 */
	static int unit_section_resID=0;
	/**
	 * Created in onCreateView and shared by every row's speak and stop listeners, so it must not
	 * be shut down while the view exists.
	 */
	TextToSpeech tts = null;

	private  LinearLayout 
    FirstLInearLayout,
    AnswerLInearLayout,
	myLInearLayout,
	LinearLayoutScrollSearch,
	AudioVocLinearLayout,
	QuestionTagLInearLayout;

	private ImageView 
    myImage,
	LanguageImage;

	private TextView
    QuestionTitle_1,
	QuestionTitle_2,
	QuestionTitle_3,
	QuestionTag,
	MainTitle,
	firstValue,
	AnswerTextView_1,
	secondValue,
	BlockDes;

	private TextViewEx firstValueEx;

	private Button	valueB;

	/**
	 * Called by the engine when it finishes starting. The language is set only on success; missing
	 * or unsupported US data and a failed start each show a toast.
	 */
	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {

			int result = tts.setLanguage(Locale.US);

			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {

				Toast.makeText(getActivity(),"Error for Text To Speech",Toast.LENGTH_LONG).show();
			}

		}
		else {
			Toast.makeText(getActivity(),"TTS Initilization Failed",Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Loads the unit rows, builds a title row and one group per row, and returns the inflated
	 * view. The bundle must hold unit_eng_desc, unit_myan_desc and unit_no, or the string calls
	 * below throw on null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        // The preference file is keyed by the simple name of WM_StateDivisionActivity, so both
        // must use the same name.
        SharedPreferences prefs = getActivity().getSharedPreferences(WM_StateDivisionActivity.class.getSimpleName(), Context.MODE_PRIVATE);

		// Six parallel lists, one entry per cursor row. Index i in each list describes the same
		// row.
		ArrayList<String> myanmarItems    = new ArrayList<String>();
		ArrayList<String> englishItems    = new ArrayList<String>();

		ArrayList<String> blk_myanmarItems    = new ArrayList<String>();
		ArrayList<String> blk_englishItems    = new ArrayList<String>();

		ArrayList<String> quaryTypeItems    = new ArrayList<String>();
		ArrayList<String> CodeItems    = new ArrayList<String>();

		DataBaseHelper myDbHelper  	  = new DataBaseHelper(getActivity());

		tts = new TextToSpeech(container.getContext(),this);

		// unit_chap_items is read but nothing below uses it.
		String unit_chap_items=   getArguments().getString("unit_chap_items");
		String unit_eng_desc=   getArguments().getString("unit_eng_desc");
		String unit_myan_desc=   getArguments().getString("unit_myan_desc");
		String unit_no=   getArguments().getString("unit_no");

		WindowManager window = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();

		window.getDefaultDisplay().getMetrics(metrics);

		// On a 1080 px wide screen this gives width 1080, so width/8 is 135, width/10 is 108 and
		// width/23 is 46.
		width=metrics.widthPixels;

		/* DataBase  Start*/
		try
		{
			myDbHelper.createDataBase();
		}
		catch (IOException ioe)
		{
			// A copy failure ends the app here instead of showing an empty list.
			throw new Error("Unable to create database");
		}
		try
		{
			myDbHelper.openDataBase();

			SQLiteDatabase db = myDbHelper.getReadableDatabase();

			// Column use: 3 is the row type, 4 and 6 are the Myanmar and English block texts, 5 is
			// the Myanmar answer or a drawable name, 7 is the English text, and 8 is a numeric
			// code.
			Cursor cursor = db.rawQuery("SELECT * FROM tbl_Main Where Unit_No = ?",new String[]{String.valueOf(unit_no)});

			while (cursor.moveToNext())
			{

				CodeItems.add(cursor.getString(8));
				englishItems.add(cursor.getString(7));
				myanmarItems.add(cursor.getString(5));
				blk_myanmarItems.add(cursor.getString(4));
				blk_englishItems.add(cursor.getString(6));
				quaryTypeItems.add(cursor.getString(3));
			}
			cursor.close();
			db.close();
		}

		catch(SQLException sqle)
		{
			// android.database.SQLException is rethrown unchanged. The checked
			// java.sql.SQLException below is only logged, and the view is then built from whatever
			// rows were read.
			throw sqle;
		}

		catch (java.sql.SQLException e) {
			e.printStackTrace();

		}

		View rootView = inflater.inflate(R.layout.automatic_control, null);
        Typeface typeFace = null;

		try
		{
			// If the asset cannot be loaded, typeFace stays null and the Myanmar views keep the
			// default font.
			typeFace= Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();


		}

		LinearLayout.LayoutParams Main_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		Main_params.leftMargin = 0;
		Main_params.topMargin = 0;
		Main_params.bottomMargin = 5;

		myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);

		myLInearLayout.setOrientation(LinearLayout.VERTICAL);

		/* Create New LinearLayout for QuestionTagLInearLayout */

		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams QuestionTagparams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);

        String strShowHideFlg = prefs.getString("LANGUAGE_SHOW_HIDE","");

		// The marker test looks at the Myanmar description, but the text is split from the English
		// one. For "A-DIVIDER-B-DIVIDER-C" the title reads "B" and "C" on two lines; fewer than
		// two markers makes tempStr[2] throw.
		if(unit_myan_desc.contains("DIVIDER"))
		{

			String[] tempStr = unit_eng_desc.split("-DIVIDER-");
			QuestionTitle_1 = new TextView(getActivity());
			QuestionTitle_1.setText(tempStr[1]+"\n"+tempStr[2]);
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(Main_params);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setTextColor(Color.BLACK);

		}

		else
		{
			QuestionTitle_1 = new TextView(getActivity());
			QuestionTitle_1.setText(unit_eng_desc);
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(Main_params);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setTextColor(Color.BLACK);

		}

		// A unit whose English description equals the IntroEng string gets no title view, only the
		// padded empty container.
		if (TextUtils.equals(getResources().getString(R.string.IntroEng),unit_eng_desc)) {

            QuestionTagLInearLayout.setPadding(20,20,0,30);

		} else
		{
			QuestionTitle_1.setPadding(20,20,0,30);
			QuestionTagLInearLayout.addView(QuestionTitle_1);
		}

		myLInearLayout.addView(QuestionTagLInearLayout);

		int QuesCount=1;
		/*****************for dynamic language's ID **************/
		int FirstIDs=0 ,AnswerLInearLayoutID=0 ,LinearLayoutScrollSearchID=0;
		/******************* first column of english and myanmar **************************/
		for(int i=0;i<englishItems.size();i++){

			// Ids start at 1001 for the first row. The answer row gets id +150, which the click
			// handler relies on to find it, e.g. 1001 and 1151.
			FirstIDs=1000+QuesCount;

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			AnswerLInearLayoutID =1000 +QuesCount+150;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			int tempI =0;

			try {
				// A missing or non-numeric code leaves tempI at 0, so the group id becomes 112211.
				// A code of 5 gives 112216, the same sum updateDisplay forms from a position.
				tempI = Integer.parseInt(CodeItems.get(i));

			} catch (Exception e) {
			}
			LinearLayoutScrollSearchID=112211+tempI;
			LinearLayoutScrollSearch = new LinearLayout(getActivity());
			LinearLayoutScrollSearch.setId(LinearLayoutScrollSearchID);
			LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);

			LinearLayout.LayoutParams LinearLayoutScrollSearchparams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayoutScrollSearch.setLayoutParams(LinearLayoutScrollSearchparams);

			AudioVocLinearLayout = new LinearLayout(getActivity());
			AudioVocLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams AudioVocLinearLayoutparams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			AudioVocLinearLayout.setLayoutParams(AudioVocLinearLayoutparams);


			LinearLayout.LayoutParams FirstLInearLayout_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams AnswerLInearLayout_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams QuestionTagparams_ =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			LinearLayout.LayoutParams LinearLayoutScrollSearchparams_ =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			firstValue =new TextView(getActivity());
			secondValue =new TextView(getActivity());
			BlockDes = new TextView(getActivity());
			AnswerTextView_1 =new TextView(getActivity());

			LinearLayout.LayoutParams bracket_Params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			/*************** for Dynamic Centering **************/
			bracket_Params.gravity=Gravity.CENTER;

			ImageView PlayImage = new ImageView(getActivity().getApplicationContext());

			// The row type sets the indent. The part after "|" in the tag is a number the click
			// handler parses along with the id. Types not matched here keep the default
			// wrap-content bracket.
			if(TextUtils.equals(quaryTypeItems.get(i),"")){

				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|35");
				bracket_Params.width=width/8;
				PlayImage.setPadding(width/8, 0, 10, 10);

				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);


			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"1")){
				// Type "1" indents the block-text bracket by width/10 and pushes the speak icon in
				// by width/4, e.g. 108 and 270 px at 1080 px.
				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|95");
				PlayImage.setPadding(width/4, 0, 10, 10);

				bracket_Params.width=width/8;
				bracket_Params.leftMargin=width/10;

				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"2")){

				bracket_Params.width=width/8;
				bracket_Params.leftMargin=width/8;
				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|200");
				PlayImage.setPadding(width/8, 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"")){
				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				bracket_Params.width=0;
				PlayImage.setPadding(0, 0, 10, 10);

				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"title")){

				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");

				bracket_Params.width=width/8;
				PlayImage.setPadding(width/8, 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

				firstValue.setTextColor(Color.BLACK);
				AnswerTextView_1.setTextColor(Color.BLACK);

			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"noindex")){

				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");

				bracket_Params.width=width/8;
				PlayImage.setPadding(width/8, 0, 10, 10);

				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}
			else if(TextUtils.equals(quaryTypeItems.get(i),"Left")){

				FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");

				// "Left" rows use the narrowest bracket, width/23, which is 46 px at 1080 px.
				bracket_Params.width=width/23;
				PlayImage.setPadding(width/23, 0, 10, 10);

				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);

				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}

			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_params);

			// This returns the same layout fetched before the loop, so every row group lands in
			// one vertical list.
			myLInearLayout = (LinearLayout)rootView.findViewById(R.id.linearLayout1);

			LinearLayout.LayoutParams lue_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);

			// The English text may carry HTML markup, which fromHtml turns into spans.
			firstValue.setText(Html.fromHtml(englishItems.get(i)),BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setTextSize(18);
			firstValue.setPadding(0, 0, 0, 20);
			firstValue.setTag(QuesCount);

			/******************* second column of english and myanmar **************************/

			secondValue.setText(blk_englishItems.get(i));
			secondValue.setId(234325);
			secondValue.setTextSize(18);
			secondValue.setPadding(0, 0, 0, 20);

			/******************* third column of english and myanmar **************************/

			QuestionTagparams_.height=0;

			// Starts collapsed: zero height and invisible, so the Myanmar answer takes no space
			// until its row is tapped.
			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			AnswerLInearLayout.setVisibility(View.INVISIBLE);



			// BlockDes is always empty. It keeps the answer text aligned under the same bracket
			// width as secondValue.
			BlockDes.setText("");
			BlockDes.setId(234235);
			BlockDes.setTextSize(18);
			BlockDes.setPadding(0, 0, 0, 30);
			BlockDes.setTypeface(typeFace);

			AnswerTextView_1.setText(Html.fromHtml(myanmarItems.get(i)),BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(0, 0, 0, 30);
			AnswerTextView_1.setTypeface(typeFace);

			/*PlayImage*/

			LinearLayout.LayoutParams ImageParams =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			PlayImage.setImageResource(R.drawable.speak_btn_pressed);
			// The tag holds the raw English string, so speech reads the database text, not the
			// HTML-rendered text shown.
			PlayImage.setTag(englishItems.get(i));

			// Reads the RATE preference on each tap, so a change takes effect without rebuilding.
			// A value other than the three listed keeps whatever rate was last set.
			PlayImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					try{
						MyUtilities tempObj2		= new MyUtilities();
						// "Normal" puts the engine back to its normal rate.
						if(TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(),"RATE"),"Normal")){
							tts.setSpeechRate(1.0f);

						} else if(TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(),"RATE"),"Slow")){

							tts.setSpeechRate(0.9f);
						}

						else if(TextUtils.equals(tempObj2.getPreferenceValue(v.getContext(),"RATE"),"Slower")){

							tts.setSpeechRate(0.7f);
						}

						// QUEUE_FLUSH drops any speech still playing before starting this row.
						tts.speak(v.getTag().toString(), TextToSpeech.QUEUE_FLUSH, null);

					}

					catch(IllegalStateException e){
						e.printStackTrace();
						Toast.makeText(v.getContext(),"Error!",Toast.LENGTH_LONG).show();

					}
					catch(Exception e){
						e.printStackTrace();
						Toast.makeText(v.getContext(),"Error!",Toast.LENGTH_LONG).show();

					}

				}
			});

			/*PlayImage2*/

			LinearLayout.LayoutParams ImageParams2 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			ImageView PlayImage2 = new ImageView(getActivity().getApplicationContext());
			PlayImage2.setImageResource(R.drawable.stop_btn_pressed);
			PlayImage2.setPadding(10, 0, 35, 10);

			// Stops speech for all rows, since the engine is shared.
			PlayImage2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					tts.stop();

				}
			});
			/*StopImage*/

			LinearLayout.LayoutParams ImageParams3 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

			ImageView StopImage = new ImageView(getActivity().getApplicationContext());
			StopImage.setImageResource(R.drawable.voc_btn_pressed);
			StopImage.setPadding(10, 0, 10, 10);
			// This icon does not speak. It passes the noticeMessage_2 string to
			// MyUtilities.ShowMessage.
			StopImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					try {

						MyUtilities temp = new MyUtilities();
						 temp.ShowMessage(container.getContext(), getResources().getString(R.string.noticeMessage_2));

					} catch (IllegalStateException e) {
						e.printStackTrace();

					} catch (Exception e2) {
						e2.printStackTrace();
					}

				}
			});


			/* Toggles the answer row that belongs to the tapped row */
			FirstLInearLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// For a tag "1001|35" the id is 1001, so the answer row searched below is
					// 1151. The number after "|" is parsed but does not affect the toggle.
					String[] tempStr = v.getTag().toString().split("\\|");

					int tempid = Integer.parseInt(tempStr[0]);
					int templength = Integer.parseInt(tempStr[1]);

					LinearLayout.LayoutParams QuestionTagparams_ =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);

					LinearLayout myAnswerLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);

					LinearLayout child = (LinearLayout)myAnswerLayout.findViewById(tempid+150);
					LinearLayout layout = (LinearLayout)myAnswerLayout.findViewById(tempid);

					// Showing restores wrap-content height; hiding sets the height back to zero so
					// the collapsed row leaves no gap.
					if (child.getVisibility() == View.INVISIBLE) {

						child.setLayoutParams(QuestionTagparams_);
						child.setVisibility(View.VISIBLE);

					}

					else{

						QuestionTagparams_.height=0;
						child.setLayoutParams(QuestionTagparams_);
						child.setVisibility(View.INVISIBLE);

					}

				}
			});

			// For "pic" rows the Myanmar column holds a drawable name, resolved by name in this
			// package. Only the image is added; the text views built above are discarded.
			if(TextUtils.equals(quaryTypeItems.get(i),"pic")){

				unit_section_resID= getActivity().getApplicationContext().getResources().getIdentifier(myanmarItems.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());

				LinearLayout.LayoutParams vp =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				vp.bottomMargin = 50;
				// width in px
				vp.leftMargin=width/4;
				myImage.setLayoutParams(vp);

				int picId= 1000+ QuesCount+300;
				myImage.setImageResource(unit_section_resID);

				myLInearLayout.addView(myImage);

			}

			else if (TextUtils.equals(englishItems.get(i),"")) {

				FirstLInearLayout.addView(secondValue);
				FirstLInearLayout.addView(firstValue);

				AnswerLInearLayout.addView(BlockDes);
				AnswerLInearLayout.addView(AnswerTextView_1);

				LinearLayoutScrollSearch.addView(FirstLInearLayout);
				LinearLayoutScrollSearch.addView(AnswerLInearLayout);

				LinearLayout.LayoutParams lue_params2 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				lue_params2.height=0;
				myLInearLayout.setLayoutParams(lue_params);
				LinearLayoutScrollSearch.setLayoutParams(lue_params2);
				myLInearLayout.addView(LinearLayoutScrollSearch);

			}

			else{

				 LinearLayout.LayoutParams lue_params2 =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
				 // The list and this row take full width and wrap their content.
				 myLInearLayout.setLayoutParams(lue_params2);
				 LinearLayoutScrollSearch.setLayoutParams(lue_params2);

                /* rows following rows with empty English text show the joined block texts */

                TextView reservedValue =new TextView(getActivity());

                try{

                    // Two rows are looked back only from i = 2 on. For i of 0, get(i-1) throws and
                    // the catch below adds secondValue.
                    if(i>1 && TextUtils.equals(englishItems.get(i-1),"") && TextUtils.equals(englishItems.get(i-2),"")){

                        LinearLayout.LayoutParams reservedValue_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        reservedValue_params.leftMargin=0;

                        // With two empty rows before it, the three block texts are joined with no
                        // separator, e.g. "a", "b", "c" become "abc", with no left margin.
                        reservedValue.setText(blk_englishItems.get(i-2)+""+blk_englishItems.get(i-1)+""+blk_englishItems.get(i));
                        reservedValue.setPadding(0, 0, 15, 0);
                        reservedValue.setGravity(Gravity.CENTER);
                        reservedValue.setTypeface(typeFace);
                        reservedValue.setTextSize(18);
                        FirstLInearLayout.setLayoutParams(reservedValue_params);
                        FirstLInearLayout.addView(reservedValue);

                    }else if(TextUtils.equals(englishItems.get(i-1),"")){

                        LinearLayout.LayoutParams reservedValue_params =  new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                        reservedValue_params.leftMargin=35;

                        // With one empty row before it, the two block texts are joined with a
                        // space, e.g. "b c", and the row is indented 35 px.
                        reservedValue.setText(blk_englishItems.get(i-1)+" "+blk_englishItems.get(i));
                        reservedValue.setPadding(0, 0, 15, 0);
                        reservedValue.setGravity(Gravity.CENTER);
                        reservedValue.setTypeface(typeFace);
                        reservedValue.setTextSize(18);
                        FirstLInearLayout.setLayoutParams(reservedValue_params);
                        FirstLInearLayout.addView(reservedValue);

                    }else {
                        FirstLInearLayout.addView(secondValue);
                    }

                }catch (Exception e){

                    FirstLInearLayout.addView(secondValue);

                }

					FirstLInearLayout.addView(firstValue);

				   AnswerLInearLayout.addView(BlockDes);
				   AnswerLInearLayout.addView(AnswerTextView_1);

					// The button strip is added to the group before the English row and the answer
					// row, so it sits above them.
					MyUtilities tempObj2		= new MyUtilities();

					// Speak and stop buttons need TTS "ON". The notice button needs VOC "ON".
					// Any other value ("" or "OFF") counts as off.
					if(TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(),"TTS"),"ON") && TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(), "VOC"), "ON")){

						AudioVocLinearLayout.addView(PlayImage);
						AudioVocLinearLayout.addView(PlayImage2);
						AudioVocLinearLayout.addView(StopImage);


						LinearLayoutScrollSearch.addView(AudioVocLinearLayout);

					}else if (TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(),"TTS"),"ON") && !TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(), "VOC"), "ON")){

						AudioVocLinearLayout.addView(PlayImage);
						AudioVocLinearLayout.addView(PlayImage2);

						LinearLayoutScrollSearch.addView(AudioVocLinearLayout);

					}else if(!TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(),"TTS"),"ON") && TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(), "VOC"), "ON")){

						AudioVocLinearLayout.addView(StopImage);

						LinearLayoutScrollSearch.addView(AudioVocLinearLayout);

					}else if (TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(),"TTS"),"") && TextUtils.equals(tempObj2.getPreferenceValue(rootView.getContext(), "VOC"), "")){

						//No Action

			}
					// Order inside the group: optional buttons, the tappable English row, then the
					// collapsed answer row.
					LinearLayoutScrollSearch.addView(FirstLInearLayout);
					LinearLayoutScrollSearch.addView(AnswerLInearLayout);

					myLInearLayout.addView(LinearLayoutScrollSearch);

		} 
			
			// The counter advances for every row, including pic and hidden rows, so ids stay tied
			// to the row index: row i gets id 1001 + i.
			QuesCount++;

		}
		return rootView;	

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The engine started in onCreateView is released with the view.
		tts.shutdown();
	}
	/**
	 * Scrolls the activity's myScroll view so the group for a row code sits at the top. The name
	 * is built as 112211 plus the position; e.g. position 5 gives "112216", looked up as an id
	 * resource name, and the found layout's top offset becomes the scroll y. A non-numeric
	 * position throws NumberFormatException.
	 */
	private void updateDisplay(Context myContext,String position) {

		String tempLayoutID =String.valueOf(112211+(Integer.parseInt(position)));

		int layoutResId =
				myContext.getResources().getIdentifier(tempLayoutID, "id", myContext.getPackageName());

		ScrollView Scroll_View=(ScrollView)getActivity().findViewById(R.id.myScroll);

		LinearLayout	temp= (LinearLayout)Scroll_View.findViewById(layoutResId);
		int tempVal=temp.getTop();
		Scroll_View.scrollTo(0,tempVal);
	}


}
