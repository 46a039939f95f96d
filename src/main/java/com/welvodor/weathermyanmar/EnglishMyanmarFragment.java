/*
 * Builds a scrolling lesson page for one unit. It reads that unit's rows from tbl_Main into
 * parallel lists, then turns each row into nested LinearLayouts holding English and Myanmar text,
 * bracket labels, optional pictures, and speak, stop and vocabulary buttons. onCreateView does all
 * the work in one pass: the heading comes first, then one block per row in cursor order. A
 * TextToSpeech engine is created in onCreateView, set up through the onInit callback, used by the
 * speak and stop listeners, and shut down in onDestroyView. Which buttons appear, and the speech
 * rate, come from stored preferences.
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
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.BufferType;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class EnglishMyanmarFragment extends Fragment implements TextToSpeech.OnInitListener {

	String BeginStr = "<![CDATA[";
	/**
	 * Screen width in pixels, filled in onCreateView before any view is built. Every indent below
	 * is a fraction of it, so it must be set first.
	 */
	int width;

	private LinearLayout myLInearLayout, QuestionTagLInearLayout,
			FirstLInearLayout, AnswerLInearLayout,
			LinearLayoutScrollSearch, AudioVocLinearLayout;
	private TextView QuestionTag, QuestionTitle_1, QuestionTitle_2,
			QuestionTitle_3, firstValue, secondValue, BlockDes,
			AnswerTextView_1, MainTitle;
	private TextViewEx firstValueEx;
	private Button valueB;
	private ImageView myImage, LanguageImage;

	/**
	 * Static, so it is shared by all instances. It holds the drawable id resolved for the most
	 * recent picture row.
	 */
	static int unit_section_resID = 0;

	/**
	 * Null until onCreateView creates it; the button listeners capture it from there. onInit and
	 * onDestroyView both dereference it, so they rely on onCreateView having run.
	 */
	TextToSpeech tts = null;

	/**
	 * Engine callback for the TextToSpeech created in onCreateView. On success it switches to US
	 * English and only warns if that language's data is missing or unsupported. On any other
	 * status it shows a failure toast, and the buttons still call speak and stop on the same
	 * engine.
	 */
	@Override
	public void onInit(int status) {

		if (status == TextToSpeech.SUCCESS) {
			int result = tts.setLanguage(Locale.US);
			if (result == TextToSpeech.LANG_MISSING_DATA
					|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
				Toast.makeText(getActivity(), "Error for Text To Speech", Toast.LENGTH_LONG)
						.show();
			}
		} else {
			Toast.makeText(getActivity(), "TTS Initilization Failed", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Preferences file keyed by WM_StateDivisionActivity's simple class name;
		// LANGUAGE_SHOW_HIDE is read from it below.
		SharedPreferences prefs = getActivity().getSharedPreferences(
				WM_StateDivisionActivity.class.getSimpleName(),
				Context.MODE_PRIVATE);

		// Six parallel lists filled in cursor order. Index i refers to the same row in every list,
		// and the build loop depends on that.
		ArrayList<String> myanmarItems = new ArrayList<String>();
		ArrayList<String> englishItems = new ArrayList<String>();
		ArrayList<String> blk_myanmarItems = new ArrayList<String>();
		ArrayList<String> blk_englishItems = new ArrayList<String>();
		ArrayList<String> quaryTypeItems = new ArrayList<String>();
		ArrayList<String> CodeItems = new ArrayList<String>();

		// container is dereferenced here and again in the vocabulary listener, so the fragment
		// must be given a parent view group.
		tts = new TextToSpeech(container.getContext(), this);

		DataBaseHelper myDbHelper = new DataBaseHelper(getActivity());
		this.getArguments().getString("unit_chap_items");

		// getArguments() must be non-null. unit_no selects the rows, and the two descriptors build
		// the heading.
		String unit_eng_desc = this.getArguments().getString("unit_eng_desc");
		String unit_myan_desc = this.getArguments().getString("unit_myan_desc");
		String unit_no = this.getArguments().getString("unit_no");
		WindowManager wm = (WindowManager) getActivity().getSystemService(
				Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		// widthPixels of the default display; on a 1080-pixel-wide screen, width / 8 is 135.
		width = outMetrics.widthPixels;

		try {

			// Must run before openDataBase. An IOException here is turned into an Error, which
			// ends the app instead of showing an empty page.
			myDbHelper.createDataBase();

		} catch (IOException ioe) {

			throw new Error("Unable to create database");

		}

		try {

			myDbHelper.openDataBase();
			SQLiteDatabase myDb = myDbHelper.getReadableDatabase();
			Cursor c2 = myDb
					.rawQuery(
							"SELECT * FROM tbl_Main Where Unit_No = ?",
							new String[] { String.valueOf(unit_no) });
			while (c2.moveToNext()) {

				// Columns are read by position after SELECT *, so the table's column order fixes
				// the mapping: 3 query type, 4 Myanmar bracket, 5 Myanmar text, 6 English bracket,
				// 7 English text, 8 code.
				CodeItems.add(c2.getString(8));
				englishItems.add(c2.getString(7));
				myanmarItems.add(c2.getString(5));
				blk_myanmarItems.add(c2.getString(4));
				blk_englishItems.add(c2.getString(6));

				quaryTypeItems.add(c2.getString(3));

			}
			c2.close();
			myDb.close();
		} catch (SQLException sqle) {

			throw sqle;

		} catch (java.sql.SQLException e1) {
			// The checked java.sql.SQLException is only printed. The lists keep whatever rows were
			// read so far, so the page may show just the heading.
			e1.printStackTrace();
		}

		/** ***** Linear Container *** */
		Typeface typeFace = null;
		View v = inflater.inflate(R.layout.automatic_control, null);

		/** **** font setting */
		try {
			// If the font asset cannot be loaded, typeFace stays null, and that null is passed to
			// every setTypeface call below.
			typeFace = Typeface.createFromAsset(getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		android.widget.LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		// The heading and every row built below are appended to this container from the inflated
		// layout.
		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);

		QuestionTagLInearLayout = new LinearLayout(getActivity());
		QuestionTagLInearLayout.setId(61);
		QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);

		android.widget.LinearLayout.LayoutParams QuestionTagparams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);

		// The check uses unit_myan_desc, but both descriptors are split on "-DIVIDER-" and pieces
		// 1 and 2 are used, so both must hold at least two separators or indexing throws. For
		// example, "X-DIVIDER-Line A-DIVIDER-Line B" shows "Line A" and "Line B" on two lines, and
		// piece 0 is dropped.
		if (unit_myan_desc.contains("DIVIDER")) {

			String[] tempStr = unit_myan_desc.split("-DIVIDER-");
			QuestionTag = new TextView(getActivity());
			QuestionTag.setText(tempStr[1] + "\n" + tempStr[2]);
			QuestionTag.setId(2345);
			QuestionTag.setLayoutParams(Main_params);
			QuestionTag.setTextSize(18);
			QuestionTag.setPadding(15, 20, 0, 0);
			QuestionTag.setTypeface(typeFace,Typeface.BOLD);

			String[] tempStr1 = unit_eng_desc.split("-DIVIDER-");
			QuestionTitle_1 = new TextView(getActivity());
			QuestionTitle_1.setText(tempStr1[1] + "\n" + tempStr1[2]);
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(Main_params);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setPadding(25, 10, 5, 0);

		} else {

			// Plain descriptors are shown whole, in the title colour, and the Myanmar line is not
			// bold.
			QuestionTag = new TextView(getActivity());
			QuestionTag.setText(unit_myan_desc);
			QuestionTag.setId(2345);
			QuestionTag.setLayoutParams(Main_params);
			QuestionTag.setTextSize(18);
			QuestionTag.setPadding(15, 0, 0, 30);
			QuestionTag.setTypeface(typeFace);
			QuestionTag.setTextColor(getResources().getColorStateList(
					R.color.title_color));

			QuestionTitle_1 = new TextView(getActivity());
			QuestionTitle_1.setText(unit_eng_desc);
			QuestionTitle_1.setId(2345);
			QuestionTitle_1.setLayoutParams(Main_params);
			QuestionTitle_1.setTextSize(19);
			QuestionTitle_1.setPadding(25, 10, 5, 0);
			QuestionTitle_1.setTextColor(getResources().getColorStateList(
					R.color.title_color));

		}

		String ValName = prefs.getString("LANGUAGE_SHOW_HIDE", "");

		if ((!TextUtils.equals(ValName, ""))
				&& (TextUtils.equals(ValName, "0"))) {

		}

		// The intro unit shows only the Myanmar heading
		if (TextUtils.equals(
				getResources().getString(R.string.IntroEng),
				unit_eng_desc)) {
			// width / 36 indents the heading, e.g. 30 pixels at width 1080.
			QuestionTagLInearLayout.setPadding((width / 36), 20, 0, 10);
			QuestionTagLInearLayout.addView(QuestionTag);

		} else {
			QuestionTag.setPadding((width / 36), 20, 0, 10);
			// The English title is added first so it sits above the Myanmar line.
			QuestionTagLInearLayout.addView(QuestionTitle_1);
			QuestionTagLInearLayout.addView(QuestionTag);

		}
		int FirstIDs = 0;
		int AnswerLInearLayoutID = 0;
		int LinearLayoutScrollSearchID = 0;
		int tempI = 0;

		myLInearLayout.addView(QuestionTagLInearLayout);

		int QuesCount = 1;
		// One pass per row. QuesCount runs 1, 2, 3 alongside i and derives the view ids; for
		// example, row i = 2 gets FirstIDs 1003 and answer id 1153.
		for (int i = 0; i < englishItems.size(); i++) {

			FirstIDs = QuesCount + 1000;

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(FirstIDs);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			AnswerLInearLayoutID = QuesCount + 1000 + 150;
			AnswerLInearLayout = new LinearLayout(getActivity());
			AnswerLInearLayout.setId(AnswerLInearLayoutID);
			AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			android.widget.LinearLayout.LayoutParams FirstLInearLayout_params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			android.widget.LinearLayout.LayoutParams AnswerLInearLayout_params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			android.widget.LinearLayout.LayoutParams QuestionTagparams_ = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			android.widget.LinearLayout.LayoutParams LinearLayoutScrollSearchparams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			try {
				// A null or non-numeric code falls back to 0. The block id is 112211 plus the
				// code, so "7" gives 112218 and a bad code gives 112211.
				tempI = Integer.parseInt(CodeItems.get(i));
			} catch (Exception ex) {
				tempI = 0;
			}

			LinearLayoutScrollSearchID = 112211 + tempI;

			// Linear Arrangement
			LinearLayoutScrollSearch = new LinearLayout(getActivity());
			LinearLayoutScrollSearch.setId(LinearLayoutScrollSearchID);
			LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);
			LinearLayoutScrollSearch
					.setLayoutParams(LinearLayoutScrollSearchparams);

			// Linear Audio Voc
			AudioVocLinearLayout = new LinearLayout(getActivity());
			AudioVocLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
			android.widget.LinearLayout.LayoutParams AudioVocLinearLayoutparams = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			AudioVocLinearLayout
					.setLayoutParams(AudioVocLinearLayoutparams);

			/** ** Text View Added *** */
			firstValue = new TextView(getActivity());
			secondValue = new TextView(getActivity());
			BlockDes = new TextView(getActivity());
			AnswerTextView_1 = new TextView(getActivity());
			android.widget.LinearLayout.LayoutParams bracket_Params = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ImageView PlayImage = new ImageView(getActivity()
					.getApplicationContext());
			// Indentation of the row depends on its query type
			if (TextUtils.equals(quaryTypeItems.get(i), "")) {
				// The tag joins the row id and a number with a pipe, e.g. "1003|35"; the number
				// depends on the query type.
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|35");

				// The bracket column is width / 8 wide. Types "1", "2" and "3" keep that width and
				// add left margins of width / 10, width / 7 and width / 5, i.e. 108, 154 and 216
				// pixels at width 1080. Each branch also sets its own left padding for the speak
				// icon.
				bracket_Params.width = width / 8;
				PlayImage.setPadding((width / 8), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "1")) {
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|95");
				bracket_Params.width = width / 8;
				bracket_Params.leftMargin = width / 10;
				PlayImage.setPadding((width / 5), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "2")) {

				bracket_Params.width = width / 8;
				bracket_Params.leftMargin = width / 7;
				PlayImage.setPadding((width / 7), 0, 10, 10);
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|200");
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "3")) {

				bracket_Params.width = width / 8;
				bracket_Params.leftMargin = width / 5;
				PlayImage.setPadding((width / 5), 0, 10, 10);
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|200");
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "")) {
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|25");

				bracket_Params.width = 00;
				PlayImage.setPadding((0), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);
			} else if (TextUtils.equals(quaryTypeItems.get(i), "title")) {
				// title and noindex rows use narrower width / 17 brackets and black English and
				// Myanmar text. Left rows narrow the bracket further to width / 23.
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|25");

				bracket_Params.width = width / 17;
				PlayImage.setPadding((width / 17), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);
				firstValue.setTextColor(Color.BLACK);
				AnswerTextView_1.setTextColor(Color.BLACK);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "noindex")) {
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|25");
				firstValue.setTextColor(Color.BLACK);
				AnswerTextView_1.setTextColor(Color.BLACK);
				bracket_Params.width = width / 17;
				PlayImage.setPadding((width / 17), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			} else if (TextUtils.equals(quaryTypeItems.get(i), "Left")) {
				FirstLInearLayout.setTag(String.valueOf(FirstIDs) + "|25");

				bracket_Params.width = width / 23;
				PlayImage.setPadding((width / 23), 0, 10, 10);
				secondValue.setGravity(Gravity.CENTER);
				secondValue.setLayoutParams(bracket_Params);
				BlockDes.setGravity(Gravity.CENTER);
				BlockDes.setLayoutParams(bracket_Params);

			}

			// For a query type that matches no branch, the bracket views keep default params and
			// the row gets no tag. These row params are applied whatever the type.
			FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_params);
			// Fetches the same container as before the loop, so every row keeps appending to it.
			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);
			android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);

			// English text is parsed as HTML for display. The raw string stays in englishItems and
			// in the speak button's tag.
			firstValue.setText(Html.fromHtml(englishItems.get(i)),
					BufferType.SPANNABLE);
			firstValue.setId(234235);
			firstValue.setTextSize(18);
			firstValue.setPadding(0, 0, 0, 20);
			// Row number, starting at 1.
			firstValue.setTag(QuesCount);

			secondValue.setText(blk_englishItems.get(i));
			secondValue.setId(234325);
			secondValue.setTextSize(18);
			secondValue.setPadding(0, 0, 0, 20);

			if ((TextUtils.equals(ValName, "")) || (TextUtils.equals(ValName, "0"))) {
				QuestionTagparams_.height = 0;
			}

			AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			// BlockDes is an empty spacer with the bracket column's width in the answer line, so
			// the Myanmar text lines up under the English text.
			BlockDes.setText("");
			BlockDes.setId(234235);
			BlockDes.setTextSize(18);
			BlockDes.setPadding(0, 0, 0, 30);
			BlockDes.setTypeface(typeFace);

			AnswerTextView_1.setText(Html.fromHtml(myanmarItems.get(i)),
					BufferType.SPANNABLE);
			AnswerTextView_1.setId(234235);
			AnswerTextView_1.setTextSize(18);
			AnswerTextView_1.setPadding(0, 0, 0, 30);
			AnswerTextView_1.setTypeface(typeFace);

			android.widget.LinearLayout.LayoutParams lp_buttons = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			// Speak button: reads the English text stored in its tag
			PlayImage.setImageResource(R.drawable.speak_btn_pressed);
			// The tag carries the raw English column, so speech reads that string rather than the
			// rendered text.
			PlayImage.setTag(englishItems.get(i));
			PlayImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					try {
						MyUtilities tempObj2 = new MyUtilities();
						// The rate is re-read on each click, so a setting change applies without
						// rebuilding the page. Normal maps to 1.0, Slow to 0.9 and Slower to 0.7;
						// any other value leaves the engine's last rate.
						if (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"RATE"), "Normal")) {
							tts.setSpeechRate(1.0f);

						} else if (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"RATE"), "Slow")) {
							tts.setSpeechRate(0.9f);

						} else if (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"RATE"), "Slower")) {
							tts.setSpeechRate(0.7f);
						}

						// QUEUE_FLUSH drops any speech still queued or playing, so tapping another
						// row interrupts the current one.
						tts.speak(v.getTag().toString(),
								TextToSpeech.QUEUE_FLUSH, null);
					} catch (IllegalStateException ise) {
						ise.printStackTrace();
						Toast.makeText(v.getContext(), "Error!",
								Toast.LENGTH_LONG).show();
					} catch (Exception ex) {
						ex.printStackTrace();
						Toast.makeText(v.getContext(), "Error!",
								Toast.LENGTH_LONG).show();
					}

				}

			});

			// Stop Button
			ImageView PlayImage2 = new ImageView(getActivity()
					.getApplicationContext());
			android.widget.LinearLayout.LayoutParams lp_buttons2 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			PlayImage2.setImageResource(R.drawable.stop_btn_pressed);
			PlayImage2.setPadding(10, 0, 35, 10);

			PlayImage2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Stops whatever the shared engine is saying, whichever row's speak button
					// started it.
					tts.stop();
				}

			});

			// Vocabulary button: shows a notice message
			ImageView StopImage = new ImageView(getActivity()
					.getApplicationContext());
			android.widget.LinearLayout.LayoutParams lp_buttons3 = new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

			StopImage.setImageResource(R.drawable.voc_btn_pressed);

			StopImage.setPadding(10, 0, 10, 10);

			StopImage.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					try {
						MyUtilities temp = new MyUtilities();
						// container is captured from onCreateView, so the notice uses the parent
						// view's context.
						temp.ShowMessage(container.getContext(),
								getResources().getString(
										R.string.noticeMessage_2));
					} catch (IllegalStateException ise) {
						ise.printStackTrace();
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}

			});

			// Picture rows are checked before the empty-Myanmar case. Their text layouts are built
			// but never attached; only the image is added.
			if (TextUtils.equals(quaryTypeItems.get(i), "pic")) {

				// For picture rows the Myanmar column holds the drawable name
				unit_section_resID = getActivity()
						.getApplicationContext()
						.getResources()
						.getIdentifier(myanmarItems.get(i), "drawable",
								getActivity().getApplicationContext()
										.getPackageName());
				myImage = new ImageView(getActivity().getApplicationContext());
				android.widget.LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				vp.bottomMargin = 50;
				// The image is indented a quarter of the screen, e.g. 270 pixels at width 1080,
				// with a 50-pixel bottom margin.
				vp.leftMargin = width / 4;
				myImage.setLayoutParams(vp);

				int ImagesID = QuesCount + 1000 + 300;
				myImage.setImageResource(unit_section_resID);
				myLInearLayout.addView(myImage);

			} else if (TextUtils.equals(myanmarItems.get(i), "")) {

				// Row with no Myanmar text: its views are built and attached but given zero height
				// below, so the row takes no space and gets no buttons.
				FirstLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(BlockDes);
				AnswerLInearLayout.addView(AnswerTextView_1);

				LinearLayoutScrollSearch.addView(FirstLInearLayout);
				LinearLayoutScrollSearch.addView(AnswerLInearLayout);

				android.widget.LinearLayout.LayoutParams lue_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				lue_params.height = 0;

				// The outer container keeps its full-width, wrap-content params; only this row's
				// views get the zero height.
				myLInearLayout.setLayoutParams(params);
				LinearLayoutScrollSearch.setLayoutParams(lue_params);
				AudioVocLinearLayout.setLayoutParams(lue_params);
				myLInearLayout.addView(LinearLayoutScrollSearch);

			} else {

				// Normal rows are full width with wrapped height, and the outer container gets the
				// same params on each such row.
				android.widget.LinearLayout.LayoutParams lue_params = new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				myLInearLayout.setLayoutParams(lue_params);
				LinearLayoutScrollSearch.setLayoutParams(lue_params);

				// Preceding rows with empty English text pass their bracket
				// text on to this row
				TextView reservedValue = new TextView(getActivity());
				try {
					// Two rows are looked back only from i = 2 on, so at i = 1 with row 0 empty, row
					// 1 merges with row 0. At i = 0, get(-1) throws, which falls back to the plain
					// bracket text.
					if (i > 1 && (TextUtils.equals(englishItems.get(i - 1), ""))
							&& (TextUtils.equals(englishItems.get(i - 2), ""))) {
						android.widget.LinearLayout.LayoutParams reservedValue_params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						reservedValue_params.leftMargin = 20;

						// Example: bracket texts "a", "b" and "c" give "ab c". The two earlier
						// texts are joined with no space, then a space comes before this row's.
						reservedValue.setText(
										blk_englishItems.get(i - 2)
								+ blk_englishItems.get(i - 1) + " " + blk_englishItems.get(i));
						reservedValue.setPadding(0, 0, 15, 0);
						reservedValue.setGravity(Gravity.CENTER);
						reservedValue.setTypeface(typeFace);
						reservedValue.setTextSize(18);
						FirstLInearLayout.setLayoutParams(reservedValue_params);
						FirstLInearLayout.addView(reservedValue);

					} else if (TextUtils.equals(englishItems.get(i - 1), "")) {

						android.widget.LinearLayout.LayoutParams reservedValue_params = new LinearLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						reservedValue_params.leftMargin = 35;

						// Example: "a" and "b" give "a b". This case uses a 35-pixel left margin
						// instead of 20.
						reservedValue.setText(blk_englishItems.get(i - 1)
								+ " " + blk_englishItems.get(i));
						reservedValue.setPadding(0, 0, 15, 0);
						reservedValue.setGravity(Gravity.CENTER);
						reservedValue.setTypeface(typeFace);
						reservedValue.setTextSize(18);
						FirstLInearLayout.setLayoutParams(reservedValue_params);
						FirstLInearLayout.addView(reservedValue);

					} else {

						// No merge: the row's own bracket text goes before the English text.
						FirstLInearLayout.addView(secondValue);

					}
				} catch (Exception ime) {
					FirstLInearLayout.addView(secondValue);
				}

				FirstLInearLayout.addView(firstValue);
				AnswerLInearLayout.addView(BlockDes);
				AnswerLInearLayout.addView(AnswerTextView_1);

				// A value other than "ON" ("" or "OFF") counts as off.
				MyUtilities tempObj2 = new MyUtilities();
				// v here is the inflated page view, not a click target. With TTS and VOC both ON,
				// the speak, stop and vocabulary buttons are added; with TTS alone, speak and
				// stop; with VOC alone, just the vocabulary button.
				if (TextUtils.equals(
						tempObj2.getPreferenceValue(v.getContext(), "TTS"),
						"ON")
						&& (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"VOC"), "ON"))) {

					AudioVocLinearLayout.addView(PlayImage);
					AudioVocLinearLayout.addView(PlayImage2);
					AudioVocLinearLayout.addView(StopImage);
				} else if (TextUtils.equals(
						tempObj2.getPreferenceValue(v.getContext(), "TTS"),
						"ON")
						&& (!TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"VOC"), "ON"))) {

					AudioVocLinearLayout.addView(PlayImage);
					AudioVocLinearLayout.addView(PlayImage2);

				} else if (!TextUtils.equals(
						tempObj2.getPreferenceValue(v.getContext(), "TTS"), "ON")
						&& (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"VOC"), "ON"))) {

					AudioVocLinearLayout.addView(StopImage);

				} else if (TextUtils.equals(
						tempObj2.getPreferenceValue(v.getContext(), "TTS"), "")
						&& (TextUtils.equals(
								tempObj2.getPreferenceValue(v.getContext(),
										"VOC"), ""))) {

				}

				// Rows with empty English text get no button bar, whatever the preferences say.
				if (!TextUtils.equals(englishItems.get(i), "")) {
					LinearLayoutScrollSearch.addView(AudioVocLinearLayout);
				}

				// Order inside a block: the button bar, then the bracket and English line, then
				// the spacer and Myanmar line.
				LinearLayoutScrollSearch.addView(FirstLInearLayout);
				LinearLayoutScrollSearch.addView(AnswerLInearLayout);
				myLInearLayout.addView(LinearLayoutScrollSearch);

			}

			// Incremented for every row, including picture and zero-height rows, so the ids stay
			// tied to row position.
			QuesCount++;
		}

		return v;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The engine started in onCreateView is released with the view.
		tts.shutdown();
	}
}
