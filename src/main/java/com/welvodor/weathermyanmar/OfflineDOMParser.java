package com.welvodor.weathermyanmar;

import android.content.Context;

import java.io.InputStream;

// Placeholder until its issue lands.
public class OfflineDOMParser {
    public RSSFeed parseXml(InputStream in, Context context) {
        return new RSSFeed();
    }
}
