/*
 * Stand-in for Google Mobile Ads (not served by any registry, and no ad service is reached here):
 * a banner that sits in a layout and never fills, so its listener never hears of a loaded ad.
 * See README.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void setAdListener(AdListener listener) {
    }
}
