/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player factory.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.i.b;

public final class g_2 {
    private g_2() {
    }

    /** Makes a player. */
    public static w a(d_2 renderersFactory, b trackSelector, c_2 loadControl) {
        return new w();
    }
}
