package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener: a() an ad loaded, a(errorCode) a load failed, c() the
 * user closed the ad.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
