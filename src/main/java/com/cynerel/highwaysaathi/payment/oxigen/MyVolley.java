/*
 * Holds one Volley RequestQueue in a static field. Each init call builds a new queue, with the
 * given HurlStack or Volley's default stack, replaces the stored one and returns it.
 */
package com.cynerel.highwaysaathi.payment.oxigen;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

public class MyVolley {

    private static RequestQueue mRequestQueue;

    public static RequestQueue init(Context context, HurlStack hurlStack){
        mRequestQueue =  Volley.newRequestQueue(context, hurlStack);

        return  mRequestQueue;
    }

    public static RequestQueue init(Context mainActivity) {
        mRequestQueue = Volley.newRequestQueue(mainActivity);
        return  mRequestQueue;
    }

}
