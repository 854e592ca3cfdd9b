/*
 * Holds four agent settings in an immutable data class, so equality, hashCode and copy come from
 * these fields. The secondary constructor copies the values from an agent Configuration.
 */
package com.dynatrace.android.sessionreplay.core.configuration

import com.dynatrace.android.agent.conf.Configuration

data class ConfigurationWrapper(
    val appId: String,
    val beaconUrl: String,
    val loggingEnabled: Boolean,
    val certificateValidation: Boolean
) {
    constructor(configuration: Configuration) : this(
        appId = configuration.appIdEncoded,
        beaconUrl = configuration.beaconUrl,
        loggingEnabled = configuration.debugLogging,
        certificateValidation = configuration.certificateValidation,
    )
}
