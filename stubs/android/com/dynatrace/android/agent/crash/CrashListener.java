// Stand-in for the Dynatrace RUM agent (not served): told of a crash of the app.
package com.dynatrace.android.agent.crash;

public interface CrashListener {
    void onCrashDetected();

    void onUncaughtException(Thread exceptionThread, Throwable throwable);
}
