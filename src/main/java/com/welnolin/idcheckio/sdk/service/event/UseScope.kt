/*
 * Runs a suspending lambda with the given service as its receiver.
 */
package com.welnolin.idcheckio.sdk.service.event

internal suspend fun useScope(
    service: EventLogService,
    lambda: suspend EventLogService.() -> Unit
) {
    lambda.invoke(service)
}
