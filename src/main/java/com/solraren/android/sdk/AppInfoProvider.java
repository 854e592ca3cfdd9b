/*
 * Reads the host app's label and version name from the package manager. appVersion passes the
 * application as the context to packageInfo, so both look up the host app's own package.
 */
package com.solraren.android.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads the host app's name, version and package information.
 */
public final class AppInfoProvider {
    @NonNull public final Application application;

    public AppInfoProvider(@NonNull Application application) {
        this.application = application;
    }

    @Nullable
    public PackageInfo packageInfo(@NonNull Context context) {
        try {
            // Flags 0 ask only for the basic package info.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null instead of the exception; appVersion turns that into "".
            return null;
        }
    }

    @NonNull
    public String appName() {
        final ApplicationInfo info = application.getApplicationInfo();
        // The label comes back as a CharSequence; String.valueOf turns it into a String.
        return String.valueOf(application.getPackageManager().getApplicationLabel(info));
    }

    /** The version name, or "" when the package can't be read. */
    @NonNull
    public String appVersion() {
        final PackageInfo info = packageInfo(application);
        // versionName can be null even when the package is found, so both checks are needed.
        return info != null && info.versionName != null ? info.versionName : "";
    }
}
