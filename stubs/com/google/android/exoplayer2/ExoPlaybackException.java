/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * a playback error, with the failure as its cause.
 */
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
    /**
     * Only a cause is kept; the library's exception also records a type such as source or
     * renderer.
     */
    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
