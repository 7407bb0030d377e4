package com.a.a.b;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/** Stand-in for the image loader under its shrunk name; hands on to Universal Image Loader. */
public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 a() {
        return instance;
    }

    /** Initialises the loader. */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Loads an image and hands the bitmap to the listener. */
    public void a(String uri, d_2 options, ImageLoadingListener listener) {
        ImageLoader.getInstance().loadImage(uri, options.options, listener);
    }
}
