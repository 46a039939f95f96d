package com.welvodor.weathermyanmar;

import java.io.Serializable;

// Placeholder until its issue lands.
public class RSSFeed implements Serializable {
    public int getItemCount() {
        return 0;
    }
}
