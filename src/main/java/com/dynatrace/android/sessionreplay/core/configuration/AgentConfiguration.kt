/*
 * Exposes agent settings: server id, server URL, certificate validation flag and app id.
 */
package com.dynatrace.android.sessionreplay.core.configuration

interface AgentConfiguration {
    fun getServerId(): Int

    fun getServerUrl(): String?

    fun isCertificateValidation(): Boolean

    fun getAppId(): String?
}
