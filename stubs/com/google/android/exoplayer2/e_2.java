/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * a playback error, with the failure as its cause.
 */
package com.google.android.exoplayer2;

public class e_2 extends Exception {
    e_2(Throwable cause) {
        super(cause);
    }
}
