/*
 * Checks that a feature flag read through GetFeatureFlagUseCase takes its value from the
 * remote-config template fetched from a local HTTP server. The server answers every request under
 * the remote-config path with the current value of the mutable template. The test points the
 * config client at this server through a system property and builds a new use case, repository and
 * service for each read. The first read gets the default, and after the template changes the next
 * read gets the new value.
 */
package com.webank.remoteconfig

import com.sun.net.httpserver.HttpServer
import com.webank.androidapp.utils.log.AppLog
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.remoteconfig.featureflags.FirebaseFeatureFlagsRepository
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A flag read through the use case is the default until the remote-config server's template sets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagTest {
    /**
     * The handler reads this on every request, so reassigning it changes what the next fetch
     * receives; "{}" sets no keys, which leaves the defaults in place.
     */
    private var template = "{}"
    /**
     * Port 0 lets the system pick a free port, and the test reads it back from server.address.port
     * when it builds the URL.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/firebaseremoteconfig.googleapis.com/") { exchange ->
            val body = template.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * first() takes only the flow's first emitted value, and runBlocking waits for it, so the read
     * returns a plain Boolean.
     */
    private fun liveChatFlag() = runBlocking {
        val logger = AppLog()
        // Each service start fetches and activates the server's template, as the app does at launch.
        GetFeatureFlagUseCase(FirebaseFeatureFlagsRepository(FirebaseRemoteConfigService(logger), logger))
            .getFeatureFlag("IS_LIVE_CHAT_ACTIVE").first()
    }

    @After
    fun stop() {
        // The property is cleared before the server stops, so a later test in the same JVM does
        // not send requests to a closed port.
        System.clearProperty("webank.server")
        server.stop(0)
    }

    @Test
    fun flagComesFromDefaultsThenFromTheFetchedTemplate() {
        // The property is set before the first read, so that read's fetch reaches this server.
        System.setProperty("webank.server", "http://127.0.0.1:${server.address.port}")
        assertEquals(false, liveChatFlag())

        template = """{"IS_LIVE_CHAT_ACTIVE": "true"}"""
        assertEquals(true, liveChatFlag())
    }
}
