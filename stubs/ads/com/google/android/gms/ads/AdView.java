// Stand-in for the ads SDK's AdView: a plain view that a layout can hold; no ad is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * loadAd does nothing here, unlike the SDK's, which requests an ad and shows it in the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
