/*
 * Stand-in for the ad service's interstitial ad. It fetches nothing: a load makes it ready at once,
 * and a show logs, with tag "Ads", then closes at once and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class g {
    private String unitId;
    private boolean ready;
    private a_2 listener;

    public g(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Loads an interstitial for the request. */
    public void a(c_2 request) {
        Log.d("Ads", "interstitial load " + unitId);
        ready = true;
    }

    /** Sets the listener. */
    public void a(a_2 listener) {
        this.listener = listener;
    }

    /** Whether a loaded interstitial is ready to show. */
    public boolean a() {
        return ready;
    }

    /** Shows the interstitial, which closes at once. */
    public void b() {
        Log.d("Ads", "interstitial show " + unitId);
        ready = false;
        if (listener != null) {
            listener.a();
        }
    }
}
