/*
 * Singleton logger that writes to Android's Log under one fixed tag, and only while
 * setEnabled(true) holds an AndroidNativeLogger instance. Before that, and after
 * setEnabled(false), every method returns without output.
 */
package com.dynatrace.android.logging

import android.util.Log

object DTLogger {

    /**
     * Null means disabled; each log method checks this before doing anything.
     */
    private var nativeLogger: AndroidNativeLogger? = null

    /**
     * Puts a single space before the message, so "abc" becomes " abc".
     */
    private fun formatMessage(msg: String): String {
        return "" + " $msg"
    }

    /**
     * Each call with true creates a new instance; false clears it.
     */
    internal fun setEnabled(enabled: Boolean) {
        nativeLogger = if (enabled)
            AndroidNativeLogger()
        else null
    }

    fun logSync(msg: String) {
        nativeLogger?.let {
            ": \uD83D\uDD04 Sync -> ${formatMessage(msg)}"
        }
    }
    fun logError(msg: String) {
        nativeLogger?.let {
            Log.e("dtxSessionReplay", "\u274C Error -> ${formatMessage(msg)}")
        }
    }
    fun logWarning(msg: String) {
        nativeLogger?.let {
            Log.w("dtxSessionReplay", "\u26A0\uFE0F Warning -> ${formatMessage(msg)}")
        }
    }
    fun logInfo(msg: String) {
        nativeLogger?.let {
            Log.i("dtxSessionReplay", "\u2139\uFE0F Info -> ${formatMessage(msg)}")
        }
    }
    fun logTrack(msg: String) {
        nativeLogger?.let {
            "\uD83D\uDE9C Track -> ${formatMessage(msg)}"
        }
    }
    fun logApi(msg: String) {
        nativeLogger?.let {
            "\uD83D\uDD2E Api -> ${formatMessage(msg)}"
        }
    }
}
