package com.a.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

/** Stand-in for the image loader's scale types, each naming Universal Image Loader's. */
public enum e {
    IN_SAMPLE_INT(ImageScaleType.IN_SAMPLE_INT);

    public final ImageScaleType type;

    e(ImageScaleType type) {
        this.type = type;
    }
}
