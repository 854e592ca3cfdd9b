package com.dynatrace.android.internal.api

import android.app.Application

/**
 * Tells the app's main process from its other processes, whose names carry a ":suffix".
 */
internal class ProcessAnalyzer {
    fun isMainProcess(): Boolean = Application.getProcessName()?.contains(':') != true
}
