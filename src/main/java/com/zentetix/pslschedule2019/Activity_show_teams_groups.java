/*
 * Shows the teams-and-groups screen. onCreate inflates the layout, then initView looks up the two
 * included sections, the bottom layout and the banner ad view, and requests a banner ad. The
 * integer extra "VALUE", which defaults to 1, is read from the launching intent.
 */
package com.zentetix.pslschedule2019;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Activity_show_teams_groups extends AppCompatActivity {

    private AdView mAdView;
    private RelativeLayout mIncludeGroups;
    private RelativeLayout mIncludeTeams;
    private LinearLayout mLaytBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_teams_groups_qualf);

        initView();

        getIntent().getIntExtra("VALUE", 1);

    }

    private void initView() {
        mAdView =  findViewById(R.id.adView);
        mIncludeGroups=findViewById(R.id.groups_incldue);
        mIncludeTeams=findViewById(R.id.teams_include);
        mLaytBottom=findViewById(R.id.bottom_layt);




        // A default request with no targeting, so the banner starts loading as soon as the view is
        // found.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }
}
