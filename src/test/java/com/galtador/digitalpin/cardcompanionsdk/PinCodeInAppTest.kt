/*
 * Drives PinCodeInAppProvider against an in-process HTTP server on a loopback port, standing in
 * for the PIN host. The server handles paths under /pin. For paths ending in /delivery, it records
 * the session id and answers with deliveryCode as errorCode. For other paths, it returns a session
 * id derived from the token ("s-t1" for token t1) and pin "4321". The tests expect a decodable
 * Base64 image when delivery answers "0", and null when delivery answers another code or the path
 * is unknown.
 */
package com.galtador.digitalpin.cardcompanionsdk

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.webank.androidapp.utils.log.AppLog
import com.webank.repo.card.model.PinCodeInApp
import com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card PIN is shown in the app as an image fetched through the PIN SDK. */
@RunWith(RobolectricTestRunner::class)
class PinCodeInAppTest {
    private val delivered = mutableListOf<String>()
    private var deliveryCode = "0"
    /**
     * Port 0 lets the OS pick a free port, which hostUrl reads back from the bound address.
     */
    private val host = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // Contexts match by path prefix, so "/pin/delivery" is served here, while "/other" matches
        // no context and gets the server's 404.
        createContext("/pin") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            val answer = if (exchange.requestURI.path.endsWith("/delivery")) {
                delivered += body.getString("sessionId")
                JSONObject().put("errorCode", deliveryCode)
            } else {
                JSONObject().put("sessionId", "s-" + body.getString("token")).put("pin", "4321")
            }
            val bytes = answer.toString().toByteArray()
            // The declared length must equal the bytes written for the exchange to complete.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val hostUrl = "http://127.0.0.1:${host.address.port}/pin"
    private val provider = PinCodeInAppProvider(ApplicationProvider.getApplicationContext(), AppLog())

    /**
     * stop(0) closes at once, so each test's server releases its port.
     */
    @After
    fun stop() = host.stop(0)

    @Test
    fun pinImageIsReturnedOnceDeliveryIsConfirmed() = runBlocking {
        val png = provider.retrievePINCodeBitmapIntoString(PinCodeInApp(hostUrl, "t1", "sig"))

        assertNotNull(png)
        val bytes = Base64.decode(png, Base64.DEFAULT)
        assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        // Delivery was confirmed exactly once, with the session id from the first answer.
        assertEquals(listOf("s-t1"), delivered)
    }

    @Test
    fun refusedDeliveryOrFailingHostGivesNoImage() = runBlocking {
        // A delivery answer of "7" instead of "0" must make the provider return null.
        deliveryCode = "7"
        assertNull(provider.retrievePINCodeBitmapIntoString(PinCodeInApp(hostUrl, "t2", "sig")))
        assertNull(provider.retrievePINCodeBitmapIntoString(PinCodeInApp(hostUrl.replace("/pin", "/other"), "t3", "sig")))
    }
}
