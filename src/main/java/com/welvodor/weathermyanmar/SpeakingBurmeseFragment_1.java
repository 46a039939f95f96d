package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SpeakingBurmeseFragment_1 extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		getActivity().setTitle("Greetings");
		
		// A missing or unreadable font asset is logged and ignored. The fragment builds no view of
		// its own.
		try{
			Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	
}
