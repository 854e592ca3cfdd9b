/*
 * Converts a level name to its int code by exact, case-sensitive comparison; null and unrecognized
 * names throw instead of returning a default.
 */
package com.solraren.android.sdk;

public final class LogLevelParser {

    /** Maps a log level name to its level, from 1 (DEBUG) to 4 (CRITICAL). */
    public static int parseLogLevel(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("DEBUG")) {
            return 1;
        }
        if (name.equals("WARN")) {
            return 2;
        }
        if (name.equals("ERROR")) {
            return 3;
        }
        // Any other name, including lowercase "debug", reaches this throw with the name appended
        // to the message.
        if (!name.equals("CRITICAL")) {
            throw new IllegalArgumentException("No enum constant com.solraren.android.internal.uigestureinterceptor.webview.WebViewEventProcessor.LogLevel."
                    .concat(name));
        }
        return 4;
    }
}
