/*
 * Builds a list of expandable rows for one unit, read from the local SQLite table tbl_Main.
 * onCreateView reads the unit number and Myanmar description from the fragment arguments and
 * copies six columns of each matching row into parallel lists that share one index. It then
 * inflates automatic_control and fills its linearLayout1 with a header and one block per row. Each
 * block holds a title row and a hidden answer row whose id is the title row's id plus 150.
 * Clicking a title row reads that id from the row's tag and toggles the answer row.
 */
package com.welvodor.weathermyanmar;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The whole view is built in onCreateView, and each loop pass overwrites the row fields, so they
 * hold only the last row's views; click handling goes through view tags and ids instead.
 */
public class MyanmarOnlyFragment extends Fragment
{
	
	/**
	 * Static, so it is shared by all instances and keeps the drawable id of the most recent "pic"
	 * row.
	 */
	static int unit_section_resID=0;
	  private LinearLayout LinearLayoutScrollSearch;
		String BeginStr="<![CDATA[";
		private LinearLayout AnswerLInearLayout;
		private LinearLayout FirstLInearLayout;
	  private TextView firstValue;
	  private TextView secondValue;
	  private TextViewEx firstValueEx;
	  private Button valueB;
	  private TextView QuestionTitle_1;
	  private TextView QuestionTitle_2;
	  private TextView QuestionTitle_3;
	  private TextView AnswerTextView_1;
	  private TextView BlockDes;
	  private ImageView LanguageImage,myImage;
	  /**
	   * Screen width in pixels, set before the row loop; bracket widths and margins are fractions
	   * of it.
	   */
	  int width;
	  
