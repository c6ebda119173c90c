package com.zentetix.pslschedule2019.MVP;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley calls exactly one of these per request that is not cancelled, on the main thread.
 */
public interface volley_view {

    void response_success(JSONObject response);
    void response_failure(VolleyError error);

}
