/*
 * Builds a reading-exercise screen from a string-array resource named by the "exercise" argument:
 * entry 0 is the description, entry 1 names a raw sound, entry 2 names a drawable, and entries
 * from index 2 onward are split on "|" into name/value rows. onCreateView resolves the array and
 * picture ids into the static fields. It then fills the layout's linearLayout1 with a header row
 * (picture, play, stop), the description, and one horizontal row per entry. Playback goes to
 * WM_Application through methodStartingPlayback and StopMyAudio, and the fragment only reports
 * missing sounds or errors with toasts.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ExerciseFragment  extends Fragment {
	
	private TextView firstValue;
	private TextView secondValue;
	private TextView TV_Name;
	private LinearLayout LanguageHelpLInearLayout;
	private LinearLayout myLInearLayout;
	private LinearLayout FirstLInearLayout;
	private TextView MainTitle;
	private TextView MainDes;
	private TextView ReadingTitle;
	private TextView ReadingDes;
	private ImageView ReadingImage;
	private ImageView ReadingImage2;
	/**
	 * Static, so the last resolved array id is shared by every instance of this fragment; it is
	 * overwritten at the start of each onCreateView.
	 */
	static int reading_resID =0;
	static int pic_resID =0;
	/**
	 * Toggles once per row so that every second row gets a bottom margin; as a field it keeps its
	 * value between onCreateView calls, so the pattern continues from wherever the previous build
	 * stopped.
	 */
	private boolean spacing_condition = false;
	private ImageView myImage;
	private Button valueB;
	
	
	MediaPlayer mediaPlayer = null;
	

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
    	
    	// Requires an arguments bundle; without one getArguments() returns null and this line
    	// throws.
    	String exercise = this.getArguments().getString("exercise");
    	// getIdentifier returns 0 when no array of that name exists, and getStringArray(0) below
    	// then throws Resources.NotFoundException.
    	reading_resID = getActivity().getApplicationContext().getResources().getIdentifier(exercise,"array", getActivity().getApplicationContext().getPackageName());
    	
    	Typeface typeFace = null;
    	View v = inflater.inflate(R.layout.reading, null);
    	
    	//load font
		try {
			// If the asset cannot be loaded, typeFace stays null and setTypeface(null) leaves the
			// views on the default font.
			typeFace = Typeface.createFromAsset(
					getActivity().getAssets(),
					"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {
			e.printStackTrace();
		}
       
		//string array of the exercise
        String[] UnitArray = getActivity().getApplicationContext().getResources().getStringArray(reading_resID);
        //drawable id named by the third entry
        pic_resID = getActivity().getApplicationContext().getResources().getIdentifier(UnitArray[2].toString(),"drawable", getActivity().getApplicationContext().getPackageName());
        
        
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				 LinearLayout.LayoutParams.FILL_PARENT,
				 LinearLayout.LayoutParams.WRAP_CONTENT);
		
		myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		FirstLInearLayout =  new LinearLayout(getActivity());
		FirstLInearLayout.setId(6);
		FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
		
		//Center Linear Layout
		myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
		myLInearLayout.setOrientation(LinearLayout.VERTICAL);

		//Reading Image         
		ReadingImage =  new ImageView(getActivity().getApplicationContext());
		ReadingImage2 =  new ImageView(getActivity().getApplicationContext());
		LinearLayout.LayoutParams vp2 =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		ReadingImage.setLayoutParams(vp2);
		ReadingImage.setId(7);
		ReadingImage.setPadding(15,0,15,15);
		ReadingImage.setLeft(3);
		ReadingImage.setImageResource(pic_resID);
		
		ReadingDes = new TextView(getActivity());
		ReadingDes.setText(UnitArray[0].toString());
		ReadingDes.setId(5);
		ReadingDes.setLayoutParams(vp2);
    	ReadingDes.setTextSize(18);
		ReadingDes.setPadding(25,0,10,30);
		ReadingDes.setTypeface(typeFace);
		
		
		
	    LinearLayout HORIZONTALLinearLayout = new LinearLayout(getActivity()); 
	    HORIZONTALLinearLayout.setId(6);
	    HORIZONTALLinearLayout.setOrientation( LinearLayout.HORIZONTAL);
	    
		//ReadingPlay
		ImageView PlayImage =  new ImageView(getActivity().getApplicationContext());
		 
		LinearLayout.LayoutParams Playvp2 =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		PlayImage.setLayoutParams(Playvp2);
		PlayImage.setId(7);
		PlayImage.setPadding(15,0,15,0);
		PlayImage.setLeft(3);
		PlayImage.setBackgroundResource(R.drawable.speak_btn_pressed);
		PlayImage.setImageResource(R.drawable.speak);
		PlayImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The sound name is resolved at click time, as a raw resource; a result of 0 means
				// no such file exists.
				int resID = getResources().getIdentifier(UnitArray[1].toString(), "raw", getActivity().getPackageName());
				
				if( resID == 0 ){
					//sound file not found
					Toast.makeText(v.getContext(), "Sound Missing!", Toast.LENGTH_LONG).show();
				}else{
					//sound file found
					try {
						Toast.makeText(v.getContext(), "Please wait!", Toast.LENGTH_SHORT).show();
						// The cast fails unless the application class is WM_Application. The generic
						// catch below then shows "Error!".
						WM_Application app = (WM_Application) getActivity().getApplication(); 
						app.methodStartingPlayback(resID); 	 
		            	
					} catch (IllegalStateException e) {
						e.printStackTrace();
						Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
					}catch (Exception e){
						e.printStackTrace();
						Toast.makeText(v.getContext(), "Error!", Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		//ReadingStop
		
		
		ImageView StopImage =  new ImageView(getActivity().getApplicationContext());
		 
		LinearLayout.LayoutParams Stopvp2 =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		StopImage.setLayoutParams(Stopvp2);
		StopImage.setId(7);
		StopImage.setPadding(15,0,15,0);
		StopImage.setLeft(3);
		StopImage.setBackgroundResource(R.drawable.stop_btn_pressed);
		StopImage.setImageResource(R.drawable.stop);
		StopImage.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				try {
					WM_Application app = (WM_Application) getActivity().getApplication(); 
					// Stop is sent to the same WM_Application object that play uses; any
					// exception, including a failed cast, is only logged.
					app.StopMyAudio();	
				} catch (IllegalStateException e) {
					mediaPlayer = null;
                	e.printStackTrace();
				}catch (Exception e){
					mediaPlayer = null;
					e.printStackTrace();
				}
	       }
		  });
		
		//add all view inside horizonLinearLayout
		    HORIZONTALLinearLayout.addView(ReadingImage);
		    HORIZONTALLinearLayout.addView(PlayImage);
		    HORIZONTALLinearLayout.addView(StopImage);
			
			// The order of addView sets the on-screen order: header row first, then the
			// description, then the rows from the loop.
			myLInearLayout.addView(HORIZONTALLinearLayout);
			myLInearLayout.addView(ReadingDes);

			   // Example: an array of five entries yields rows for indices 2, 3 and 4; each of
			   // those entries must contain "|", because index 1 of the split is read below and an
			   // entry without it throws ArrayIndexOutOfBoundsException.
			   for (int i = 2 ; i < UnitArray.length; i++) {
					
				    FirstLInearLayout =  new LinearLayout(getActivity());
					FirstLInearLayout.setId(6);
					FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
					
					myLInearLayout = (LinearLayout)v.findViewById(R.id.linearLayout1);
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
							 LinearLayout.LayoutParams.FILL_PARENT,
							 LinearLayout.LayoutParams.WRAP_CONTENT);
					myLInearLayout.setOrientation(LinearLayout.VERTICAL );
					
				    
                    //bullet image
				    myImage = new ImageView(getActivity().getApplicationContext());
			        LinearLayout.LayoutParams vp =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			        myImage.setLayoutParams(vp);
			        myImage.getLayoutParams().height = 40;
			        myImage.getLayoutParams().width = 40;
			        myImage.setImageResource(R.drawable.starflower);
			        myImage.setId(7);
			        myImage.setPadding(15,5,5,5);
			    
				    //entry is "name|value"
				    String[] UnitArray2 = UnitArray[i].toString().split("\\|");
		
					LinearLayout.LayoutParams TV_vp =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					TV_Name = new TextView(getActivity());
		    		TV_Name.setText(Html.fromHtml(UnitArray2[0].toString()));
		    		TV_Name.setId(3);
		    		TV_Name.setLayoutParams(TV_vp);
				    TV_Name.setTextSize(18);
				    TV_Name.setTypeface(typeFace);
				    // A fixed pixel width makes the name column line up across rows, with each
				    // name centred inside it.
				    TV_Name.getLayoutParams().width = 180;
				    TV_Name.setGravity(Gravity.CENTER);

		    		
		    		firstValue = new TextView(getActivity()); 
		    		firstValue.setText(Html.fromHtml(UnitArray2[1].toString()));
				    firstValue.setId(5);
				    firstValue.setLayoutParams(params1);
				    firstValue.setTextSize(18);
				    firstValue.setPadding(5,0,5,5);
				    firstValue.setTypeface(typeFace);
		    		
		    		
				    //spacing line
		    		LinearLayout.LayoutParams FL_linear =  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		    		FL_linear.bottomMargin = 30;
		    		
		    		// With spacing_condition starting false, rows 1 and 3 keep default params and
		    		// rows 2 and 4 get the 30-pixel bottom margin, which groups rows in pairs.
		    		if(spacing_condition == false){
		    			spacing_condition = true;
		    		}else{
		    			FirstLInearLayout.setLayoutParams(FL_linear);
		    			spacing_condition = false;
		    		}
		    		
					FirstLInearLayout.addView(TV_Name);
					FirstLInearLayout.addView(firstValue);
					
					myLInearLayout.addView(FirstLInearLayout);

				}

        // The root was inflated with a null parent, so layout attributes on its XML root are not
        // applied against the container.
        return v;
    }
    
}
