/*
 * Reads device, locale and owner details from Android system APIs through static helpers.
 * getDeviceName and getProductName join the manufacturer with the model or product string and
 * capitalize the first letter. getAccountName relies on getGoogleAccount. getProfileName queries
 * the contacts profile and turns any failure into an empty string.
 */
package com.calnedex.funnyvideos.config;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.provider.ContactsContract;

import java.util.Locale;

public class DeviceInfo {
    /**
     * Returns the first account the manager lists for type com.google, or null when there is none.
     */
    public static Account getGoogleAccount(AccountManager accountManager) {

        Account[] googleAccounts = accountManager.getAccountsByType("com.google");
        if (googleAccounts.length > 0) {
            return googleAccounts[0];
        } else {
            return null;
        }
    }


    /**
     * Get the device's name
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String string = "";
        // The prefix test is case-sensitive: manufacturer "Acme" with model "Acme X1" gives "Acme
        // X1", but manufacturer "acme" with that model gives "Acme Acme X1".
        if (model.startsWith(manufacturer)) {
            string = string + capitalize(model);
        } else {
            string = string + capitalize(manufacturer) + " " + model;
        }
        return string;
    }

    /**
     * Get the display name of the device owner's contact profile.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static String getProfileName(Context context) {
        String name = "";
        try {
            ContentResolver cr = context.getContentResolver();
            Cursor c = cr.query(ContactsContract.Profile.CONTENT_URI,
                    null, null, null, null);
            // A null cursor throws here and again in the finally block; the outer catch handles
            // it, so the method returns the empty string.
            try {
                c.moveToFirst();
                name = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            } finally {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Uppercases only the first character: "acme" becomes "Acme", "ACME" is returned unchanged,
     * and null or empty input gives an empty string.
     */
    static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getProductName() {
        String manufacturer = Build.MANUFACTURER;
        String product = Build.PRODUCT;

        String results = "";
        if (product.startsWith(manufacturer)) {
            results += capitalize(product);
        } else {
            results += capitalize(manufacturer) + " " + product;
        }
        return results;
    }


    public static String getAccountName(Context context) {
        final AccountManager manager = AccountManager.get(context);
        final Account account = DeviceInfo.getGoogleAccount(manager);

        // Returns null when no com.google account exists, so callers must check the result before
        // using it.
        return account == null ? null : account.name;
    }

    public static String getOsRelease() {
        return (Build.VERSION.RELEASE) + "";
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getLanguage() {
        // The language name is written in the default locale's own language, for example "English"
        // or "français".
        return (Locale.getDefault().getDisplayLanguage()) + "";
    }

}
