/*
 * Reports whether a permission is granted by asking the application context of the given context,
 * which must therefore be non-null.
 */
package com.solraren.android.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {

    public static final boolean hasPermission(Context context, String permission) {
        final Context applicationContext = context.getApplicationContext();
        final int result = applicationContext.checkCallingOrSelfPermission(permission);
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
