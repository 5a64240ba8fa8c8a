/*
 * Holds one grid entry: a logo bitmap, a display name and a stream URL, set once by the
 * constructor and read back through getters.
 */
package com.cv.sawan.bengaltv;

import android.graphics.Bitmap;

public class Channel {
    Bitmap logo;
    String name;
    String streamUrl;

    public Channel(Bitmap logo, String name, String streamUrl) {
        this.logo = logo;
        this.name = name;
        this.streamUrl = streamUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
