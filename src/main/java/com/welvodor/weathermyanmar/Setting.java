/*
 * Settings screen that reads and writes string preferences through MyUtilities: a display-language
 * choice under VIEW, a speech rate under RATE, and on/off flags under TTS and VOC. onCreate binds
 * the widgets and restores each control from its stored value, writing a default when the value is
 * missing or unrecognised. It then attaches listeners that update both the checked state and the
 * stored string on every click. ViewBy and TextToSpeechRate turn small integer codes into which
 * radio button is checked, so the widget fields must be bound before either runs. REFRESH is reset
 * to NO on each open and set to YES only by a language click.
 */
package com.welvodor.weathermyanmar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

public class Setting extends AppCompatActivity implements View.OnClickListener{
    /**
     * Preference helper; every read and write in this activity goes through it.
     */
    MyUtilities tempObj2;
    /**
     * Four display-language choices, selected through ViewBy codes 1 to 4.
     */
    RadioButton rad_Eng,rad_Myan,rad_EngMyan,rad_MyanEng;
    /**
     * Speech-rate choices, selected through TextToSpeechRate codes 1 to 3.
     */
    RadioButton rad_Normal,rad_Slow,rad_Slower;
    /**
     * Toggles persisted as the strings ON and OFF.
     */
    CheckBox cb_TTS,cb_Voc;
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting);

        // Created before any preference read below, which all dereference it.
        tempObj2= new MyUtilities();
        // All lookups must finish before ViewBy or TextToSpeechRate is called, since both
        // dereference these fields and would throw on null.
        rad_Eng=(RadioButton)findViewById(R.id.rad_Eng);
        rad_Myan=(RadioButton)findViewById(R.id.rad_Myan);
        rad_EngMyan=(RadioButton)findViewById(R.id.rad_EngMyan);
        rad_MyanEng=(RadioButton)findViewById(R.id.rad_MyanEng);

        cb_TTS=(CheckBox)findViewById(R.id.cb_TTS);
        cb_Voc=(CheckBox)findViewById(R.id.cb_Voc);

        rad_Normal=(RadioButton)findViewById(R.id.rad_Normal);
        rad_Slow=(RadioButton)findViewById(R.id.rad_Slow);
        rad_Slower=(RadioButton)findViewById(R.id.rad_Slower);

        // Cleared at every open; only the language listeners set it back to YES, so a visit that
        // changes just the rate or toggles leaves it at NO.
        tempObj2.storePreferenceKeyValue(this, "REFRESH","NO");

        // Stored VIEW maps to a code: ENG 1, MM 2, ENGMM 3, MMENG 4. TextUtils.equals accepts a
        // null value from a first run, which falls through to the else branch.
        if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VIEW"),"ENG")){
            ViewBy(1);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VIEW"),"MM")){
            ViewBy(2);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VIEW"),"ENGMM")){
            ViewBy(3);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VIEW"),"MMENG")){
            ViewBy(4);
        }
        else {
            // Missing or unknown value: show code 4 and persist MMENG so later opens find a valid
            // value.
            ViewBy(4);
            tempObj2.storePreferenceKeyValue(this, "VIEW","MMENG");
        }

        // Each language listener checks its button, stores its string and raises REFRESH; the
        // string must match one compared above, or the next open resets the choice to MMENG.
        rad_Eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewBy(1);
                tempObj2.storePreferenceKeyValue(v.getContext(), "VIEW","ENG");
                tempObj2.storePreferenceKeyValue(v.getContext(), "REFRESH","YES");

            }
        });

        rad_Myan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewBy(2);
                tempObj2.storePreferenceKeyValue(v.getContext(), "VIEW","MM");
                tempObj2.storePreferenceKeyValue(v.getContext(), "REFRESH","YES");

            }
        });

        rad_EngMyan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewBy(3);
                tempObj2.storePreferenceKeyValue(v.getContext(), "VIEW","ENGMM");
                tempObj2.storePreferenceKeyValue(v.getContext(), "REFRESH","YES");
            }
        });

        rad_MyanEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewBy(4);
                tempObj2.storePreferenceKeyValue(v.getContext(), "VIEW","MMENG");
                tempObj2.storePreferenceKeyValue(v.getContext(), "REFRESH","YES");
            }
        });

        // Rate strings Normal, Slow and Slower map to codes 1, 2 and 3; anything else, including
        // null, becomes Slow (code 2) and is saved.
        if (TextUtils.equals(tempObj2.getPreferenceValue(this, "RATE"),"Normal")){
            TextToSpeechRate(1);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "RATE"),"Slow")){
            TextToSpeechRate(2);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "RATE"),"Slower")){
            TextToSpeechRate(3);
        }
        else {
            TextToSpeechRate(2);
            tempObj2.storePreferenceKeyValue(this, "RATE","Slow");
        }
        // Rate listeners store the choice but leave REFRESH untouched, unlike the language
        // listeners.
        rad_Normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToSpeechRate(1);
                tempObj2.storePreferenceKeyValue(v.getContext(), "RATE","Normal");
            }
        });
        rad_Slow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToSpeechRate(2);
                tempObj2.storePreferenceKeyValue(v.getContext(), "RATE","Slow");
            }
        });

        rad_Slower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextToSpeechRate(3);
                tempObj2.storePreferenceKeyValue(v.getContext(), "RATE","Slower");
            }
        });

        // TTS shows checked and is saved as ON when unset; only an exact OFF shows it unchecked.
        if (TextUtils.equals(tempObj2.getPreferenceValue(this, "TTS"),"ON")){
            cb_TTS.setChecked(true);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "TTS"),"OFF")){
            cb_TTS.setChecked(false);
        }
        else {
            cb_TTS.setChecked(true);
            tempObj2.storePreferenceKeyValue(this, "TTS","ON");
        }

        // VOC follows the same rule: unset becomes ON, only OFF shows unchecked.
        if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VOC"),"ON")){
            cb_Voc.setChecked(true);
        }
        else if (TextUtils.equals(tempObj2.getPreferenceValue(this, "VOC"),"OFF")){
            cb_Voc.setChecked(false);
        }
        else {
            cb_Voc.setChecked(true);
            tempObj2.storePreferenceKeyValue(this, "VOC","ON");
        }

        // The box has already toggled when this runs, so isChecked gives the new state to persist.
        cb_TTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_TTS.isChecked()){
                    tempObj2.storePreferenceKeyValue(v.getContext(), "TTS","ON");
                }
                else {
                    tempObj2.storePreferenceKeyValue(v.getContext(), "TTS","OFF");
                }
            }
        });

        cb_Voc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_Voc.isChecked()){
                    tempObj2.storePreferenceKeyValue(v.getContext(), "VOC","ON");
                }
                else {
                    tempObj2.storePreferenceKeyValue(v.getContext(), "VOC","OFF");
                }
            }
        });

        // Replaces the default action bar title with a left-aligned custom view from action_bar_2;
        // the built-in title is hidden below so the text does not appear twice.
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflator.inflate(R.layout.action_bar_2, null);
        ActionBar.LayoutParams p = new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT, Gravity.LEFT);
        TextView titleTV = (TextView) v.findViewById(R.id.title);
        titleTV.setText("Setting");
        titleTV.setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(v, p);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

    }

    /**
     * Click handler for views that register the activity itself; shows a two-item chooser dialog.
     */
    @Override
    public void onClick(View v) {
        // The labels double as the keys compared in the dialog handler below.
        final CharSequence[] items = {"Email us", "Visit our website"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Make your selection");
        builder.setItems(items,new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {


                // The branch is chosen by comparing the tapped label with the first entry, so
                // changing that label in items without changing this string sends every tap to the
                // website branch.
                if (TextUtils.equals("Email us",items[item])){
                    // ACTION_SENDTO with a mailto URI limits the handlers offered to email apps.
                    Intent intent = new Intent(Intent.ACTION_SENDTO); // it's not ACTION_SEND
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                    intent.putExtra(Intent.EXTRA_TEXT, "");
                    intent.setData(Uri.parse("mailto:info@weather-app.example"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                else {
                    // Any other choice opens the site in a browser.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.weather-app.example"));
                    startActivity(browserIntent);
                }

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Inflates the main menu but hides the about_us item on this screen.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);
        MenuItem mnu1 = menu.findItem(R.id.about_us);
        mnu1.setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * about_us starts another Setting instance; other leaf items only toast their title, and items
     * with a submenu return false so the system handles them.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about_us) {
            Intent intent = new Intent();
            intent.setClass(this, Setting.class);
            startActivity(intent);
        } else {

            if (!item.hasSubMenu()) {
                Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT)
                        .show();
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Checks one language button by code: 1 rad_Eng, 2 rad_Myan, 3 rad_EngMyan, 4 rad_MyanEng, and
     * -1 acts like 1. Every button is set explicitly, so a valid code leaves exactly one checked;
     * any other value changes nothing.
     */
    public void ViewBy(int currentVal){
        if (currentVal==1){
            rad_Eng.setChecked(true);
            rad_Myan.setChecked(false);
            rad_EngMyan.setChecked(false);
            rad_MyanEng.setChecked(false);
        }
        else if (currentVal==2){
            rad_Eng.setChecked(false);
            rad_Myan.setChecked(true);
            rad_EngMyan.setChecked(false);
            rad_MyanEng.setChecked(false);
        }
        else if (currentVal==3){
            rad_Eng.setChecked(false);
            rad_Myan.setChecked(false);
            rad_EngMyan.setChecked(true);
            rad_MyanEng.setChecked(false);
        }
        else if (currentVal==4){
            rad_Eng.setChecked(false);
            rad_Myan.setChecked(false);
            rad_EngMyan.setChecked(false);
            rad_MyanEng.setChecked(true);
        }
        else if (currentVal==-1){
            rad_Eng.setChecked(true);
            rad_Myan.setChecked(false);
            rad_EngMyan.setChecked(false);
            rad_MyanEng.setChecked(false);
        }
    }

    /**
     * Same scheme for rate: 1 rad_Normal, 2 rad_Slow, 3 rad_Slower, -1 as 1, and other codes leave
     * all three unchanged.
     */
    public void TextToSpeechRate(int currentVal){
        if (currentVal==1){
            rad_Normal.setChecked(true);
            rad_Slow.setChecked(false);
            rad_Slower.setChecked(false);
        }
        else if (currentVal==2){
            rad_Normal.setChecked(false);
            rad_Slow.setChecked(true);
            rad_Slower.setChecked(false);
        }
        else if (currentVal==3){
            rad_Normal.setChecked(false);
            rad_Slow.setChecked(false);
            rad_Slower.setChecked(true);
        }
        else if (currentVal==-1){
            rad_Normal.setChecked(true);
            rad_Slow.setChecked(false);
            rad_Slower.setChecked(false);
        }
    }
}
