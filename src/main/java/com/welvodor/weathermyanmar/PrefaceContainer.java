/*
 * An activity that shows PrefaceFragment inside the mycontent LinearLayout of the preface layout
 * and sets up the support action bar. It saves the selected navigation index under "onetab" and
 * restores it when the activity is recreated. Its tab callbacks clear the container for a fixed
 * set of tab labels.
 */
package com.welvodor.weathermyanmar;

import android.app.FragmentTransaction;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.Menu;
import android.widget.LinearLayout;

public class PrefaceContainer extends AppCompatActivity implements ActionBar.TabListener{
	
	PrefaceFragment fram0; 
	LinearLayout rl;
	
	FragmentTransaction fragMentTra = null;
	
	
	
	@Override
	public
	void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.preface);
		 
		// Exceptions in this block are swallowed, yet the fragment setup below still runs and
		// depends on rl being found here.
		try {
			rl = (LinearLayout) findViewById(R.id.mycontent);
			
			fragMentTra = getFragmentManager().beginTransaction();
			
			ActionBar bar = getSupportActionBar();
			
			
			// This clears the show-title flag, and setDisplayShowTitleEnabled(true) below turns it
			// back on.
			bar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_TITLE);
			bar.setDisplayShowHomeEnabled(true);
			bar.setDisplayShowTitleEnabled(true);
			
			bar.show();
			
			
			if (savedInstanceState != null) {
			    // Restores the index saved by onSaveInstanceState under the same "onetab" key,
			    // defaulting to 0.
			    bar.setSelectedNavigationItem(savedInstanceState.getInt("onetab", 0));
			}
			
			}catch (Exception e){
				e.getMessage();
			}
			
			fram0 = new PrefaceFragment();
			
			
			 
			// addToBackStack is applied to the first transaction, which is then dropped for a new
			// one, so the replace below is not added to the back stack.
			fragMentTra.addToBackStack(null);
			fragMentTra = getFragmentManager().beginTransaction();
			// Puts the fragment into rl by rl's own ID, replacing whatever was shown there.
			fragMentTra.replace(rl.getId(), fram0);
			fragMentTra.commit();
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    outState.putInt("onetab", this.getSupportActionBar().getSelectedNavigationIndex());//save the tab selected
	}
	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}


	@Override
	public void onTabReselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction fragmentTransaction) {
		
	}
	
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction fragmentTransaction) {
		// Each listed label removes all views from rl; any other label leaves it unchanged, and
		// exceptions are ignored.
		if (tab.getText().equals("Intro")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
			
		}else if (tab.getText().equals("Consonant")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Vowel")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Combined Consonant")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Glottal Stop")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Tone Marker")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Vowel Glottal")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Phonetic")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Kinsi")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}else if (tab.getText().equals("Others")) {
			try{
				rl.removeAllViews();
				}catch (Exception e){}
		}
	}


	@Override
	public void onTabUnselected(ActionBar.Tab tab, androidx.fragment.app.FragmentTransaction fragmentTransaction) {
	}

}
