/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player view. It renders nothing; it holds the player and lays out its children, such as
 * the close button.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.w;

public class SimpleExoPlayerView extends FrameLayout {
    private w player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Attaches the player. */
    public void setPlayer(w player) {
        this.player = player;
    }
}
