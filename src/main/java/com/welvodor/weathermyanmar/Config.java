package com.welvodor.weathermyanmar;

/*
 * Global configuration file for using across the application
 * */
public interface Config {

	// used to share GCM regId with application server - using php app server
	static final String APP_SERVER_URL = "http://gcm-server.example/gcm/gcm.php?shareRegId=1";

	// Google Project Number
	static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
	/**
	 * Shared app-wide, so every writer and reader must use this same one-letter key.
	 */
	static final String MESSAGE_KEY = "m";

}
