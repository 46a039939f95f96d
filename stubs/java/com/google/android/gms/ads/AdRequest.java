/*
 * Stand-in for Google Mobile Ads (not served by any registry, and no ad service is reached here):
 * a request for an ad, which the stand-in AdView never fills. See README.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
