// Stand-in for the document-check core's trace facility (the native library is not in the tree): trace
// lines go to Logcat, filtered by the level and selector set for text trace points.
package com.welnolin.android.etrace;

import android.util.Log;

public class RemoteTrace {
    public enum TracePointType { Text }

    private static int textLevel = 0;

    public void setTraceLevel(final TracePointType type, final int level) {
        textLevel = level;
    }

    public void setTraceSelector(final TracePointType type, final String selector) {
        // Selectors pick source files of the core; Java trace lines have none to match.
    }

    public static void trace(final String message) {
        if (textLevel > 0) {
            Log.d("RemoteTrace", message);
        }
    }
}
