/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player's type and its event listener.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.g.m;
import com.google.android.exoplayer2.i.f;

public interface r {
    interface a_2 {
        void a();

        void a(e_2 error);

        void a(m trackGroups, f trackSelections);

        void a(boolean isLoading);

        void a(boolean playWhenReady, int playbackState);

        void a(q playbackParameters);

        void a(int playbackState);

        void a(x timeline, Object manifest);
    }
}
