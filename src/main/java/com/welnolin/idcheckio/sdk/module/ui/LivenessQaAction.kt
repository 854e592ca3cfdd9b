/*
 * Wraps EventLogService.livenessQa as an internal suspending extension, passing the message view
 * straight through.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.service.event.EventLogService
import com.welnolin.idcheckio.sdk.service.view.EnumMessageView

internal suspend fun EventLogService.livenessQaAction(view: EnumMessageView) = livenessQa(view)
