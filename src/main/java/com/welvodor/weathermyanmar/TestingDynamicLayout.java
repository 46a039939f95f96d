package com.welvodor.weathermyanmar;

import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

/**
 * No content view is set here. onCreate only builds buttons through addAButton.
 */
public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener{
	
	PrefaceFragment prefaceFragment;
	FragmentTransaction fragMentTra = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addAButton();
		
	}
	
	/**
	 * Creates four buttons. Only button B gets this activity as its listener, so clicking B runs
	 * this method again and builds four new buttons.
	 */
	private void addAButton(){
		Button buttonA = new Button(this);
		Button buttonB = new Button(this);
		Button buttonC = new Button(this);
		Button buttonD = new Button(this);
		
		// This single LayoutParams object is shared by all four buttons, so changing it affects
		// every one of them.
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
