/*
 * Shows the match schedule in a list, with a spinner that filters it by match type. On start it
 * fetches the schedule through the volley presenter when a network is present. Otherwise, or when
 * the request fails, it falls back to the JSON last cached in Prefs under "myJson", and then to a
 * bundled asset. Each successful parse from the network or the asset is re-serialized into that
 * cache. Every path that finds data ends in render_data, which fills the list and sets is_loaded.
 * The filter methods rebuild single_data from schedNew and swap in a fresh adapter each time.
 */
package com.zentetix.pslschedule2019;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.zentetix.pslschedule2019.DataBinding.newdata.Schedule_asia_matches;
import com.zentetix.pslschedule2019.DataBinding.newdata.sched_new;
import com.zentetix.pslschedule2019.MVP.volley_model;
import com.zentetix.pslschedule2019.MVP.volley_presenter;
import com.zentetix.pslschedule2019.MVP.volley_view;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pixplicity.easyprefs.library.Prefs;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class activity_matches_listview extends AppCompatActivity implements volley_view {
     volley_presenter volleyPresenter ;
     sched_new schedNew ;
     private ListView mListview;
     private AppCompatSpinner mTypeSpinner;
     /**
      * Positions here are the indices handled in onItemSelected: 0 shows all matches, 1 group, 2
      * semi and 3 final.
      */
     String[] spinner_Data = {"All Matches","Group Matches","Semi Finals","Final"};

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;




    List<Schedule_asia_matches> single_data;
    Adapter_matches adapterMatches;
    /**
     * Stays false until render_data has run, so the spinner cannot filter while schedNew is still
     * null.
     */
    boolean is_loaded = false ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches_listview);

        initView();
        volleyPresenter = new volley_model(this,this);

        // When online, the result arrives later in response_success or response_failure. When
        // offline, data is rendered synchronously from the cache or the asset.
        if (isNetworkConnected()) {
            volleyPresenter.get_data(Utility.link_schedule);

        }else {
            // "NOT" is the default returned when nothing has been cached yet, so it marks that no
            // cached schedule exists.
            String json= Prefs.getString("myJson","NOT");
            if (!json.equalsIgnoreCase("NOT")){
                schedNew = new Gson().fromJson(json, sched_new.class);
                render_data();
            }else {
                read_from_local();
            }
        }

    }

    /**
     * If the asset JSON is malformed, nothing is rendered and is_loaded stays false.
     */
    public void read_from_local() {
        try {
            String jsonString = loadJSONFromAsset(activity_matches_listview.this);
            JSONObject json_obj = new JSONObject(jsonString);
            if (json_obj !=null){
                json_gson_mapping(json_obj);
            }

        } catch (JSONException e) {
        }
    }
    /**
     * Reads the whole asset in one read, into a buffer sized by available(), and decodes it as
     * UTF-8. It returns null if the asset cannot be opened or read.
     */
    public String loadJSONFromAsset(Context cntx) {
        String json = null;
        try {
            InputStream is = cntx.getAssets().open("asia_cupschedule.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    @Override
    public void response_success(JSONObject jsonObject) {
        Log.e("ouput",""+jsonObject.toString());
        json_gson_mapping(jsonObject);
    }

    public void json_gson_mapping(JSONObject jsonObject) {
        Gson gson = new Gson();
        // Parsing goes through the JSONObject's string form. The result is then written back to
        // Prefs so that a later offline start or a failed request can reuse it.
        schedNew = gson.fromJson(jsonObject.toString(), new TypeToken<sched_new>() {}.getType());
        Prefs.putString("myJson", gson.toJson(schedNew));
        render_data();
    }

    /**
     * Rebuilds the unfiltered list with a fresh adapter. Only this method sets is_loaded, which
     * enables the spinner filters.
     */
    public void render_data() {
        single_data = new ArrayList<Schedule_asia_matches>();


        for(int i=0;i<schedNew.getSchedule_asia_matches().size();i++){
            single_data.add(schedNew.getSchedule_asia_matches().get(i));
        }

        adapterMatches = new Adapter_matches(activity_matches_listview.this,single_data,getPackageName());
        mListview.setAdapter(adapterMatches);
        is_loaded = true ;
    }

    @Override
    public void response_failure(VolleyError error) {
        Log.e("failed","failed");
        // Uses the same fallback order as the offline start: the cached JSON first, then the
        // bundled asset.
        String json= Prefs.getString("myJson","NOT");
        if (!json.equalsIgnoreCase("NOT")){
            schedNew = new Gson().fromJson(json, sched_new.class);
            render_data();
        }else {

            read_from_local();
        }

    }



    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Any active network counts as connected. With none, getActiveNetworkInfo returns null.
        return cm.getActiveNetworkInfo() != null;
    }

    private void initView() {
        mListview=findViewById(R.id.listview);
        mTypeSpinner=findViewById(R.id.spinner_type);
        mAdView =  findViewById(R.id.adView10);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);


        // The interstitial is loaded up front so that it can be ready when the user backs out.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity_matches_listview.this,
                android.R.layout.simple_spinner_item, spinner_Data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mTypeSpinner.setAdapter(adapter);
        mTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A Spinner calls onItemSelected for its initial selection when it is laid out,
                // which can happen before data arrives. This guard skips that call, and any other,
                // until render_data has run.
                if (is_loaded)
                {
                    if (i==0){
                        render_data();
                    }
                    else if (i==1){
                        group_matches();
                    }
                    else if (i==2){
                        semi_matches();
                    }
                    else if (i==3){

                        final_matches();
                    }
                }
            }



            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Keeps only entries whose type equals "group" ignoring case, so "Group" or "GROUP" also
     * match. semi_matches and final_matches follow the same pattern with "semi" and "final". An
     * empty result gives an empty list, not an error.
     */
    public void group_matches(){
        single_data = new ArrayList<Schedule_asia_matches>();


        for(int i=0;i<schedNew.getSchedule_asia_matches().size();i++){
            if (schedNew.getSchedule_asia_matches().get(i).getType().equalsIgnoreCase("group")){
                single_data.add(schedNew.getSchedule_asia_matches().get(i));
            }
        }

        adapterMatches = new Adapter_matches(activity_matches_listview.this,single_data,getPackageName());
        mListview.setAdapter(adapterMatches);


    }

    public void semi_matches(){
        single_data = new ArrayList<Schedule_asia_matches>();


        for(int i=0;i<schedNew.getSchedule_asia_matches().size();i++){
            if (schedNew.getSchedule_asia_matches().get(i).getType().equalsIgnoreCase("semi")){
                single_data.add(schedNew.getSchedule_asia_matches().get(i));
            }
        }

        adapterMatches = new Adapter_matches(activity_matches_listview.this,single_data,getPackageName());
        mListview.setAdapter(adapterMatches);

    }

    public void final_matches(){
        single_data = new ArrayList<Schedule_asia_matches>();


        for(int i=0;i<schedNew.getSchedule_asia_matches().size();i++){
            if (schedNew.getSchedule_asia_matches().get(i).getType().equalsIgnoreCase("final")){
                single_data.add(schedNew.getSchedule_asia_matches().get(i));
            }
        }

        adapterMatches = new Adapter_matches(activity_matches_listview.this,single_data,getPackageName());
        mListview.setAdapter(adapterMatches);

    }

    @Override
    protected void onDestroy() {
        // Asks the presenter to cancel its pending request before the activity is torn down.
        volleyPresenter.cancel_request();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after super.onBackPressed has already started finishing the activity. If the ad
        // has not loaded, the screen simply closes without it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }
}
