/*
 * Keeps a static reference to the Application, reachable through getInstance once onCreate has
 * run, and owns one interstitial slot shared by every screen. onCreate passes a
 * NotificationHandler through the bb builder chain, creates an imgcachedir folder under the cache
 * directory, starts the first interstitial load and configures the global ImageLoader.
 * loadInterstitial replaces interstitialAd and adRequest with new objects on every call, and
 * showInterstitial and isInterstitialLoaded query whichever object is current, returning false
 * whenever an exception is thrown.
 */
package com.calnedex.funnyvideos;

import android.app.Application;

import com.google.android.gms.ads.f;
import com.onesignal.bb;
import com.calnedex.funnyvideos.config.PrefsHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

public class MainApplication extends Application {

    /**
     * Null until onCreate assigns it, so getInstance returns null before the Application is
     * created.
     */
    private static MainApplication instance;
    public com.google.android.gms.ads.j interstitialAd;
    public com.google.android.gms.ads.d_2 adRequest;
    private PrefsHelper appSettings;

    public static MainApplication getInstance() {
        return instance;
    }

    public void loadInterstitial()
    {
        try {
            interstitialAd = new com.google.android.gms.ads.j(MainApplication.this);
            // The unit id comes from R.string.interstitial_full_screen.
            interstitialAd.a(MainApplication.this.getApplicationContext().getResources().getString(R.string.interstitial_full_screen));
            adRequest = new f()
                    .b(com.google.android.gms.ads.d_2.a)
                    .b("67F459F428BA080AC0E5D48751A42AD7")
                    .b("375329DC9922B2D2E82884AFEFC9EC09")
                    .b("74527FD0DD7B0489CFB68BAED192733D")
                    .b("AE74B0C567C2121A613144D22D3B0554")
                    .b("7377159F8453DCC60F4109F19FA52FFE")
                    .b("86021572C8EFA2DD0DB69DB2BA2CA050")
                    .b("EC0086E4DD57398BD70018389A92BB9A")
                    .b("3A9619098ED320FC729B6ED2972C7536")
                    .b("EC45B6A428CFB26E69ED771307C929D3")
                    .b("8A188E0C7B18819160E9C64D672BFC5B")
                    .a();
            // Any exception during setup is caught and discarded, so interstitialAd may hold an
            // object that never received a request.
            interstitialAd.a(adRequest);
        }catch (Exception e)
        {

        }
    }

    /**
     * Returns true only when a() reports true and b() completes; a null interstitialAd throws a
     * NullPointerException that the catch turns into false.
     */
    public boolean showInterstitial()
    {
        try {
            if (interstitialAd.a()) {
                interstitialAd.b();
                return true;
            }
        }catch (Exception e)
        {

        }
        return false;
    }

    /**
     * Returns true only when interstitialAd.a() is true; with a null field the call throws and the
     * catch returns false.
     */
    public boolean isInterstitialLoaded()
    {
        try {
            if (interstitialAd.a() && interstitialAd!=null) {
                return true;
            }
        }catch (Exception e)
        {
            return false;
        }

        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so getInstance is usable by everything started later in this method and
        // by any activity.
        instance = this;
        appSettings = new PrefsHelper();
        bb.a(this).a(new NotificationHandler(this)).a(true).a();

        File cacheDir = new File(getCacheDir(), "imgcachedir");
        // Created only when absent, as a single level; the result of mkdir is ignored.
        if (!cacheDir.exists())
            cacheDir.mkdir();

        loadInterstitial();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .diskCacheExtraOptions(480, 800, null).diskCacheSize(100 * 1024 * 1024).diskCacheFileCount(100)
                .build();
        // Must run before any ImageLoader.getInstance() display call, which is why it sits in
        // Application.onCreate.
        ImageLoader.getInstance().init(config);
    }

}
