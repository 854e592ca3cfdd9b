// Stand-in for the Dynatrace RUM agent (not served): its root check, looking for the su binary and
// the superuser app where a rooted Android device keeps them.
package com.dynatrace.android.agent;

import java.io.File;

public final class RootDetector {
    private static final String[] PATHS = {
            "/system/bin/su", "/system/xbin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su",
            "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/app/Superuser.apk"
    };

    private RootDetector() {
    }

    public static boolean a() {
        for (String path : PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
