/*
 * Marker interface with no members, implemented by the coroutine-based sync scheduler.
 */
package com.dynatrace.android.sessionreplay.core.scheduler

internal interface SyncScheduler
