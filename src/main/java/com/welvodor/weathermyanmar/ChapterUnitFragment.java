/*
 * Hosts a chapter page: it inflates unit_1, then fills the page's placeholder containers with
 * child fragments whose content is named by the string arguments passed in. A title fragment,
 * eight section fragments, language-help fragments for sections 1, 2, 4, 5, 7 and 8, two reading
 * fragments and an exercise fragment are each placed by a replace transaction of their own. The
 * ScrollView's position is captured on pause, reapplied on resume and written into the saved
 * state. onCreateView must therefore run before the lifecycle methods that read the scrollView
 * field.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class ChapterUnitFragment extends Fragment {
	MediaPlayer mediaPlayer = null;
	/**
	 * This page's scroll position, read back from the saved state when the page is recreated.
	 */
	public int scrollX = 0;
    public int scrollY = 0;
    /**
     * Set in onCreateView, and onPause, onResume and onSaveInstanceState all dereference it, so it
     * must be non-null by the time they run.
     */
    ScrollView scrollView=null;  

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		
		//Making the view we need by using LayoutInflater
		View myView = inflater.inflate(R.layout.unit_1, null);
		scrollView = (ScrollView) myView.findViewById(R.id.myScroll); 
		// On first creation there is no saved state, so both offsets stay 0 and the page opens at
		// the top.
		if (savedInstanceState != null) {
			// onSaveInstanceState writes this array as {x, y}, so index 0 is the horizontal offset
			// and index 1 the vertical one.
			int[] position = savedInstanceState.getIntArray("SCROLL_POSITION");
			scrollX = position[0];
			scrollY = position[1];
		}
		
		// Each value is handed on unchanged to a child fragment, and a key missing from the
		// arguments yields null, which is passed on as is.
		String unit_title = getArguments().getString("unit_title");
		String unit_main = getArguments().getString("unit_main");
		String unit_section_1 = getArguments().getString("unit_section_1");
		String unit_language_help_1 = getArguments().getString("unit_language_help_1");
		String unit_section_2 = getArguments().getString("unit_section_2");
		String unit_language_help_2 = getArguments().getString("unit_language_help_2");
		String unit_section_3 = getArguments().getString("unit_section_3");
		String unit_section_4 = getArguments().getString("unit_section_4");
		String unit_language_help_4 = getArguments().getString("unit_language_help_4");
		String unit_section_5 = getArguments().getString("unit_section_5");
		String unit_language_help_5 = getArguments().getString("unit_language_help_5");
		String unit_section_6 = getArguments().getString("unit_section_6");
		String unit_section_7 = getArguments().getString("unit_section_7");
		String unit_language_help_7 = getArguments().getString("unit_language_help_7");
		String unit_section_8 = getArguments().getString("unit_section_8");
		String unit_language_help_8 = getArguments().getString("unit_language_help_8");

		String unit_1_reading_a = getArguments().getString("reading_a");
		String unit_1_reading_b = getArguments().getString("reading_b");
		String exercise = getArguments().getString("exercise");
		
		// The created Typeface objects are not stored. The try block only keeps a missing or
		// unreadable asset from stopping view creation, and prints its stack trace instead.
		try {
			
			Typeface.createFromAsset(getActivity().getAssets(),"A_TYPE.TTF");
			Typeface.createFromAsset(getActivity().getAssets(),"ZAWGYI-ONE-20051130.TTF");
			
		} catch (Exception e) {

			e.printStackTrace();
		}
			
		// main
			FragmentTransaction main_ft = getFragmentManager().beginTransaction();
			UnitTitleDescFragment main_myObj = new UnitTitleDescFragment();

			Bundle main_bundle = new Bundle();
			main_bundle.putString("unit_main", unit_main);
			
			main_myObj.setArguments(main_bundle);
			main_ft.replace(R.id.main_unit, main_myObj);
			main_ft.commit();
		
		// section 1
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment myObj = new AutomaticControlFragment();

		Bundle bundle = new Bundle();
		// AutomaticControlFragment resolves this value as the name of a string-array resource, so
		// it has to match such a name exactly.
		bundle.putString("unit_section", unit_section_1);
		
		myObj.setArguments(bundle);
		ft.replace(R.id.section_1, myObj);
		ft.commit();

		//language 1
		FragmentTransaction lang_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_myObj = new LanguageDescFragment();
		
		Bundle lang_bundle = new Bundle();
		// LanguageDescFragment receives its help text under the same key "unit_language_help" for
		// every section; only the source argument and the target container differ.
		lang_bundle.putString("unit_language_help", unit_language_help_1);
		
		lang_myObj.setArguments(lang_bundle);
		lang_ft.replace(R.id.language_desc_1, lang_myObj);
		lang_ft.commit();
		
		// section 2
		FragmentTransaction section_2_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_2_myObj = new AutomaticControlFragment();
		
		Bundle section_2_bundle = new Bundle();
		section_2_bundle.putString("unit_section", unit_section_2);
		
		section_2_myObj.setArguments(section_2_bundle);
		section_2_ft.replace(R.id.section_2, section_2_myObj);
		section_2_ft.commit();
		
		//language 2
		FragmentTransaction lang_2_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_2_myObj = new LanguageDescFragment();
		
		Bundle lang_2_bundle = new Bundle();
		lang_2_bundle.putString("unit_language_help", unit_language_help_2);
		
		lang_2_myObj.setArguments(lang_2_bundle);
		lang_2_ft.replace(R.id.language_desc_2, lang_2_myObj);
		lang_2_ft.commit();
		
		// section 3
		FragmentTransaction section_3_ft = getFragmentManager().beginTransaction();
		// Sections 3 and 6 get no language-help fragment, and no help argument is read for them
		// above.
		AutomaticControlFragment section_3_myObj = new AutomaticControlFragment();
		
		Bundle section_3_bundle = new Bundle();
		section_3_bundle.putString("unit_section", unit_section_3);
		
		section_3_myObj.setArguments(section_3_bundle);
		section_3_ft.replace(R.id.section_3, section_3_myObj);
		section_3_ft.commit();

		// section 4
		FragmentTransaction section_4_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_4_myObj = new AutomaticControlFragment();
		
		Bundle section_4_bundle = new Bundle();
		section_4_bundle.putString("unit_section", unit_section_4);
		
		section_4_myObj.setArguments(section_4_bundle);
		section_4_ft.replace(R.id.section_4, section_4_myObj);
		section_4_ft.commit();
		
		//language 4
		FragmentTransaction lang_4_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_4_myObj = new LanguageDescFragment();
		
		Bundle lang_4_bundle = new Bundle();
		lang_4_bundle.putString("unit_language_help", unit_language_help_4);
		
		lang_4_myObj.setArguments(lang_4_bundle);
		lang_4_ft.replace(R.id.language_desc_4, lang_4_myObj);
		lang_4_ft.commit();
		
	    // section 5
		FragmentTransaction section_5_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_5_myObj = new AutomaticControlFragment();
		
		Bundle section_5_bundle = new Bundle();
		section_5_bundle.putString("unit_section", unit_section_5);
		
		section_5_myObj.setArguments(section_5_bundle);
		section_5_ft.replace(R.id.section_5, section_5_myObj);
		section_5_ft.commit();
		
		//language 5
		FragmentTransaction lang_5_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_5_myObj = new LanguageDescFragment();
		
		Bundle lang_5_bundle = new Bundle();
		lang_5_bundle.putString("unit_language_help", unit_language_help_5);
		
		lang_5_myObj.setArguments(lang_5_bundle);
		lang_5_ft.replace(R.id.language_desc_5, lang_5_myObj);
		lang_5_ft.commit();
		
		// section 6
		FragmentTransaction section_6_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_6_myObj = new AutomaticControlFragment();
		
		Bundle section_6_bundle = new Bundle();
		section_6_bundle.putString("unit_section", unit_section_6);
		
		section_6_myObj.setArguments(section_6_bundle);
		section_6_ft.replace(R.id.section_6, section_6_myObj);
		section_6_ft.commit();
		
		// section 7
		FragmentTransaction section_7_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_7_myObj = new AutomaticControlFragment();
		
		Bundle section_7_bundle = new Bundle();
		section_7_bundle.putString("unit_section", unit_section_7);
		
		section_7_myObj.setArguments(section_7_bundle);
		section_7_ft.replace(R.id.section_7, section_7_myObj);
		section_7_ft.commit();
		
		//language 7
		FragmentTransaction lang_7_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_7_myObj = new LanguageDescFragment();
		
		Bundle lang_7_bundle = new Bundle();
		lang_7_bundle.putString("unit_language_help", unit_language_help_7);
		
		lang_7_myObj.setArguments(lang_7_bundle);
		lang_7_ft.replace(R.id.language_desc_7, lang_7_myObj);
		lang_7_ft.commit();
		
		// section 8
		FragmentTransaction section_8_ft = getFragmentManager().beginTransaction();
		AutomaticControlFragment section_8_myObj = new AutomaticControlFragment();
		
		Bundle section_8_bundle = new Bundle();
		section_8_bundle.putString("unit_section", unit_section_8);
		
		section_8_myObj.setArguments(section_8_bundle);
		section_8_ft.replace(R.id.section_8, section_8_myObj);
		section_8_ft.commit();
		
		//language 8
		FragmentTransaction lang_8_ft = getFragmentManager().beginTransaction();
		LanguageDescFragment lang_8_myObj = new LanguageDescFragment();
		
		Bundle lang_8_bundle = new Bundle();
		lang_8_bundle.putString("unit_language_help", unit_language_help_8);
		
		lang_8_myObj.setArguments(lang_8_bundle);
		lang_8_ft.replace(R.id.language_desc_8, lang_8_myObj);
		lang_8_ft.commit();

		
		// reading A
				FragmentTransaction reading_a_ft = getFragmentManager().beginTransaction();
				// Both reading fragments receive their text under the same key "reading"; only the
				// source argument ("reading_a" or "reading_b") and the container differ.
				ReadingFragment reading_a_myObj = new ReadingFragment();

				Bundle reading_a_bundle = new Bundle();
				reading_a_bundle.putString("reading", unit_1_reading_a);
				
				reading_a_myObj.setArguments(reading_a_bundle);
				reading_a_ft.replace(R.id.reading_a, reading_a_myObj);
				reading_a_ft.commit();
		
		// reading B
				FragmentTransaction reading_b_ft = getFragmentManager().beginTransaction();
				ReadingFragment reading_b_myObj = new ReadingFragment();

				Bundle reading_b_bundle = new Bundle();
				reading_b_bundle.putString("reading", unit_1_reading_b);
				
				reading_b_myObj.setArguments(reading_b_bundle);
				reading_b_ft.replace(R.id.reading_b, reading_b_myObj);
				reading_b_ft.commit();
		// exercise
				FragmentTransaction exercise_ft = getFragmentManager().beginTransaction();
				ExerciseFragment exercise_myObj = new ExerciseFragment();

				Bundle exercise_bundle = new Bundle();
				exercise_bundle.putString("exercise", exercise);
				
				exercise_myObj.setArguments(exercise_bundle);
				exercise_ft.replace(R.id.exercise, exercise_myObj);
				exercise_ft.commit();
		
		// The transactions committed above run later on the main thread, after this view has been
		// returned.
		return myView;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Captured here so onResume can restore the same offset when the page becomes visible
		// again without being recreated.
		scrollX = scrollView.getScrollX();
        scrollY = scrollView.getScrollY();	
	}

	@Override
	public void onResume() {
		super.onResume();
		// restore the saved scroll position once the view is laid out
		scrollView.post(new Runnable() { 
			@Override
			public void run() { 
				scrollView.scrollTo(scrollX, scrollY); 
			} 
		});
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read straight from the view rather than from the fields, and stored as {x, y} to match
		// the indexes read back in onCreateView.
		outState.putIntArray("SCROLL_POSITION", 
				new int[]{scrollView.getScrollX(), scrollView.getScrollY()});
	}



}
