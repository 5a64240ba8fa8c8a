/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player view. It renders nothing; it holds the player and lays out its children, such as
 * the close button.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(SimpleExoPlayer player) {
        // The player is only stored here; the library's view attaches it to its surface and
        // controls.
        this.player = player;
    }
}
