/*
 * Provides process-wide publish/subscribe. send emits any object into one shared flow, and on or
 * subscribe collect the events of a given type. Each on call starts a collector in the bus scope
 * and files its Job under the receiver's class name, and cancelJobs later cancels and drops those
 * Jobs.
 */
package com.quavitro.conversation.sdk.utility

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal object EventBus {
  /**
   * SupervisorJob keeps one failing collector from cancelling the others; such failures are only
   * logged.
   */
  val scope = CloseableCoroutineScope(SupervisorJob()
    + Dispatchers.IO
    + CoroutineExceptionHandler { _, exception ->
      logForObject(Logger.Level.ERROR, "Error in event bus coroutine scope", exception)
    }
  )

  /**
   * With no replay and no buffer, a collector never sees an event sent before it started, and emit
   * waits until the current collectors take the event.
   */
  val events = MutableSharedFlow<Any>()
  val sharedEvents: SharedFlow<Any> = events

  val jobs: MutableMap<String, MutableList<Job>> = mutableMapOf()

  suspend fun <T : Any> subscribe(type: Class<T>, handler: suspend (T) -> Unit) {
    sharedEvents.filterIsInstance(type.kotlin).collect { handler(it) }
  }
}

internal inline fun <reified T> Any.on(noinline handler: (T) -> Unit) {
  val job = EventBus.scope.launch {
    EventBus.sharedEvents
      .filterIsInstance<T>()
      .collect { value ->
        handler(value)
      }
  }
  // jobs are kept per receiver class so that cancelJobs can stop them
  EventBus.jobs.getOrPut(this::class.java.name) { mutableListOf() }.add(job)
}

/**
 * Jobs are keyed by class name, so this stops the handlers of every instance of the receiver's
 * class.
 */
fun Any.cancelJobs() {
  val callerName = this::class.java.name
  EventBus.jobs[callerName]?.forEach {
    it.cancel()
  }
  EventBus.jobs[callerName]?.clear()
  EventBus.jobs.remove(callerName)
}

fun Any.send(event: Any) {
  val senderName = this::class.java.simpleName
  logForObject(Logger.Level.VERBOSE, "Sending event $event from $senderName", null)
  QuaviTroSDK.eventBusScope {
    EventBus.events.emit(event)
  }
}
