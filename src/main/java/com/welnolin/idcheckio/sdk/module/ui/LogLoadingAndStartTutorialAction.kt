/*
 * Wraps logLoadingAndStartTutorial as an internal suspending EventLogService extension.
 */
package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.idcheckio.sdk.service.event.EventLogService

internal suspend fun EventLogService.logLoadingAndStartTutorialAction() =
    logLoadingAndStartTutorial()
