/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * a media source, which the player loads.
 */
package com.google.android.exoplayer2.source;

import java.io.IOException;

/**
 * The library's interface has no load(); the player drives it through prepareSource and related
 * methods.
 */
public interface MediaSource {
    /** Loads the source, throwing when it can't be loaded. */
    void load() throws IOException;
}
