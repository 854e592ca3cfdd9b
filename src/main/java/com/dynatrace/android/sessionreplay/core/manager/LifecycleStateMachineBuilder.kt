/*
 * Defines setters for the start, record and stop callbacks. Each returns the concrete Builder, so
 * calls can be chained.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.app.Application
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationWrapper

interface LifecycleStateMachineBuilder {
    fun setOnStart(onStart: (Application, ConfigurationWrapper) -> Unit): Builder

    fun setOnRecord(onRecord: () -> Unit): Builder

    fun setOnStop(onStop: (StopCleanConfig) -> Unit): Builder
}
