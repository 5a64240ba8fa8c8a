/*
 * Stand-in for the ad service's ad listener; a() is called when an interstitial closes.
 */
package com.google.android.gms.ads;

public interface a_2 {
    void a();
}
