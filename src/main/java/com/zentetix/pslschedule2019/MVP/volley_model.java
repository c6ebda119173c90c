/*
 * Fetches a JSON object by HTTP GET with Volley and passes the result to a volley_view, showing a
 * progress dialog while the request runs. get_data shows the dialog, builds a fresh queue and
 * queues one tagged request. Its listener dismisses the dialog and then calls response_success or
 * response_failure. cancel_request uses the shared tag and the latest queue to drop pending work.
 */
package com.zentetix.pslschedule2019.MVP;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class volley_model implements volley_presenter {

    volley_view volleyView;
    Context mContext;
    ProgressDialog prog;
    RequestQueue requestQueue;
    public volley_model( volley_view volleyView, Context mContext) {
        this.volleyView = volleyView;
        this.mContext = mContext;

        // The dialog is built once here and reused by every get_data and cancel_request call.
        prog = new ProgressDialog(mContext);
        prog.setMessage("Please Wait");
    }

    @Override
    public void get_data(String url) {

         // Both listeners dismiss the dialog, so every request queued here ends with exactly one
         // dismiss, unless cancel_request drops it and dismisses the dialog itself.
         prog.show();
        // A new queue is made on each call and kept in the field, so cancel_request reaches only
        // the latest one, and a call after cancel_request still works although that call stopped
        // the old queue.
        requestQueue = Volley.newRequestQueue(mContext);


        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("DEMO TAG", response.toString());
                 prog.dismiss();
                volleyView.response_success(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
   prog.dismiss();
                volleyView.response_failure(error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("secret-key", "YOUR_SECRET_KEY");
                return headers;
            }
        };
        // cancel_request matches requests by this exact tag string, so the two must change
        // together.
        jsonObjectRequest.setTag("DEMO TAG error check");
        // 10 s first timeout and up to 3 retries. The default backoff (1.0) adds the current
        // timeout each retry: 10, 20, 40, 80 s.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(10000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);

        requestQueue.add(jsonObjectRequest);

    }

    @Override
    public void cancel_request() {
        prog.dismiss();
        // The queue stays null until get_data has run once.
        if (requestQueue != null) {
            requestQueue.cancelAll("DEMO TAG error check");
            requestQueue.stop();
        }
    }
}
