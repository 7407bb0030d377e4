package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad size, in dp. */
public class AdSize {
    /**
     * These are public fields here, where the ads SDK's AdSize keeps them private behind
     * getWidth() and getHeight().
     */
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
