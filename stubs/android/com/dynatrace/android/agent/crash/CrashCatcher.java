// Stand-in for the Dynatrace RUM agent (not served): catches uncaught exceptions, tells its listeners, then hands them on.
package com.dynatrace.android.agent.crash;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashCatcher {
    private static final CopyOnWriteArrayList<CrashListener> listeners = new CopyOnWriteArrayList<>();
    private static boolean installed;

    private CrashCatcher() {
    }

    public static synchronized void addReportListener(CrashListener listener) {
        if (!installed) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                for (CrashListener l : listeners) {
                    l.onUncaughtException(thread, throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
            installed = true;
        }
        listeners.addIfAbsent(listener);
    }

    public static void removeReportListener(CrashListener listener) {
        listeners.remove(listener);
    }
}
