/*
 * Builds ten rows when the activity is created, each a horizontal layout holding a small star
 * image and a line of text, and appends them to the vertical container linearLayout1 from the
 * automatic_control layout. The text gets longer on every pass because the string doubles each
 * time through the loop.
 */
package com.welvodor.weathermyanmar;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AutomaticControl extends Activity {

	private TextView valueTV; // I will add this element dynamically
	private ImageView myImage;
	private LinearLayout FirstLInearLayout;
	private LinearLayout myLInearLayout;
	private Button valueB;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.automatic_control);

		String someText = "Extra Text";

		// loop will build elements 10 times

		for (int i = 0; i < 10; i++) {

			// Doubling: "Extra Text" becomes two copies on the first pass and four on the second,
			// so row i shows 2^(i+1) copies and the last row (i = 9) carries 1024.
			someText = someText + " " + someText;

			// this will create a new horizontal row layout
			FirstLInearLayout = new LinearLayout(this);
			FirstLInearLayout.setId(6);
			FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);

			// This finds the same container on every pass, the one set by setContentView above, so
			// rows stack in loop order.
			myLInearLayout = (LinearLayout) findViewById(R.id.linearLayout1);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams image_params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These raw pixel sizes replace the FILL_PARENT and WRAP_CONTENT values given to the
			// constructor, so the image is fixed at 15 by 15.
			image_params.width = 15;
			image_params.height = 15;

			myImage = new ImageView(this);
			myImage.setImageResource(R.drawable.starflower);
			myImage.setLayoutParams(image_params);
			myImage.setId(5);
			myImage.setPadding(5, 5, 10, 5);

			valueTV = new TextView(this);
			valueTV.setText(i
					+ " "
					+ someText
					+ " =>  This is my first dynamic controls so that I can save so much of dev time forward.");
			valueTV.setId(5);
			valueTV.setLayoutParams(params);
			valueTV.setTextSize(18);
			valueTV.setPadding(0, 0, 5, 10);

			// this will add an element to FirstLInearLayout dynamically
			FirstLInearLayout.addView(myImage);
			FirstLInearLayout.addView(valueTV);
			// this will add an element to myLInearLayout dynamically
			myLInearLayout.addView(FirstLInearLayout);

		}
	}

}
