package com.webank.androidapp.utils.log

import com.webank.core.AppLogger
import javax.inject.Inject
import timber.log.Timber

/**
 * Injected as the AppLogger implementation. It holds no state, so every method passes straight
 * through to static Timber calls.
 */
class AppLog @Inject constructor(): AppLogger {

    override fun logVerbose(message: String, vararg args: Any) {
        Timber.k(message, *args)
    }

    override fun logError(tag: String, t: Throwable) {
        // The tag and the throwable go in two separate Timber calls, in this order. logFormatted
        // and logThrowable use the same pattern.
        Timber.n(tag)
        Timber.b(t)
    }

    override fun logErrorWithArgs(tag: String, args: Array<out Any?>, t: java.lang.Exception) {
        Timber.l(tag, args, t)
    }

    override fun logDebug(message: String, vararg args: Any) {
        Timber.g(message, *args)
    }

    override fun logWarning(message: String, vararg args: Any) {
        Timber.c(message, *args)
    }

    override fun logInfo(message: String, vararg args: Any) {
        Timber.a(message, *args)
    }

    override fun reportException(t: Throwable) {
        Timber.e(t)
    }

    override fun flush() {
        // Each call builds a new PRODTree instance.
        Timber.m(PRODTree())
    }

    override fun logWarningWithArgs(message: String, args: Array<out Any?>, t: java.lang.Exception) {
        Timber.d(message, args, t)
    }

    override fun logFormatted(tag: String, message: String, vararg args: Any) {
        Timber.n(tag)
        Timber.a(message, *args)
    }

    override fun logThrowable(tag: String, t: Throwable) {
        Timber.n(tag)
        Timber.e(t)
    }


}
