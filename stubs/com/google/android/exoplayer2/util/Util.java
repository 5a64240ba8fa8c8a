/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * its utilities, of which only the user agent is called.
 */
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

public final class Util {
    private Util() {
    }

    /** Builds a user agent from the application's name. */
    public static String getUserAgent(Context context, String applicationName) {
        // The context goes unread here; the library reads the app's version from it and appends
        // its own version too.
        return applicationName + " (Linux;Android " + Build.VERSION.RELEASE + ")";
    }
}
