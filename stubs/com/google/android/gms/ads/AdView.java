/*
 * Stand-in for the ad service's banner view. No ad service is rebuilt: it fetches and shows
 * nothing, and only logs, with tag "Ads", what it is asked to do.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * This extends View, whereas the library's banner is a ViewGroup.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner load");
    }

    public void resume() {
        Log.d("Ads", "banner resume");
    }

    public void pause() {
        Log.d("Ads", "banner pause");
    }

    public void destroy() {
        Log.d("Ads", "banner destroy");
    }
}
