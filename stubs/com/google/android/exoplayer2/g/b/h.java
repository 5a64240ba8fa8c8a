/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the HLS media source. Loading fetches its url with the given HTTP data source factory. Load
 * events are not reported, so the handler and event listener are not used.
 */
package com.google.android.exoplayer2.g.b;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.g.f;
import com.google.android.exoplayer2.j.i;

import java.io.IOException;

public class h implements f {
    private final Uri uri;
    private final i dataSourceFactory;

    public h(Uri uri, i dataSourceFactory, Handler eventHandler, Object eventListener) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void a() throws IOException {
        dataSourceFactory.a(uri);
    }
}
