/*
 * Shows a splash screen, then picks where an RSS feed comes from and hands it to
 * AdvertiseActivity. With no active network it reads the serialized copy cached in a private file,
 * or parses the bundled offline_adv.xml asset if there is no cache. With a network it asks the
 * application to check reachability and reacts in a Handler: on success a background task
 * downloads the feed and caches any non-empty result. The feed field is shared by onCreate, the
 * Handler and the task, and each branch ends by starting AdvertiseActivity and finishing the
 * splash.
 */
package com.welvodor.weathermyanmar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class AdvertiseSplash extends Activity{
	
	RSSFeed feed;
	/**
	 * Address the background task downloads and parses with DOMParser.
	 */
	private String RSSFEEDURL = "http://192.168.173.1:898/rss2.xml";
	/**
	 * Name of the private file holding the serialized feed cache; onCreate must set it before
	 * WriteFeed or ReadFeed runs, since both use it.
	 */
	String fileName ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        fileName="TDRSSFeed.td";
        // Declared final so the anonymous Handler below can test the same file later.
        final File feedFile = getBaseContext().getFileStreamPath(fileName);
        ConnectivityManager conMgr = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null result means no network is connected, so no reachability check is made and only
        // local sources are used.
        if (conMgr.getActiveNetworkInfo() == null) {
        	if(!feedFile.exists())
        	{
	            InputStream xmlFile=null;
				try {
					xmlFile=getBaseContext().getAssets().open("offline_adv.xml");
				} catch (IOException e) {
					e.printStackTrace();
				}
				OfflineDOMParser myParser = new OfflineDOMParser();
				feed = myParser.parseXml(xmlFile,getBaseContext());
        		startOfflineListActivity(feed);
        	}
        	else
        	{
        		// Tells the user the data shown is the cached copy rather than a fresh download.
        		Toast toast = Toast.makeText(this, "No connectivity! Reading last update...", Toast.LENGTH_LONG);
        		toast.show();
        	 	feed = ReadFeed(fileName);
        	 	startLisActivity(feed);
        	}
		} else {
			// msg.what == 1 means the network is reachable
			Handler h = new Handler() {
	        	 @Override
	             public void handleMessage(Message msg) {
	                 if(msg.what != 1){
	                	 if(!feedFile.exists())
	                     {
	                    	 InputStream xmlFile=null;
	            				try {
	            					xmlFile=getBaseContext().getAssets().open("offline_adv.xml");
	            				} catch (IOException e) {
	            					e.printStackTrace();
	            				}
	            				OfflineDOMParser myParser = new OfflineDOMParser();
	            				feed = myParser.parseXml(xmlFile,getBaseContext());
	                    	 startOfflineListActivity(feed);
	                     }
	                     else
	                     {
	                    	 feed = ReadFeed(fileName);
	                    	 startLisActivity(feed);
	                     }
		            	 }
	                 else
	                 new AsyncLoadXMLFeed().execute();
	             }
	         };
	         ((WM_Application) getApplication()).isNetworkAvailable(h, 2000);
		}
    }
    /**
     * Passes the feed as a Serializable extra under "feed" with no status extra, then calls finish
     * so Back does not return to the splash.
     */
    private void startLisActivity(RSSFeed feed){
     	 Bundle bundle = new Bundle();
         bundle.putSerializable("feed", feed);
         Intent intent = new Intent(this, AdvertiseActivity.class);
         intent.putExtras(bundle);
         this.startActivity(intent);
         finish();
     }
    /**
     * Same launch as startLisActivity, but adds status "offline"; it is used only when the feed
     * was parsed from the bundled asset.
     */
    private void startOfflineListActivity(RSSFeed feed){
    	 Bundle bundle = new Bundle();
 		bundle.putSerializable("feed", feed);
 		Intent intent = new Intent(this, AdvertiseActivity.class);
 		intent.putExtras(bundle);
 		intent.putExtra("status", "offline");
 		this.startActivity(intent);
 		finish();
    }
    /**
     * Serializes the whole RSSFeed into the private cache file; MODE_PRIVATE overwrites any
     * earlier copy. Errors are printed and not passed to the caller.
     */
    private void WriteFeed(RSSFeed data)
    {
    	 ObjectOutputStream objectOut;
         FileOutputStream fOut = null;
   	     try {
			fOut = openFileOutput(fileName, Activity.MODE_PRIVATE);
			objectOut = new ObjectOutputStream(fOut);
			objectOut.writeObject(data);
			objectOut.flush();
	   	    }
	   	      catch(Exception e){
	   	  	e.printStackTrace();
   	  }
   	  finally{
   	  	try {
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
   	  	}
    }
    /**
     * Returns null when the cache file does not exist or deserialization fails. The existence
     * check uses the fileName field while the open uses fName, so callers pass fileName.
     */
    private RSSFeed ReadFeed(String fName)
    {
    	RSSFeed feed=null;
    	final File feedFile = getBaseContext().getFileStreamPath(fileName);
        if(!feedFile.exists())
        {
        	feed=null;
        }
        else
        {
        	ObjectInputStream objectIn;
    	    FileInputStream fIn = null;
    	     try {
    	    	 		fIn = openFileInput(fName);
    	    	 		objectIn = new ObjectInputStream(fIn);
    	    	 		feed = (RSSFeed)objectIn.readObject();
    	    	 		}
    	   catch(Exception e){
            	e.printStackTrace();
            }
    	            finally{
    	                try {
						fIn.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
    	            }
        }
        return feed;
    }
    /**
     * Deserializes an RSSFeed from an asset file rather than the private cache; any read or cast
     * failure is printed and null is returned.
     */
    private RSSFeed ReadOffLineFeed(String fName)
    {
        RSSFeed feed=null;
    	ObjectInputStream objectIn;
        InputStream myFile = null;
        try {
			myFile=getBaseContext().getAssets().open(fName);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
         try {
        	 	objectIn = new ObjectInputStream(myFile);
 	    	 	feed = (RSSFeed)objectIn.readObject();
 	    	 		}
        catch(Exception e){
         e.printStackTrace();
        }
      finally{
    	  	try {
				myFile.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
         }
      return feed;
    }
    /**
     * The download runs in doInBackground off the UI thread; onPostExecute runs on the UI thread,
     * where the next activity is started.
     */
    private class AsyncLoadXMLFeed extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			DOMParser myParser = new DOMParser();
			// The parser takes the URL string directly; its result may be null or hold no items,
			// which the check below handles.
			feed = myParser.parseXml(RSSFEEDURL,getBaseContext());
			// Only a non-empty download replaces the cache; a failed or empty fetch reads the
			// last good copy instead, where there is one.
			if(feed != null && feed.getItemCount() > 0 )
			WriteFeed(feed);
			else if(getBaseContext().getFileStreamPath(fileName).exists())
			feed = ReadFeed(fileName);
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// With no download and no cached copy, feed may be null or empty here.
			startLisActivity(feed);
		}
}
}
