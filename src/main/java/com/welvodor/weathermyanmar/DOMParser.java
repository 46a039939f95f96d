package com.welvodor.weathermyanmar;

import android.content.Context;

import java.io.InputStream;
import java.net.URL;

/** Downloads an RSS 2.0 feed and reads it as OfflineDOMParser does. */
public class DOMParser {

    /** The feed's items, or null when it can't be downloaded or read. */
    public RSSFeed parseXml(String url, Context context) {
        try (InputStream in = new URL(url).openStream()) {
            return new OfflineDOMParser().parseXml(in, context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
