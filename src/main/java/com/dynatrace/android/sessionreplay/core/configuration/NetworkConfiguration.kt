/*
 * Exposes a single getter for the current TransmissionMode setting.
 */
package com.dynatrace.android.sessionreplay.core.configuration

interface NetworkConfiguration {
    fun getTransmissionMode(): TransmissionMode
}
