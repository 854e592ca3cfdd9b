package com.welnolin.idcheckio;

import android.os.SystemClock;

import com.welnolin.android.sdkapi.SdkApi;

import java.util.HashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test double of the document-check core's native entry points (its library cannot load on the JVM): the core
 * starts, tells its build and its clock. With com.welnolin.android.sdkapi instrumented, its other native
 * calls do nothing, and the tests hand the SDK the core's messages themselves.
 */
@Implements(SdkApi.class)
public class ShadowSdkApi {
    @Implementation
    protected static boolean start(final int threads) {
        return true;
    }

    @Implementation
    protected static long getTime() {
        return SystemClock.elapsedRealtime();
    }

    @Implementation
    protected static HashMap<String, String> getBuildInfo() {
        final HashMap<String, String> info = new HashMap<>();
        info.put("full_version", "test");
        return info;
    }
}
