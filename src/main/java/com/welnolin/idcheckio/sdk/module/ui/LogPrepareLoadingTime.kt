/*
 * Adds a suspend extension that delegates to the service's prepareLoadingTime.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.service.event.EventLogService

internal suspend fun EventLogService.logPrepareLoadingTime() = prepareLoadingTime()
