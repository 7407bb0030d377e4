package com.google.android.gms.ads;

/** Stand-in for the ads SDK's ad request; a is the emulator's test-device id. */
public class d_2 {
    public static final String a = "EMULATOR";
}
