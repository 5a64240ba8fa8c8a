/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player. Preparing reports state 2 (buffering), then fetches the source on a background
 * thread: a success reports state 3 (ready), a failure the listeners' a(e_2). Listener calls reach
 * the main thread, and none after release.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.g.f;

import java.util.ArrayList;
import java.util.List;

public class w implements r {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<r.a_2> listeners = new ArrayList<>();
    private volatile boolean released;
    private boolean playWhenReady;

    w() {
    }

    /** Prepares the player with the media source. */
    public void a(final f mediaSource) {
        reportState(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaSource.a();
                    reportState(3);
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (r.a_2 listener : listeners) {
                                listener.a(new e_2(e));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /** Adds a listener. */
    public void a(r.a_2 listener) {
        listeners.add(listener);
    }

    /** Sets play-when-ready. */
    public void a(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** Releases the player. */
    public void d() {
        released = true;
        listeners.clear();
    }

    private void reportState(final int playbackState) {
        post(new Runnable() {
            @Override
            public void run() {
                for (r.a_2 listener : listeners) {
                    listener.a(playWhenReady, playbackState);
                }
            }
        });
    }

    private void post(final Runnable event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!released) {
                    event.run();
                }
            }
        });
    }
}
