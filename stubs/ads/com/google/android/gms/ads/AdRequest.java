// Stand-in for the ads SDK's AdRequest: no ad service is reached from here, so a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        /**
         * This Builder offers only build, unlike the SDK's, which also sets keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
