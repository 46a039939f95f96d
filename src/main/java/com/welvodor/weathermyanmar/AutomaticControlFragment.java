/*
 * Turns one string-array resource, chosen by name through the "unit_section" argument, into a
 * view. Element 0 becomes a title, element 1 an HTML description, and each later element a row
 * with a star image beside HTML text. Titles and rows are added to linearLayout1 of a freshly
 * inflated automatic_control layout and styled with a typeface loaded from assets.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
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

public class AutomaticControlFragment extends Fragment {

	private TextView MainTitle; // I will add this element dynamically
	private TextView MainDes; // I will add this element dynamically

	private TextView LanguageDes;
	
	private TextView firstValue; // I will add this element dynamically
	private TextView secondValue;
	private ImageView LanguageImage;
	private ImageView myImage;
	private LinearLayout FirstLInearLayout;
	private LinearLayout myLInearLayout;
	private LinearLayout LanguageHelpLInearLayout;
	private Button valueB;
	String BeginStr = "<![CDATA[";
	/**
	 * Static, so every instance shares it, and it holds the id resolved by whichever instance ran
	 * onCreateView last.
	 */
	static int unit_section_resID = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The argument must name an array resource in this package, because getIdentifier returns
		// 0 when no such resource exists.
		String unit_section = getArguments().getString("unit_section");

		// resolve the string-array resource named by the argument
		 unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(unit_section, "array",
					getActivity().getApplicationContext().getPackageName());
		
		// Stays null if the asset below can't be loaded, and the text views then keep their
		// default typeface.
		Typeface typeFace = null;

		// Making the view we need by using LayoutInflater
		View v = inflater.inflate(R.layout.automatic_control, null);

		try {
			typeFace = Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");

		} catch (Exception e) {

			e.printStackTrace();
		}
		
		// Must hold at least two elements, because indexes 0 and 1 are read unconditionally below.
		String[] UnitArray = getActivity().getApplicationContext().getResources()
				.getStringArray(unit_section_resID);

		// ######## Dynamically creating the elements from here ##########
		LinearLayout.LayoutParams Main_params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);

		MainTitle = new TextView(getActivity());
		MainTitle.setText(UnitArray[0]);
		MainTitle.setId(5);
		MainTitle.setLayoutParams(Main_params);
		MainTitle.setTextSize(22);
		MainTitle.setPadding(15, 0, 5, 10);
		MainTitle.setTypeface(typeFace);
		MainTitle.setTextColor(getResources().getColorStateList(R.color.title_color));
		
		MainDes = new TextView(getActivity());
		MainDes.setText(Html.fromHtml(UnitArray[1]), TextView.BufferType.SPANNABLE);
		MainDes.setId(5);
		MainDes.setLayoutParams(Main_params);
		MainDes.setTextSize(19);
		MainDes.setPadding(15, 0, 5, 50);
		MainDes.setTypeface(typeFace);

		myLInearLayout.addView(MainTitle);
		myLInearLayout.addView(MainDes);
		
		// Starts at 2 because the first two elements were already used for the title and the
		// description, so an array of exactly two yields no rows.
		for (int i = 2; i < UnitArray.length; i++) {

			FirstLInearLayout = new LinearLayout(getActivity());
			FirstLInearLayout.setId(6);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			myLInearLayout = (LinearLayout) v.findViewById(R.id.linearLayout1);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			myLInearLayout.setOrientation(LinearLayout.VERTICAL);

			myImage = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			myImage.setLayoutParams(vp);
			// These pixel sizes are set after the params are attached and replace the WRAP_CONTENT
			// values, so each star is 40 by 40.
			myImage.getLayoutParams().height = 40;
			myImage.getLayoutParams().width = 40;
			
			myImage.setImageResource(R.drawable.starflower);
			myImage.setId(7);
			// setPadding(left, top, right, bottom)
			myImage.setPadding(15, -5, 5, 5);

			firstValue = new TextView(getActivity());
			firstValue.setText(Html.fromHtml(UnitArray[i]), TextView.BufferType.SPANNABLE);

			firstValue.setId(5);
			firstValue.setLayoutParams(params);
			firstValue.setTextSize(18);
			firstValue.setPadding(5, 0, 5, 30);
			firstValue.setTypeface(typeFace);

			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(firstValue);

			// Each row is a new horizontal layout added to the vertical container, so rows appear
			// in array order below the title and description.
			myLInearLayout.addView(FirstLInearLayout);
		}

		 
		return v;
	}
}
