package com.calnedex.funnyvideos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.calnedex.funnyvideos.config.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void namesKeepTheMakerOnceAndCapitaliseIt() {
        ShadowBuild.setManufacturer("HTC");
        ShadowBuild.setModel("HTC One");
        ShadowBuild.setProduct("m7");
        assertEquals("HTC One", DeviceInfo.getDeviceName());
        assertEquals("HTC m7", DeviceInfo.getProductName());

        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G991B");
        ShadowBuild.setProduct("samsung_o1s");
        assertEquals("Samsung SM-G991B", DeviceInfo.getDeviceName());
        assertEquals("Samsung_o1s", DeviceInfo.getProductName());
        // The maker prefix is matched case-sensitively.
        ShadowBuild.setModel("Samsung X");
        assertEquals("Samsung Samsung X", DeviceInfo.getDeviceName());
    }

    @Test
    public void theAccountIsTheFirstGoogleOneOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(DeviceInfo.getAccountName(context));
        shadowOf(AccountManager.get(context)).addAccount(new Account("me@example.com", "com.example"));
        assertNull(DeviceInfo.getAccountName(context));
        shadowOf(AccountManager.get(context)).addAccount(new Account("me@gmail.com", "com.google"));
        assertEquals("me@gmail.com", DeviceInfo.getAccountName(context));
    }

    @Test
    public void theSystemValuesComeFromThePlatform() {
        ShadowBuild.setVersionRelease("15");
        Locale.setDefault(Locale.US);
        assertEquals("15", DeviceInfo.getOsRelease());
        assertEquals(35, DeviceInfo.getSdkVersion());
        assertEquals("English", DeviceInfo.getLanguage());
        assertEquals("", DeviceInfo.getProfileName(RuntimeEnvironment.getApplication()));
    }
}
