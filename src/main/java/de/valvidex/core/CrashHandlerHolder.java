/*
 * Holds the handler that CrashToastHandler forwards an uncaught exception to after showing its
 * toast.
 */
package de.valvidex.core;

public class CrashHandlerHolder {
    public Thread.UncaughtExceptionHandler uncaughtHandler;
}
