/*
 * Stand-in for the ad service's ad request, made by its builder c_2.a_2. It carries nothing.
 */
package com.google.android.gms.ads;

public class c_2 {
    public static class a_2 {
        /** Builds the request. */
        public c_2 a() {
            return new c_2();
        }
    }
}
