package com.dynatrace.android.sessionreplay.core.usecases.session

import com.dynatrace.android.sessionreplay.core.configuration.AppConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.usecases.UseCase
import com.dynatrace.android.sessionreplay.core.utils.TimeHelper
import com.dynatrace.android.sessionreplay.model.Session

/**
 * 10 × 60 × 1000 = 600000 ms.
 */
const val SHORT_RETENTION_TIME_MS: Long = 600000 // 10 minutes

/**
 * Check if a session has expired:
 *  - For unsent sessions == a session with the lastEventTimestamp > 10 minutes, since the last received event
 *  - For partially sent sessions == a session for which the configured retention time is exceeded
 */
class CheckSessionExpiredUseCase(
    val timeHelper: TimeHelper,
    appConfig: ConfigurationController
): UseCase<Session, Boolean> {
    private val appConfiguration: AppConfiguration = appConfig

    fun execute(params: Session): Boolean? {
        return this.isExpired(params)
    }

    /**
     * A null return means the verification was not possible
     */
    private fun isExpired(session: Session): Boolean? {
        // Without a last event time expiry can't be judged, so callers get null rather than false.
        val timestamp = session.lastEventTimestamp?.toLong() ?: return null

        // The comparison is strict. Example: a last event at 1,000,000 ms is expired only once now
        // exceeds 1,600,000; exactly 1,600,000 is not expired.
        return if (!session.isPartiallySent) {
            appConfiguration.refresh()
            timeHelper.timeProvider.currentTimeMillis() > timestamp + SHORT_RETENTION_TIME_MS
        } else {
            appConfiguration.refresh()
            timeHelper.timeProvider.currentTimeMillis() > timestamp + appConfiguration.getLongRetentionTime()
        }
    }
}
