/*
 * Stores the start, record and stop lifecycle callbacks through chained setters that each assign
 * the lambda and return the same instance. Any callback left unset stays a no-op lambda, so
 * invoking it does nothing.
 */
package com.dynatrace.android.sessionreplay.core.manager

import android.app.Application
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationWrapper

class Builder : LifecycleStateMachineBuilder {

    var onStart: (Application, ConfigurationWrapper) -> Unit = { _, _ -> }

    var onRecord: () -> Unit = {}

    var onStop: (StopCleanConfig) -> Unit = {}

    override fun setOnStart(onStart: (Application, ConfigurationWrapper) -> Unit): Builder {
        this.onStart = onStart
        return this
    }

    override fun setOnRecord(onRecord: () -> Unit): Builder {
        this.onRecord = onRecord
        return this
    }

    override fun setOnStop(onStop: (StopCleanConfig) -> Unit): Builder {
        this.onStop = onStop
        return this
    }
}