	  private LinearLayout QuestionTagLInearLayout,myLInearLayout,LanguageHelpLInearLayout;
	  private TextView QuestionTag;
	  private TextView MainTitle;

	  
	@Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
       {
	  	 getActivity().getSharedPreferences(WM_StateDivisionActivity.class.getSimpleName(), Context.MODE_PRIVATE);  
 	    
	       //////Main Category Item from Database QUaries start//////
	
			final ArrayList<String> myanmarItems = new ArrayList<String>();
			final ArrayList<String> englishItems = new ArrayList<String>();
			final ArrayList<String> blk_myanmarItems = new ArrayList<String>();
			final ArrayList<String> blk_englishItems = new ArrayList<String>();
			final	ArrayList<String> quaryTypeItems = new ArrayList<String>(); 
			final	ArrayList<String> CodeItems = new ArrayList<String>(); 
		  
			DataBaseHelper myDbHelper= new DataBaseHelper(getActivity());  
		    getArguments().getString("unit_chap_items");
		    getArguments().getString("unit_eng_desc");
		    final String unit_myan_desc= getArguments().getString("unit_myan_desc");
		    String unit_no= getArguments().getString("unit_no");
		    WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
			
			 DisplayMetrics metrics = new DisplayMetrics();
			        wm.getDefaultDisplay().getMetrics(metrics);
			        
			         // For example, a 1080-pixel-wide screen gives bracket columns of 1080/8 = 135
			         // pixels.
			         width = metrics.widthPixels;
			        
			try {
				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				// A failure to create the database becomes an Error, so the fragment cannot be
				// shown without its data.
				throw new Error("Unable to create database");

			}


			try {

				myDbHelper.openDataBase();
				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				String query_main= "SELECT * FROM tbl_Main Where Unit_No = ?" ;
				// If unit_no is missing, String.valueOf turns null into the text "null", which is
				// what gets bound to the query.
				Cursor c1 = db.rawQuery(query_main, new String[] { String.valueOf(unit_no) });
			
				
				while (c1.moveToNext())
				{
					// The columns are read by position, so this depends on the column order of
					// tbl_Main under SELECT *: 8 code, 5 title, 7 answer, 6 and 4 bracket texts, 3
					// row type.
					CodeItems.add(c1.getString(8));
					englishItems.add(c1.getString(5));
					myanmarItems.add(c1.getString(7));
					blk_myanmarItems.add(c1.getString(6));
					blk_englishItems.add(c1.getString(4));
					quaryTypeItems.add(c1.getString(3));
				    
				} 
				// The cursor and database are closed before any view is built; everything after
				// this uses only the lists.
				c1.close();
				db.close();
				
			} catch (SQLException sqle) {

				// Android's unchecked SQLException is rethrown, so a bad query stops view
				// creation.
				throw sqle;

			} catch (java.sql.SQLException e) {
				// This one is only logged, so the lists may stay empty, and then only the header
				// is shown.
				e.printStackTrace();
			}
			
			View my=inflater.inflate(R.layout.automatic_control, null);
		 
			   Typeface font = null;
				try
				{
					// If the asset cannot be loaded, font stays null and the text views keep the
					// default typeface.
					font = Typeface.createFromAsset(getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
				}catch(Exception e)
				{
					e.printStackTrace();
				}
			   
			   LayoutParams Main_params= new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			   Main_params.leftMargin=20;
			   Main_params.topMargin=0;
			   Main_params.bottomMargin=5;
			   
			   myLInearLayout = (LinearLayout)my.findViewById(R.id.linearLayout1); //root layout
			   myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			   
			   QuestionTagLInearLayout= new LinearLayout(getActivity());
			   QuestionTagLInearLayout.setId(61);
			   QuestionTagLInearLayout.setOrientation(LinearLayout.VERTICAL);
			   LayoutParams QuestionTagparams= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
			   QuestionTagLInearLayout.setLayoutParams(QuestionTagparams);
			   
			   // The description is split on "-DIVIDER-" and parts 1 and 2 are shown on two lines.
			   // For example, "A-DIVIDER-B-DIVIDER-C" shows "B", then "C". At least two separators
			   // are needed, otherwise the index 2 lookup throws.
			   if(unit_myan_desc.contains("DIVIDER"))
			   {
				   String[] MyTag_ = unit_myan_desc.split("-DIVIDER-");
				   QuestionTag=new TextView(getActivity());
				   QuestionTag.setText(MyTag_[1]+"\n"+MyTag_[2]);
				   QuestionTag.setId(2345);
				   QuestionTag.setLayoutParams(Main_params);
				   QuestionTag.setTextSize(18);
				   QuestionTag.setPadding(15, 20, 0, 0);
				   QuestionTag.setTypeface(font,Typeface.BOLD);
				   
				  
			   }
			   else
			   {
				   QuestionTag=new TextView(getActivity());
				   QuestionTag.setText(unit_myan_desc);
				   QuestionTag.setId(2345);
				   QuestionTag.setLayoutParams(Main_params);
				   QuestionTag.setTextSize(18);
				   QuestionTag.setPadding(15, 20, 0, 0);
				   QuestionTag.setTypeface(font,Typeface.BOLD);
			   }
			  
			  
			   // For the intro description, the header TextView is built but never added; only the
			   // container's padding is set.
			   if(TextUtils.equals(getResources().getString(R.string.IntroMyan), unit_myan_desc))
			   {
				   QuestionTagLInearLayout.setPadding(20, 20, 0, 30);
			   }
			   else{
				   QuestionTag.setPadding(20, 20, 0, 30);
				   QuestionTagLInearLayout.addView(QuestionTag); 	   }
			   
			   myLInearLayout.addView(QuestionTagLInearLayout);
		   
		   // This counter is incremented on every pass, including picture and empty rows, so it
		   // always equals i+1 and the ids below stay unique per row.
		   int QuesCount=1;
		   for (int i = 0; i < englishItems.size(); i++)
		   {
			   
			   // The first row gets title id 1001 and answer id 1151. The click handler finds the
			   // answer row again by adding 150 to the number stored in the tag.
			   final int FirstIDs= QuesCount+1000;
			   FirstLInearLayout= new LinearLayout(getActivity());
			   FirstLInearLayout.setId(FirstIDs);
			   FirstLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			

			   final int AnswerLInearLayoutID= QuesCount+1000+150;
			   AnswerLInearLayout= new LinearLayout(getActivity());
			   AnswerLInearLayout.setId(AnswerLInearLayoutID);
			   AnswerLInearLayout.setOrientation(LinearLayout.HORIZONTAL);
			   
			   int tempI=0;
			   try
			   {
				   // A code that does not parse leaves tempI at 0, so the block's id falls back to
				   // 112211.
				   tempI= Integer.parseInt(CodeItems.get(i));
			   } catch (Exception e) {
				  
			   }
			   int LinearLayoutScrollSearchID= 112211+tempI;
		     
			   LinearLayoutScrollSearch= new LinearLayout(getActivity());
			   LinearLayoutScrollSearch.setId(LinearLayoutScrollSearchID);
			  
			   LinearLayoutScrollSearch.setOrientation(LinearLayout.VERTICAL);
			   LayoutParams LinearLayoutScrollSearchparams= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
			   LinearLayoutScrollSearch.setLayoutParams(LinearLayoutScrollSearchparams);
			   
			   
			   LayoutParams FirstLInearLayout_params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			   LayoutParams AnswerLInearLayout_params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			   LayoutParams QuestionTagparams_= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); //answer row is collapsed through its height
			   LayoutParams bracket_Params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			   
			   firstValue=new TextView(getActivity()); //title
			   secondValue=new TextView(getActivity());
			   BlockDes=new TextView(getActivity());
			   AnswerTextView_1=new TextView(getActivity());
			  
				   
			   // The row type sets the tag suffix and the bracket column width. For example, type
			   // "2" on a 1080-pixel screen gives width 135 and left margin 154. Types not listed
			   // leave the title row without a tag.
			   if(TextUtils.equals(quaryTypeItems.get(i), ""))
			   {
				  FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|35");
				  bracket_Params.width=width/8;
				  secondValue.setGravity(Gravity.CENTER);
				  secondValue.setLayoutParams(bracket_Params);
				  BlockDes.setGravity(Gravity.CENTER);
				  BlockDes.setLayoutParams(bracket_Params);

			   }
			   else if(TextUtils.equals(quaryTypeItems.get(i), "1"))
			  	{
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|95");
				   bracket_Params.width=width/8;
				   bracket_Params.leftMargin=width/10;
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
					
			  	}
			   else if(TextUtils.equals(quaryTypeItems.get(i), "2"))
			  	{
				   bracket_Params.width=width/8;
				   bracket_Params.leftMargin=width/7;
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|200");
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
			  	}
			   else if(TextUtils.equals(quaryTypeItems.get(i), ""))
			  	{
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				   bracket_Params.width=0;
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
			  	}
			   else if(TextUtils.equals(quaryTypeItems.get(i), "title"))
			  	{
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				   bracket_Params.width=width/8;
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
					firstValue.setTextColor(Color.BLACK);
					AnswerTextView_1.setTextColor(Color.BLACK);

			  	}
			   else if(TextUtils.equals(quaryTypeItems.get(i), "noindex"))
			  	{
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				   bracket_Params.width=width/8;
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
			  	}
			   else if(TextUtils.equals(quaryTypeItems.get(i), "Left"))
			  	{
				   FirstLInearLayout.setTag(String.valueOf(FirstIDs)+"|25");
				   bracket_Params.width=width/23;
					secondValue.setGravity(Gravity.CENTER);
					secondValue.setLayoutParams(bracket_Params);
					BlockDes.setGravity(Gravity.CENTER);
					BlockDes.setLayoutParams(bracket_Params);
			  	}
			
			   
			   FirstLInearLayout.setLayoutParams(FirstLInearLayout_params);
			   AnswerLInearLayout.setLayoutParams(AnswerLInearLayout_params);
			   
			   myLInearLayout = (LinearLayout)my.findViewById(R.id.linearLayout1); //root layout
			   myLInearLayout.setOrientation(LinearLayout.VERTICAL);
			
			   
			   // Title and answer texts are parsed as HTML, so markup stored in the database is
			   // rendered as styled text.
			   firstValue.setText(Html.fromHtml(englishItems.get(i)), BufferType.SPANNABLE);
			   firstValue.setId(234235);
			   firstValue.setTextSize(18);
			   firstValue.setPadding(0, 0, 0, 20);
			   firstValue.setTypeface(font);
			   firstValue.setTag(QuesCount);
			 
			   secondValue.setText(blk_englishItems.get(i));
			   secondValue.setId(234325);
			   secondValue.setTextSize(18);
			   secondValue.setPadding(0, 0, 0, 20);
			   secondValue.setTypeface(font);
			   
			   
			   // Answer rows start collapsed: a height of 0 plus INVISIBLE, because INVISIBLE
			   // alone would still take up space.
			   QuestionTagparams_.height=0;
			   AnswerLInearLayout.setTag(AnswerLInearLayoutID);
			   AnswerLInearLayout.setLayoutParams(QuestionTagparams_);
			   AnswerLInearLayout.setVisibility(View.INVISIBLE);
			 
			   BlockDes.setText("");
			   BlockDes.setId(234235);
			   BlockDes.setTextSize(18);
			   BlockDes.setPadding(0, 0, 0, 30);
			   BlockDes.setTypeface(font);
			   
			  
			   AnswerTextView_1.setText(Html.fromHtml(myanmarItems.get(i)), BufferType.SPANNABLE);
			   AnswerTextView_1.setId(234235);
			   AnswerTextView_1.setTextSize(18);
			   AnswerTextView_1.setPadding(0, 0, 0, 30);
			   AnswerTextView_1.setTypeface(font);
			  
			   // The listener reads only the tag of the clicked view, not the row fields, which by
			   // click time point at the last row built.
			   FirstLInearLayout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
			
					String ID_visi = v.getTag().toString();
					// The tag is "id|suffix". Only the id part is used; the suffix is parsed but
					// its value is discarded, so it must still be numeric.
					String[] tempStr= ID_visi.split("\\|");
					int id_visi= Integer.parseInt(tempStr[0]);
					
					Integer.parseInt(tempStr[1]);
					
					LayoutParams QuestionTagparams_= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT); 
						
					 // The search starts from the container, so it works only once this fragment's
					 // view is attached inside it.
					 LinearLayout myAnswerLayout = (LinearLayout)container.findViewById(R.id.linearLayout1);
					 LinearLayout myAnswernotiLayout = (LinearLayout)myAnswerLayout.findViewById(id_visi+150); // answer visible or invisible
					 // Expanding sets fresh WRAP_CONTENT params so the answer takes its natural
					 // height; collapsing sets height 0 again so no empty gap remains.
					 if(myAnswernotiLayout.getVisibility()==View.INVISIBLE)
					   {
						 myAnswernotiLayout.setLayoutParams(QuestionTagparams_);
						 myAnswernotiLayout.setVisibility(View.VISIBLE);
					   }
					   else
					   {
						   QuestionTagparams_.height=0;
						   myAnswernotiLayout.setLayoutParams(QuestionTagparams_);
						   myAnswernotiLayout.setVisibility(View.INVISIBLE); 
					   }

				 
				}
			});

			  
			  // For "pic" rows, the title column holds a drawable name instead of text, and the
			  // title and answer rows are not added at all.
			  if(TextUtils.equals(quaryTypeItems.get(i), "pic"))
			   {
				  
				   // getIdentifier returns 0 when no drawable of that name exists in the app
				   // package.
				   unit_section_resID = getActivity().getApplicationContext().getResources().getIdentifier(englishItems.get(i), "drawable", getActivity().getApplicationContext().getPackageName());
				   myImage=new ImageView(getActivity().getApplicationContext());
				   LayoutParams picParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					picParams.bottomMargin=50;
					picParams.leftMargin=width/4;
				   myImage.setLayoutParams(picParams);
				   myImage.setImageResource(unit_section_resID);
				   myLInearLayout.addView(myImage);
				 
			   }
                        
			   else if(TextUtils.equals(englishItems.get(i), ""))
			   {
				   
			    FirstLInearLayout.addView(secondValue);
			    FirstLInearLayout.addView(firstValue);
			   
			    AnswerLInearLayout.addView(BlockDes);
			    AnswerLInearLayout.addView(AnswerTextView_1);
			   
			    LinearLayoutScrollSearch.addView(FirstLInearLayout);
			    LinearLayoutScrollSearch.addView(AnswerLInearLayout);

			    LayoutParams lue_params= new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			   
			     lue_params.height=0;
			     myLInearLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			     LinearLayoutScrollSearch.setLayoutParams(lue_params);

			     myLInearLayout.addView(LinearLayoutScrollSearch);
			   }
			   else
			   {
				    // The same params object is set on both the root and the block, which makes
				    // both fill the width.
				    LayoutParams lue_params= new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
					myLInearLayout.setLayoutParams(lue_params);
					LinearLayoutScrollSearch.setLayoutParams(lue_params);
					
					TextView reservedValue=new TextView(getActivity());
					try
					{
						// merge the bracket text of preceding rows that have no title
						if(i>1 && TextUtils.equals(englishItems.get(i-1), "") &&  TextUtils.equals(englishItems.get(i-2), ""))
						{
							LayoutParams reservedValue_params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							reservedValue_params.leftMargin=20;
							reservedValue.setText(blk_englishItems.get(i-2)+blk_englishItems.get(i-1)+""+blk_englishItems.get(i));
							reservedValue.setPadding(0, 0, 15, 0);
							reservedValue.setGravity(Gravity.CENTER);
							reservedValue.setTypeface(font);
							reservedValue.setTextSize(18);
							
							FirstLInearLayout.setLayoutParams(reservedValue_params);
							FirstLInearLayout.addView(reservedValue);
							
						   }
						else if(TextUtils.equals(englishItems.get(i-1), ""))
						{
						
							LayoutParams reservedValue_params= new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
							reservedValue_params.leftMargin=35;
							reservedValue.setText(blk_englishItems.get(i-1)+" "+blk_englishItems.get(i));
							reservedValue.setPadding(0, 0, 15, 0);
							reservedValue.setGravity(Gravity.CENTER);
							reservedValue.setTypeface(font);
							reservedValue.setTextSize(18);
							
							FirstLInearLayout.setLayoutParams(reservedValue_params);
							FirstLInearLayout.addView(reservedValue);
						   }
						
						else
						{
							 FirstLInearLayout.addView(secondValue);
						}
						
					
						} 
						catch (Exception e) {
						 FirstLInearLayout.addView(secondValue);
							}
	
				    // The title goes after whichever bracket view was chosen, so the bracket
				    // always sits to its left.
				    FirstLInearLayout.addView(firstValue);
					
					// Both the answer's bracket cell and its text go inside the collapsed answer
					// row, so one toggle shows or hides them together.
					AnswerLInearLayout.addView(BlockDes);
					AnswerLInearLayout.addView(AnswerTextView_1);
					   
			    LinearLayoutScrollSearch.addView(FirstLInearLayout);
			    LinearLayoutScrollSearch.addView(AnswerLInearLayout);
			    
			    
			    myLInearLayout.addView(LinearLayoutScrollSearch);
			   }
			   QuesCount++;
		   }
		   
	       // The layout was inflated with a null parent, so the returned root is not yet attached;
	       // the framework places it in the container.
	       return my;
	    }
	  
}
