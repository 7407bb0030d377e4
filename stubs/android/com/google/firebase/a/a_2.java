package com.google.firebase.a;

import android.content.Context;

/** Stand-in for the analytics SDK: one instance, which records nothing. */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a(Context context) {
        return instance;
    }
}
