/*
 * Stand-in for the ad service's banner view. No ad service is rebuilt: it fetches and shows
 * nothing, and only logs, with tag "Ads", what it is asked to do.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void a(c_2 request) {
        Log.d("Ads", "banner load");
    }

    /** Resumes the banner. */
    public void a() {
        Log.d("Ads", "banner resume");
    }

    /** Pauses the banner. */
    public void b() {
        Log.d("Ads", "banner pause");
    }

    /** Destroys the banner. */
    public void c() {
        Log.d("Ads", "banner destroy");
    }
}
