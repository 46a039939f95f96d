package com.welvodor.weathermyanmar;

import android.content.Context;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Reads an RSS 2.0 feed from a stream, such as the bundled offline_adv.xml. */
public class OfflineDOMParser {

    /** The feed's items, or null when the stream can't be read as XML. */
    public RSSFeed parseXml(InputStream in, Context context) {
        try {
            NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                    .getElementsByTagName("item");
            RSSFeed feed = new RSSFeed();
            for (int i = 0; i < items.getLength(); i++) {
                Element item = (Element) items.item(i);
                feed.addItem(new RSSFeed.Item(text(item, "title"), text(item, "description"), text(item, "link")));
            }
            return feed;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String text(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
