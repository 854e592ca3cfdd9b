/*
 * Controls the replay lifecycle: starting with an application and configuration, reporting started
 * and recording states, pausing, idling and stopping with cleanup options.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.app.Application
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationWrapper

internal interface LifecycleHandler {
    val isStarted: Boolean

    fun start(application: Application, configuration: ConfigurationWrapper)

    fun isRecording(): Boolean

    fun ensureIdle()

    fun pause()

    fun stop(config: StopCleanConfig)
}
