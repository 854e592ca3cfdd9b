/*
 * Contract for strategies that receive the user passed to identifyUser.
 */
package com.webank.analytics.tracker

import com.webank.analytics.core.model.User

internal interface AnalyticsUserStrategy: AnalyticsStrategies {
    fun onUser(user: User)
}
