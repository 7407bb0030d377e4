package com.a.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/** Stand-in for the image loader's configuration builder, over Universal Image Loader's. */
public class j extends ImageLoaderConfiguration.Builder {
    public j(Context context) {
        super(context);
    }

    /** Largest width and height kept in the disk cache. */
    public j a(int maxWidth, int maxHeight, BitmapProcessor processor) {
        diskCacheExtraOptions(maxWidth, maxHeight, processor);
        return this;
    }

    /** Disk cache size in bytes. */
    public j a(int bytes) {
        diskCacheSize(bytes);
        return this;
    }

    /** Most files in the disk cache. */
    public j b(int count) {
        diskCacheFileCount(count);
        return this;
    }

    public h a() {
        return new h(build());
    }
}
