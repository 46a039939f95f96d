package com.welvodor.weathermyanmar;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Shows the automatic_control layout, whose linearLayout1 takes the buttons that addAButton builds.
 */
public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener{
	
	PrefaceFragment prefaceFragment;
	FragmentTransaction fragMentTra = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.automatic_control);
		
		addAButton();
		
	}
	
	/**
	 * Creates four buttons and adds them to linearLayout1. Only button B gets this activity as its
	 * listener, so clicking B runs this method again and adds four new buttons.
	 */
	private void addAButton(){
		Button buttonA = new Button(this);
		Button buttonB = new Button(this);
		Button buttonC = new Button(this);
		Button buttonD = new Button(this);
		
		// This single LayoutParams object is set on all four buttons.
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
	             ViewGroup.LayoutParams.WRAP_CONTENT,
	             ViewGroup.LayoutParams.WRAP_CONTENT);
		
		buttonA.setText("Button A");
		buttonB.setText("Button B");
		buttonA.setTextColor(Color.BLACK);
    	buttonB.setTextColor(Color.BLACK);
    	buttonA.setLayoutParams(params);
    	buttonB.setLayoutParams(params);
    	
    	buttonB.setOnClickListener(this);
    	
    	buttonC.setText("Button C");
		buttonD.setText("Button D");
		buttonC.setTextColor(Color.BLUE);
    	buttonD.setTextColor(Color.BLUE);
    	buttonC.setLayoutParams(params);
    	buttonD.setLayoutParams(params);
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout1);
		layout.addView(buttonA);
		layout.addView(buttonB);
		layout.addView(buttonC);
		layout.addView(buttonD);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		
		addAButton();
	}

}
