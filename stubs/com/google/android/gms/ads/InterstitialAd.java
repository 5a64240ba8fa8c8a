/*
 * Stand-in for the ad service's interstitial ad. It fetches nothing: a load makes it ready at once,
 * and a show logs, with tag "Ads", then closes at once and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String unitId;
    private boolean ready;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "interstitial load " + unitId);
        ready = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return ready;
    }

    /** The interstitial closes at once. */
    public void show() {
        // There is no ready check: this logs and calls onAdClosed even when nothing is loaded,
        // where the library shows nothing.
        Log.d("Ads", "interstitial show " + unitId);
        ready = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
