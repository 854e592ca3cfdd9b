package com.solraren.android.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.solraren.android.common.features.logging.Logger;

/**
 * What the SDK reports about the device it runs on and the app that hosts it.
 */
public final class DeviceInfo {
    @NonNull public final Logger logger = new Logger("DeviceInfo");
    @NonNull public final AppInfoProvider appInfoProvider;
    @NonNull public final BuildInformation buildInformation;
    /** "tablet" from a smallest width of 600dp, "phone" below. */
    @NonNull public final String device;
    @NonNull public final String os = "android";
    @NonNull public final String deviceId;
    /** The host app's package name. */
    @NonNull public final String identifier;
    @NonNull public final String deviceModel = Build.MODEL;
    @NonNull public final String deviceManufacturer = Build.MANUFACTURER;
    /** The network operator's name, "" without one. */
    @NonNull public final String carrier;
    /** Screen size in pixels, "widthxheight". */
    @NonNull public final String resolution;

    public DeviceInfo(@NonNull Application application) {
        appInfoProvider = new AppInfoProvider(application);
        buildInformation = new BuildInformation(appInfoProvider.appVersion());
        device = application.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? "tablet" : "phone";
        final String androidId = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = androidId != null ? androidId : "";
        identifier = application.getPackageName();
        final TelephonyManager telephony = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        final String operator = telephony != null ? telephony.getNetworkOperatorName() : null;
        carrier = operator != null ? operator : "";
        final DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        resolution = metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** The Android release, e.g. "15". */
    @NonNull
    public String deviceOs() {
        return Build.VERSION.RELEASE;
    }
}
