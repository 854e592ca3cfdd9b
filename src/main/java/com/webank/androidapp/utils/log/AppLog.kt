/*
 * Forwards each AppLogger call to Timber's global facade at the matching level, so output goes to
 * whichever trees are planted. Methods that take a tag call Timber.tag first, which only tags the
 * next log call on that thread.
 */
package com.webank.androidapp.utils.log

import com.webank.core.AppLogger
import javax.inject.Inject
import timber.log.Timber

class AppLog @Inject constructor(): AppLogger {

    override fun logVerbose(message: String, vararg args: Any) {
        Timber.v(message, *args)
    }

    override fun logError(tag: String, throwable: Throwable) {
        // The tag is one-shot, so it must be set immediately before the Timber.e call.
        Timber.tag(tag)
        Timber.e(throwable)
    }

    override fun logErrorWithArgs(tag: String, args: Array<out Any?>, throwable: java.lang.Exception) {
        // The tag argument serves as the format string for args, not as a Timber tag.
        Timber.e(throwable, tag, *args)
    }

    override fun logDebug(message: String, vararg args: Any) {
        Timber.d(message, *args)
    }

    override fun logWarning(message: String, vararg args: Any) {
        Timber.w(message, *args)
    }

    override fun logInfo(message: String, vararg args: Any) {
        Timber.i(message, *args)
    }

    override fun reportException(exception: Throwable) {
        Timber.e(exception)
    }

    override fun flush() {
        // Plants a new PRODTree on every call, so repeated calls add more trees and each one
        // receives every later log.
        Timber.plant(PRODTree())
    }

    override fun logWarningWithArgs(message: String, args: Array<out Any?>, throwable: java.lang.Exception) {
        Timber.w(throwable, message, *args)
    }

    override fun logFormatted(tag: String, message: String, vararg args: Any) {
        Timber.tag(tag)
        Timber.i(message, *args)
    }

    override fun logThrowable(tag: String, throwable: Throwable) {
        Timber.tag(tag)
        Timber.e(throwable)
    }


}
