/*
 * Each Printer checks the LogType it was built with before every Logcat call. Its constructor is
 * package-private, so code outside this package gets one through getPrinter. d needs VERBOSE;
 * info, w and e need any level but PUBLIC; publicLog and fatal ignore the level.
 */
package com.solraren.android.common.features.logging;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * Writes the SDK's log to Logcat. The level decides what is written: PUBLIC only the public
 * messages, INFO adds info, warnings and errors, VERBOSE adds debug messages.
 */
public class CsLogPrinter {

    public enum LogType {
        PUBLIC, INFO, VERBOSE
    }

    @NonNull
    public static Printer getPrinter(@NonNull LogType logType) {
        return new Printer(logType);
    }

    public static class Printer {
        @NonNull public final LogType logType;

        Printer(@NonNull LogType logType) {
            this.logType = logType;
        }

        public void publicLog(String message) {
            Log.i("CSLIB", message);
        }

        public void debug(String message) {
            // Goes through d, so debug lines also need VERBOSE; the tag is always CSLIB.
            d("CSLIB", message);
        }

        public void d(String tag, String message) {
            // Only VERBOSE passes; INFO and PUBLIC drop these lines.
            if (logType == LogType.VERBOSE) {
                Log.d(tag, message);
            }
        }

        public void info(String tag, String message, Throwable e) {
            // Only PUBLIC is excluded, so INFO and VERBOSE both write.
            if (logType != LogType.PUBLIC) {
                Log.i(tag, message, e);
            }
        }

        public void w(String tag, String message) {
            if (logType != LogType.PUBLIC) {
                Log.w(tag, message);
            }
        }

        public void e(String tag, String message) {
            // Passes a null throwable so the level check stays in one method.
            e(tag, message, null);
        }

        public void e(String tag, String message, Throwable e) {
            if (logType != LogType.PUBLIC) {
                Log.e(tag, message, e);
            }
        }

        public void fatal(String tag, String message, Exception e) {
            // No level check: fatal messages reach Log.wtf even at PUBLIC.
            Log.wtf(tag, message, e);
        }
    }
}
