package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for the push SDK's init builder. No push service is reached; init keeps the
 * opened-handler, so a test can deliver an opened notification to it.
 */
public class bb {
    /** Told when the user opens a notification, with the notification's extra data. */
    public interface OpenedHandler {
        void a(JSONObject additionalData);
    }

    private static OpenedHandler openedHandler;
    private OpenedHandler pendingHandler;

    public static bb a(Context context) {
        return new bb();
    }

    public bb a(OpenedHandler handler) {
        pendingHandler = handler;
        return this;
    }

    /** Unsubscribes when notifications are disabled. */
    public bb a(boolean unsubscribe) {
        return this;
    }

    /** Initialises. */
    public void a() {
        openedHandler = pendingHandler;
    }

    /** For tests only: the user opens a notification. */
    public static void deliverOpened(JSONObject additionalData) {
        openedHandler.a(additionalData);
    }
}
