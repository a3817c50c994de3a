// Stand-in for Google Mobile Ads (play-services-ads): AdRequest. No request ever leaves the device.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
