package com.dynatrace.android.sessionreplay.core.manager

import android.app.Application
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationWrapper

/**
 * Runs the builder's callbacks as replay moves between its states: start wires replay once,
 * recording attaches it to a session, stop detaches it and cleans as asked. A stopped machine
 * stays started, so the next session can record again.
 */
internal class LifecycleStateMachine(private val builder: Builder) : LifecycleHandler {

    private enum class State { NOT_STARTED, IDLE, RECORDING }

    @Volatile
    private var state = State.NOT_STARTED

    override val isStarted: Boolean
        get() = state != State.NOT_STARTED

    @Synchronized
    override fun start(application: Application, configuration: ConfigurationWrapper) {
        if (state == State.NOT_STARTED) {
            builder.onStart(application, configuration)
            state = State.IDLE
        }
    }

    override fun isRecording(): Boolean = state == State.RECORDING

    /**
     * Leaves the recording of the previous session, if any, and records the session that starts
     * next.
     */
    @Synchronized
    override fun ensureIdle() {
        if (state == State.NOT_STARTED) return
        state = State.IDLE
        builder.onRecord()
        state = State.RECORDING
    }

    @Synchronized
    override fun pause() {
        if (state == State.RECORDING) state = State.IDLE
    }

    @Synchronized
    override fun stop(config: StopCleanConfig) {
        if (state == State.NOT_STARTED) return
        builder.onStop(config)
        state = State.IDLE
    }

    companion object {
        fun lifecycleStateMachine(init: Builder.() -> Unit): LifecycleStateMachine =
            LifecycleStateMachine(Builder().apply(init))
    }
}
