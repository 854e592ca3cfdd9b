// Stand-in for the Dynatrace RUM agent (not served): a user action; its reports go to the log.
package com.dynatrace.android.agent;

import android.util.Log;

public final class DTXAction {
    private static final String TAG = "dtxAgent";
    private final String name;

    DTXAction(String name) {
        this.name = name;
    }

    /** Reports an error. */
    public void d(Throwable throwable) {
        Log.e(TAG, name, throwable);
    }

    /** Reports a value under a key. */
    public void c(String key, String value) {
        Log.i(TAG, name + " " + key + ": " + value);
    }

    /** Reports an event. */
    public void b(String event) {
        Log.i(TAG, name + " event: " + event);
    }

    /** Leaves the action. */
    public void a() {
        Log.d(TAG, "leave " + name);
    }
}
