/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the track selector; there is one stream and nothing to select.
 */
package com.google.android.exoplayer2.trackselection;

/**
 * This selects nothing, whereas the library's selector picks tracks for each renderer.
 */
public class DefaultTrackSelector {
}
