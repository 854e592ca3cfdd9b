/*
 * Common base of all strategies, holding the mutable on/off flag that is checked before dispatch.
 */
package com.webank.analytics.tracker

interface AnalyticsStrategies {
    var isEnabled: Boolean
}
