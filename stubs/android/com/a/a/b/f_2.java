package com.a.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/** Stand-in for the image loader's display options builder, over Universal Image Loader's. */
public class f_2 extends DisplayImageOptions.Builder {

    /** Image shown while loading. */
    public f_2 a(int drawableRes) {
        showImageOnLoading(drawableRes);
        return this;
    }

    public f_2 a(boolean inMemory) {
        cacheInMemory(inMemory);
        return this;
    }

    public f_2 b(boolean onDisk) {
        cacheOnDisk(onDisk);
        return this;
    }

    public f_2 a(com.a.a.b.a.e scaleType) {
        imageScaleType(scaleType.type);
        return this;
    }

    /** Clears the view before each load. */
    public f_2 a() {
        resetViewBeforeLoading(true);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        bitmapConfig(config);
        return this;
    }

    public d_2 b() {
        return new d_2(build());
    }
}
