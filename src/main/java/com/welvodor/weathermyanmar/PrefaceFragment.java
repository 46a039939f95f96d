/*
 * Inflates the preface layout and fills three text views from the preface string resources, using
 * a font loaded from assets at size 28.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PrefaceFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
			Typeface typeFace = null;
			
			try{
		        typeFace = Typeface.createFromAsset(getActivity().getAssets(), "WININNWA.TTF");
		        // This second font is loaded but never used, since the result is not stored.
		        Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		     }catch(Exception e ) {
		        e.printStackTrace();
		     }
			
			View v = inflater.inflate(R.layout.preface, container, false);
			
			TextView txtViewEx = (TextView)v.findViewById(R.id.myunicode);
			// Only this first text is parsed as HTML; the other two are passed to TextViewEx as
			// plain strings with the true flag.
			txtViewEx.setText(Html.fromHtml(getResources().getString(R.string.preface_1)));
			txtViewEx.setTypeface(typeFace);
			txtViewEx.setTextSize(28f);
			
			TextViewEx txtViewEx2 = (TextViewEx)v.findViewById(R.id.textview1);
			txtViewEx2.setText(getResources().getString(R.string.preface_2), true);
			txtViewEx2.setTypeface(typeFace);
			txtViewEx2.setTextSize(28f);
			
			
			TextViewEx txtViewEx3 = (TextViewEx)v.findViewById(R.id.textview_conclution);
			txtViewEx3.setText(getResources().getString(R.string.preface_3), true);
			txtViewEx3.setTypeface(typeFace);
			txtViewEx3.setTextSize(28f);
			
		    // The transaction is committed with no operations in it.
		    FragmentTransaction ft = getFragmentManager().beginTransaction();
		    ft.commit();
		    
		return v;
	}

}
