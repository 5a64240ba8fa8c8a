/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the renderers factory; nothing is rendered.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    /**
     * The context is ignored here, whereas the library's factory keeps it to build renderers.
     */
    public DefaultRenderersFactory(Context context) {
    }
}
