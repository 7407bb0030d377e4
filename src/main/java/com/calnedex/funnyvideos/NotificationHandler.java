package com.calnedex.funnyvideos;

import android.content.Context;
import android.content.Intent;

import com.onesignal.bb;

import org.json.JSONObject;

/**
 * Opens the launcher screen in a new task when the user opens a push notification.
 */
class NotificationHandler implements bb.OpenedHandler {
    final Context context;

    NotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void a(JSONObject additionalData) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
