/*
 * Shows a short crash toast on an uncaught exception, then passes the exception on to the handler
 * stored in the shared holder. A failure to build or show the toast is swallowed, so the
 * forwarding step still runs.
 */
package de.valvidex.core;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import com.bforbank.android.R;

public final class CrashToastHandler implements Thread.UncaughtExceptionHandler {
    public final Application app;
    public final CrashHandlerHolder handler;

    public CrashToastHandler(CrashHandlerHolder crashHandler, Application application) {
        this.handler = crashHandler;
        this.app = application;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        CrashHandlerHolder crashHandler = this.handler;
        Context application = this.app;
        crashHandler.getClass();
        // The toast may fail on a thread without a looper. Catching that failure keeps it from
        // replacing the original crash.
        try {
            Toast.makeText(application, application.getString(R.string.idnow_platform_crash_mesasge), 0).show();
        } catch (Exception unused) {
        }
        // Forwarding runs only when the holder has a handler. With none set, the exception stops
        // here after the toast.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = crashHandler.uncaughtHandler;
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, ex);
        }
    }
}
