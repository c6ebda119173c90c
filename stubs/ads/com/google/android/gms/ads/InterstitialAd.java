// Stand-in for the ads SDK's InterstitialAd: no ad is ever served, so it never becomes loaded.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Always false here, while the SDK's returns true once loadAd has fetched an ad; show likewise
     * does nothing.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
