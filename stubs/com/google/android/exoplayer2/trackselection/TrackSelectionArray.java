/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the track selections, a listener argument.
 */
package com.google.android.exoplayer2.trackselection;

/**
 * This holds no selections, unlike the library's class.
 */
public class TrackSelectionArray {
}
