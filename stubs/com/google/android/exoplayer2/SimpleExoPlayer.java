/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the player. Preparing reports buffering, then fetches the source on a background thread: a
 * success reports ready, a failure the listeners' onPlayerError. Listener calls reach
 * the main thread, and none after release.
 */
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private volatile boolean released;
    private boolean playWhenReady;

    SimpleExoPlayer() {
    }

    public void prepare(final MediaSource mediaSource) {
        reportState(STATE_BUFFERING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mediaSource.load();
                    reportState(STATE_READY);
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            for (EventListener listener : listeners) {
                                listener.onPlayerError(new ExoPlaybackException(e));
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * This only stores the flag; the library's player also tells listeners of the change, which
     * this one never does.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /**
     * The library's release also stops playback and frees its thread and renderers; here it only
     * silences listeners.
     */
    public void release() {
        released = true;
        listeners.clear();
    }

    private void reportState(final int playbackState) {
        post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onPlayerStateChanged(playWhenReady, playbackState);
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
