/*
 * Shows a help page built from one string-array resource whose name arrives in the fragment
 * arguments. The first array entry becomes a description paragraph, and each later entry becomes a
 * row with a small star image beside its HTML text. All views are added in order to the
 * linearLayout1 container of the inflated layout, which the method returns.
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

public class LanguageDescFragment extends Fragment {
	static int unit_language_help_resID=0;
	private TextView MainTitle,LanguageDes;
	private TextView firstValue,secondValue,MainDes;
	private ImageView LanguageImage,myImage;
	private Button valueB;
	private LinearLayout myLInearLayout,LanguageHelpLInearLayout,FirstLInearLayout;
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		String mykey_lay = getArguments().getString("mykey_lay");
		String unit_language_help = getArguments().getString("unit_language_help");
		String mykey2 = getArguments().getString("mykey2");
		String mykey3 = getArguments().getString("mykey3");
		String mykey4 = getArguments().getString("mykey4");
		
		// getIdentifier returns 0 when no string-array of that name exists in this package, and
		// getStringArray then throws, so the argument must name an existing array.
		unit_language_help_resID=getActivity().getApplicationContext().getResources().getIdentifier(unit_language_help, "array",getActivity().getApplicationContext().getPackageName());
		
		Typeface typeFace = null;
			
			
			View v=inflater.inflate(R.layout.language_desc,null);
		 
			
		 try{
			typeFace = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
		  }catch (Exception e){
				e.printStackTrace();
		  }
		 
		 
		 // The array needs at least one entry, since UnitArray[0] is read without a check.
		 String[] UnitArray = getActivity().getApplicationContext().getResources().getStringArray(unit_language_help_resID);
			//Define Layout Param		
			LinearLayout.LayoutParams paramTitle=new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, // width
					LinearLayout.LayoutParams.WRAP_CONTENT // height
					); 
			 
		 
	         myLInearLayout=(LinearLayout) v.findViewById(R.id.linearLayout1);
		 
		 //Define Layout
		 FirstLInearLayout=new LinearLayout(getActivity());
		 	FirstLInearLayout.setId(6);
   		   	FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
   		   
   		   
      myLInearLayout=(LinearLayout) v.findViewById(R.id.linearLayout1);
      myLInearLayout.setOrientation(LinearLayout.VERTICAL);
      		LanguageImage=new ImageView(getActivity().getApplicationContext());
      		 LinearLayout.LayoutParams vp2=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      		LanguageImage.setLayoutParams(vp2);
      		LanguageImage.setId(7);
      		LanguageImage.setPadding(15, 0, 15,15);
      		LanguageImage.setLeft(3);
      		
      		
      		LanguageDes=new TextView(getActivity());
      		// Html.fromHtml turns the entry's markup into styled text.
      		LanguageDes.setText( Html.fromHtml(UnitArray[0]));
     	
      		LanguageDes.setId(5);
      		LanguageDes.setLayoutParams(vp2);
      		LanguageDes.setTextSize(18);
      		LanguageDes.setPadding(25, 0, 10, 30);
      		LanguageDes.setTypeface(typeFace);
      		
      	myLInearLayout.addView(LanguageImage);
   		myLInearLayout.addView( LanguageDes);
   		
   	
   		// The first array entry is the description; every further entry becomes a bulleted row
   		for(int i=1; i<UnitArray.length; i++){
   			
   		
   		   // For a three-entry array, the loop runs for indexes 1 and 2 and adds two star rows
   		   // under the description.
   		   FirstLInearLayout=new LinearLayout(getActivity());
   		   FirstLInearLayout.setId(6);
   		   FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
   		   
   		   
          myLInearLayout=(LinearLayout) v.findViewById(R.id.linearLayout1);
          
           LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
           LinearLayout.LayoutParams.MATCH_PARENT, // width
   	        LinearLayout.LayoutParams.WRAP_CONTENT // height
   	        ); 
            
			 myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			 myImage=new ImageView(getActivity().getApplicationContext());
			 LinearLayout.LayoutParams vp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			 myImage.setLayoutParams(vp);
			 // The star is fixed at 40 by 40 pixels, set on the params after they are attached to
			 // the image.
			 myImage.getLayoutParams().height = 40;
			 myImage.getLayoutParams().width = 40;
				 myImage.setImageResource(R.drawable.starflower);
				 
			 // Ids 5, 6 and 7 repeat on every row; nothing here looks views up by them.
			 myImage.setId(7);
			 myImage.setPadding(15, -5, 5,5);
			  
			firstValue=new TextView(getActivity());
			        	firstValue.setText(Html.fromHtml(UnitArray[i]));
				  
			 firstValue.setId(5);
			 firstValue.setLayoutParams(params);
			 firstValue.setTextSize(18);
			 firstValue.setPadding(5, 0, 5, 30);
			 firstValue.setTypeface(typeFace);
			 
			 FirstLInearLayout.addView(myImage);
			 FirstLInearLayout.addView(firstValue);
   		
   		// Each row is appended after the previous one, so the rows keep the array's order.
   		myLInearLayout.addView(FirstLInearLayout);
   		
   		}
   		return v; 
	}
	
	
}
