/*
 * Stand-in for the media player library, which does the loading for real and renders nothing:
 * the buffer allocator, which keeps its values and nothing more.
 */
package com.google.android.exoplayer2.upstream;

/**
 * This allocates nothing, whereas the library's allocator hands out buffers of that size.
 */
public class DefaultAllocator {
    final boolean trimOnReset;
    final int individualAllocationSize;

    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
        this.trimOnReset = trimOnReset;
        this.individualAllocationSize = individualAllocationSize;
    }
}
