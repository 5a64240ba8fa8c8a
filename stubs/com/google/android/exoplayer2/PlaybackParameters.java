/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the playback parameters, a listener argument.
 */
package com.google.android.exoplayer2;

/**
 * Unlike the library's class, this one carries no speed or pitch.
 */
public class PlaybackParameters {
}
