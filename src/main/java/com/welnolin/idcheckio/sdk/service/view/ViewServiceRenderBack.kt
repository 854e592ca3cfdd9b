/*
 * Gives EventLogService a suspending renderBack that does nothing but call back.
 */
package com.welnolin.idcheckio.sdk.service.view

import com.welnolin.idcheckio.sdk.service.event.EventLogService

internal suspend fun EventLogService.renderBack() = back()
