/*
 * Builds and sends one upload request. It reads app id, server URL and server id from the
 * configuration. If app id or URL is null or empty, it returns InvalidParameter before any network
 * call. Otherwise it passes URL, payload, query parameters and headers to the rest client and
 * returns that Response unchanged.
 */
package com.dynatrace.android.sessionreplay.core.connection

import com.dynatrace.android.sessionreplay.core.configuration.AgentConfiguration
import com.dynatrace.android.sessionreplay.core.configuration.ConfigurationController
import com.dynatrace.android.sessionreplay.core.connection.restclient.Response
import com.dynatrace.android.sessionreplay.core.connection.restclient.RestClient
import com.dynatrace.android.sessionreplay.core.connection.restclient.SyncRestClient
import java.util.Date

class SyncDynatraceAPIService(
    restClient: SyncRestClient,
    agentConfiguration: ConfigurationController
) : DynatraceAPIService {

    /**
     * The dependencies are stored through their interfaces, so send uses only RestClient and
     * AgentConfiguration methods.
     */
    private val restClient: RestClient = restClient
    private val agentConfiguration: AgentConfiguration = agentConfiguration

    override fun send(params: DynatraceAPIParams): Response {
        val appId = agentConfiguration.getAppId()
        // Both checks run before anything is built, so a missing value never reaches the rest
        // client.
        if (appId.isNullOrEmpty()) return Response.Error.InvalidParameter("appId is null or empty")
        val serverUrl = agentConfiguration.getServerUrl()
        if (serverUrl.isNullOrEmpty()) return Response.Error.InvalidParameter("serverUrl is null or empty")
        // All values are strings. tx is the current time in milliseconds since the epoch, so each
        // call sends a new value. srvid falls back to 1 when no server id is stored.
        val queryParams = mapOf(
            "type" to "m",
            "pt" to "2",
            "cts" to "0",
            "resp" to "json",
            "tt" to "mraandroid",
            "srvid" to agentConfiguration.getServerId().toString(),
            "app" to appId,
            "va" to "8.279.1.1002",
            "tx" to Date().time.toString(),
            "si" to params.visitId
        )

        // keepAlive true sends "Connection: keep-alive" and false sends "close", so the caller
        // decides whether the connection stays open.
        val headers = mapOf(
            "Content-Type" to "application/octet-stream",
            "Connection" to if (params.keepAlive) "keep-alive" else "close"
        )

        agentConfiguration.isCertificateValidation()
        return restClient.send(
            serverUrl,
            params.data,
            queryParams,
            headers
        )
    }
}
