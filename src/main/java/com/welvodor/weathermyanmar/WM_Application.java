/*
 * Application subclass that, on process start, initialises the Maps SDK with the latest renderer.
 * It reads the saved language and font style preferences to fill static fields for language,
 * splash image, font style, resource prefix and typeface. It also owns a single MediaPlayer for
 * one-shot playback. A background connectivity probe reports its result through a Handler.
 */
package com.welvodor.weathermyanmar;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapsSdkInitializedCallback;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class WM_Application extends Application implements OnMapsSdkInitializedCallback {

    /**
     * Holds at most one player; each new playback releases the previous one first.
     */
    MediaPlayer mp = null;

    /**
     * Process-wide values set in onCreate before any activity starts.
     */
    static String cLanguage;
    static int spalshImageId;
    static String FontStyle;
    static String RenderFontPrefix;
    static Typeface typeface;

    MyUtilities tempMU;

    /**
     * MultiDex.install must run here, before any class from a secondary dex file is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Callback from MapsInitializer.initialize that only logs which renderer the SDK actually
     * chose.
     */
    @Override
    public void onMapsSdkInitialized(MapsInitializer.Renderer renderer) {
        switch (renderer) {
            case LATEST:
                Log.d("MapsDemo", "The latest version of the renderer is used.");
                break;
            case LEGACY:
                Log.d("MapsDemo", "The legacy version of the renderer is used.");
                break;
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        MapsInitializer.initialize(getApplicationContext(), MapsInitializer.Renderer.LATEST, this);

        tempMU = new MyUtilities();
        // An empty language (first run) counts as English. The value is then saved so later
        // launches read an explicit "English".
        if (TextUtils.equals(tempMU.getPreferenceValue(this, "Language"),"") ||
                TextUtils.equals(tempMU.getPreferenceValue(this, "Language"),"English") ) {

            cLanguage = "English";
            spalshImageId = R.drawable.splash_logo_eng;

            tempMU.storePreferenceKeyValue(getApplicationContext(), "Language", "English");
            // Empty or "ZawgyiUnicode" loads the Pyidaungsu font; "ZawgyiAuto" clears the
            // typeface; any other value loads the Zawgyi font and becomes "ZawgyiManual". In
            // English the prefix is always "eng_".
            if (TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"") ||
                    TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"ZawgyiUnicode")) {
                try {
                    typeface =  Typeface.createFromAsset(
                            getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FontStyle = "ZawgyiUnicode";
                RenderFontPrefix = "eng_";
            }else if (TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"ZawgyiAuto")) {
                typeface = null;
                FontStyle = "ZawgyiAuto";
                RenderFontPrefix = "eng_";
            }else{
                try {
                    typeface =  Typeface.createFromAsset(
                            getAssets(), "ZAWGYI-ONE-20051130.TTF");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FontStyle = "ZawgyiManual";
                RenderFontPrefix = "eng_";
            }
        }else {

            cLanguage = "Myanmar";
            spalshImageId = R.drawable.splash_logo_mm;

            tempMU.storePreferenceKeyValue(getApplicationContext(),"Language", "Myanmar");
            // Same font choice as for English, but the prefix differs: "zuni_" for Unicode, "zma_"
            // otherwise. Example: "Myanmar" with "ZawgyiAuto" gives a null typeface and "zma_".
            if (TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"") ||
                    TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"ZawgyiUnicode") ) {
                try {
                    typeface =  Typeface.createFromAsset(
                            getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FontStyle = "ZawgyiUnicode";
                RenderFontPrefix = "zuni_";
            }else if (TextUtils.equals(tempMU.getPreferenceValue(this, "FontStyle"),"ZawgyiAuto")) {
                typeface = null;
                FontStyle = "ZawgyiAuto";
                RenderFontPrefix = "zma_";
            }else {
                try {
                    typeface =  Typeface.createFromAsset(
                            getAssets(), "ZAWGYI-ONE-20051130.TTF");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                FontStyle = "ZawgyiManual";
                RenderFontPrefix = "zma_";
            }
        }
    }

    /**
     * Releases any current player to free its native resources, then creates, prepares and plays
     * the resource once without looping.
     */
    public void methodStartingPlayback(int resource_id) {

        if (mp != null) {
            mp.release();
            mp = null;
        }

        mp = MediaPlayer.create(this, resource_id);
        mp.setLooping(false);
        mp.start();
    }

    /**
     * Releases and clears the player; a second call finds null and does nothing.
     */
    public void StopMyAudio(){
        if (mp != null) {
            mp.release();
            mp = null;
        }
    }

    public void isNetworkAvailable(final Handler handler, final int timeout) {
        // sends message '0' (not connected) or '1' (connected) on 'handler'
        // once connected or after 'timeout' (in milliseconds) has passed

        new Thread() {
            // volatile so the polling thread sees the write made by the request thread.
            private volatile boolean responded = false;
            @Override
            public void run() {
                // set 'responded' to TRUE if able to connect with google mobile
                new Thread() {
                    @Override
                    public void run() {
                        HttpGet requestForTest = new HttpGet("http://m.google.com");
                        try {
                            new DefaultHttpClient().execute(requestForTest); // can last...
                            responded = true;
                        }
                        catch (Exception e) {
                        }
                    }
                }.start();

                try {
                    int waited = 0;
                    // Polls every 100 ms. Example: a timeout of 1000 allows about ten checks; a
                    // timeout of 0 skips the loop and reports the current state at once.
                    while(!responded && (waited < timeout)) {
                        sleep(100);
                        if(!responded ) {
                            waited += 100;
                        }
                    }
                }
                catch(InterruptedException e) {} // do nothing
                finally {
                    // Runs in finally, so an interrupted wait still sends exactly one message
                    // reflecting whether a response had arrived.
                    if (!responded) { handler.sendEmptyMessage(0); }
                    else { handler.sendEmptyMessage(1); }
                }
            }
        }.start();
    }

}
