/*
 * Stand-in for Google Mobile Ads (not served by any registry, and no ad service is reached here):
 * told of the ad's events; the stand-in AdView never fills, so it reports none. See README.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
