package com.welvodor.weathermyanmar;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Handler;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The Application holds a single MediaPlayer, so starting a new sound always releases the previous
 * one.
 */
public class MyAudio extends Application {
	private boolean playing = false;
	MediaPlayer mp = null;

	@Override
	public void onCreate() {
		super.onCreate();
		playing = false;
	}

	public void methodStartingPlayback(int audioResource) {
		// Checking if there is any Media Player instance and to release it
		
		if (mp != null) {
			mp.release();
			mp = null;
		}
		
		// MediaPlayer.create returns null if the resource cannot be prepared, and the next call
		// would then throw.
		mp = MediaPlayer.create(this, audioResource);
		mp.setLooping(false);
		playing = true;
		mp.start();
		playing = true;
	}

	/**
	 * Does nothing when no player exists.
	 */
	public void StopMyAudio() {
		if (mp != null) {
			mp.release();
			mp = null;
			playing = false;
		}
	}
	
	//Check the Internet connection on a background thread
	public void isNetworkAvailable(final Handler handler, final int timeout) {
	    // sends message '0' (not connected) or '1' (connected) on 'handler'
	    // the answer is sent once 'timeout' (in milliseconds) has passed or a response arrived

	    new Thread() {
	        private volatile boolean responded = false;
	        @Override 
	        public void run() {
	            // set 'responded' to TRUE if is able to connect with google mobile
	            new Thread() {
	                @Override 
	                public void run() {
	                    HttpGet requestForTest = new HttpGet("http://m.google.com");
	                    try {
	                        new DefaultHttpClient().execute(requestForTest); // can last...
	                        responded = true;
	                    }
	                    catch (Exception e) {}
	                }
	            }.start();

	            try {
	                int waited = 0;
	                // waited grows in 100 ms steps. The wait can overrun timeout by up to one
	                // step, so a 250 ms timeout waits up to 300 ms.
	                while(!responded && (waited < timeout)) {
	                    sleep(100);
	                    if(!responded ) {
	                        waited += 100;
	                    }
	                }
	            }
	            catch(InterruptedException e) {} // do nothing
	            finally { 
	                // The finally block makes sure exactly one message is sent. An interrupted
	                // wait with no response still reports 0.
	                if (!responded) { handler.sendEmptyMessage(0); }
	                else { handler.sendEmptyMessage(1); }
	            }
	        }
	    }.start();
	}

}
