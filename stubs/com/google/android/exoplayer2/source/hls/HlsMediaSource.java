/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the HLS media source. Loading fetches its url with the given HTTP data source factory. Load
 * events are not reported, so the handler and event listener are not used.
 */
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.io.IOException;

public class HlsMediaSource implements MediaSource {
    private final Uri uri;
    private final DefaultHttpDataSourceFactory dataSourceFactory;

    public HlsMediaSource(Uri uri, DefaultHttpDataSourceFactory dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void load() throws IOException {
        // Only the playlist is fetched and its body dropped, whereas the library parses it and
        // loads the segments.
        dataSourceFactory.fetch(uri);
    }
}
