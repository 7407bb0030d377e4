package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request builder: b(id) adds a test device, a() builds. */
public class f {
    public f b(String testDeviceId) {
        return this;
    }

    public d_2 a() {
        return new d_2();
    }
}
