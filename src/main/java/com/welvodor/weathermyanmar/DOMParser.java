package com.welvodor.weathermyanmar;

import android.content.Context;

// Placeholder until its issue lands.
public class DOMParser {
    public RSSFeed parseXml(String url, Context context) {
        return new RSSFeed();
    }
}
