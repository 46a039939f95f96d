package com.welvodor.weathermyanmar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The apps of a "more apps" RSS feed, in feed order; kept as a file between runs. */
public class RSSFeed implements Serializable {

    private final List<Item> items = new ArrayList<Item>();

    public void addItem(Item item) {
        items.add(item);
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    public int getItemCount() {
        return items.size();
    }

    /** One app: an RSS item's title, description and link. */
    public static class Item implements Serializable {
        final String title;
        final String description;
        final String link;

        public Item(String title, String description, String link) {
            this.title = title;
            this.description = description;
            this.link = link;
        }
    }
}
