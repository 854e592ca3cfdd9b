/*
 * Runs serialized Task objects that arrive by intent on a JobIntentService background queue and
 * passes each one to the injected TaskExecutor. onCreate must run first: it sets up injection,
 * gets the executor and stop handler, registers this instance with the handler and binds a
 * MessengerClient to MessengerService. onDestroy reverses those steps. A process-wide stopped flag
 * is set by stop() and cleared only by a RESET_EMERGENCY_STOP_STATUS task; while it is set, every
 * task other than the three save types is dropped.
 */
package com.dynatrace.android.sessionreplay.core.executor.services

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.executor.Task
import com.dynatrace.android.sessionreplay.core.executor.TaskExecutor
import com.dynatrace.android.sessionreplay.core.executor.TaskType
import com.dynatrace.android.sessionreplay.core.injection.AgentInjection

internal class UseCaseQueueJobIntentService : JobIntentService(), StoppableTask {
    lateinit var taskExecutor: TaskExecutor
    lateinit var sessionStopHandler: SessionStopHandler

    override fun onHandleWork(intent: Intent) {
        try {
            val task: Task? = intent.extras?.getSerializable("task") as? Task
            when {
                // This case is checked first so a reset task gets through even while stopped; the
                // reset task itself never reaches the executor. An unknown taskType name makes
                // valueOf throw, which the catch below logs.
                task?.let { TaskType.valueOf(it.taskType) } == TaskType.RESET_EMERGENCY_STOP_STATUS -> {
                    serviceStopped = false
                }
                // A null task maps to null, which is not in the set, so while stopped it logs as a
                // stopped service rather than a null task.
                serviceStopped && !stopAllowedTasks.contains(task?.let { TaskType.valueOf(it.taskType) }) -> {
                    DTLogger.logWarning("Service was previously stopped")
                }
                task == null -> {
                    DTLogger.logWarning("Task is null.")
                }
                else -> {
                    taskExecutor.execute(task)
                }
            }
        } catch (e: Exception) {
            DTLogger.logError("Task intent processing failed with error: $e, ignoring task")
        }
    }

    override fun onCreate() {
        AgentInjection.initialize(applicationContext)
        ConfigurationController(this)
        taskExecutor = AgentInjection.getInstance().taskExecutor
        sessionStopHandler = AgentInjection.getInstance().sessionStopHandler
        super.onCreate()
        val context = applicationContext
        // Registering this instance lets the stop handler call stop() on it.
        sessionStopHandler.stoppableTask = this
        val messengerClient = MessengerClient()
        if (!messengerClient.connected) {
            context.bindService(
                Intent(context, MessengerService::class.java),
                messengerClient.connection,
                Context.BIND_AUTO_CREATE
            )
        }
        sessionStopHandler.messengerClient = messengerClient
    }

    override fun onDestroy() {
        val context = applicationContext
        sessionStopHandler.stoppableTask = null
        val messengerClient = sessionStopHandler.messengerClient
        if (messengerClient != null) {
            context.unbindService(messengerClient.connection)
            // Unbinding does not trigger onServiceDisconnected, so the flag is cleared by hand.
            messengerClient.connected = false
        }
        sessionStopHandler.messengerClient = null
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    // Task types that are still processed after an emergency stop
    private val stopAllowedTasks = hashSetOf(TaskType.SAVE_SERVER_CONFIG,
        TaskType.SAVE_AGENT_CONFIG, TaskType.SAVE_TRANSMISSION_MODE)

    private companion object {
        // The flag lives in the companion, so it outlives any single service instance within the
        // process.
        private var serviceStopped = false
    }

    override fun stop() {
        serviceStopped = true
    }
}
