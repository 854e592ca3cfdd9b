/*
 * Manages one WebSocket connection for the SDK and turns its traffic into protobuf objects for an
 * INetworkCallback. connect builds the client through init only when none is held, adding the
 * token as a query parameter, then opens it. The library then calls back into the object: binary
 * frames become NetworkMessage objects passed to onServerMessage, and open, close and error become
 * NetworkEvent values (CONNECTED, DISCONNECTED or ABORTED). All methods share the single nullable
 * mWebSocketClient; disconnect clears it, so the next connect call builds a new client instead of
 * reusing a finished one.
 */
package com.welnolin.idcheckio.sdk.service.network

import android.annotation.SuppressLint
import android.net.Uri
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.module.network.INetworkCallback
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.google.protobuf.ByteString
import java.net.URI
import java.net.URISyntaxException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLParameters
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import org.java_websocket.client.WebSocketClient
import org.java_websocket.exceptions.WebsocketNotConnectedException
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ServerHandshake

/**
 * Every lifecycle event and every received binary frame goes to this one callback, which the
 * service keeps for its whole life.
 */
class NetworkService(private val iNetworkCallback: INetworkCallback) {

    companion object {
        private const val TAG = "NetworkService"
    }

    /** The WebSocket client that will use the connection */
    private var mWebSocketClient: WebSocketClient? = null

    /**
     * Build the client endpoint.
     *
     * @param url the url to connect to
     * @param token the token set to the default URI parameters
     */
    private fun init(url: String, token: String) {

        /** Server URI */
        val uri: URI
        try {
            val builder = Uri.parse(url).buildUpon()
                .appendQueryParameter("token", token)
            uri = URI(builder.build().toString())
        } catch (e: URISyntaxException) {
            LoggingService.writeLog(TAG, "Failed to create URI for falcon.", EnumLogLevel.ERROR, e)
            // Returning here leaves mWebSocketClient null, so the calls in connect that follow do
            // nothing and no event is sent.
            return
        }

        LoggingService.writeLog(TAG, "Opening connection for LIVENESS to uri : '$uri'", EnumLogLevel.DEBUG)

        mWebSocketClient = object : WebSocketClient(uri) {
            override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                super.onSetSSLParameters(sslParameters)
            }

            // Fires once the handshake succeeds, after connect has returned, so CONNECTED reaches
            // the callback asynchronously.
            override fun onOpen(handshakedata: ServerHandshake?) {
                LoggingService.writeLog(TAG, "The connection has been opened successfully with $uri", EnumLogLevel.DEBUG)
                iNetworkCallback.onNetworkEvent(
                    ZmqProtobuf.NetworkEvent.newBuilder()
                        .setKind(ZmqProtobuf.NetworkEvent.Kind.CONNECTED)
                        .setMessage("Success")
                        .build()
                )
            }

            // Text frames are only logged and never forwarded; only binary frames reach the
            // callback.
            override fun onMessage(message: String?) {
                LoggingService.writeLog(TAG, "A message has been received from server : $message", EnumLogLevel.DEBUG)
            }

            // ByteString.copyFrom takes the bytes remaining in the buffer, so the message keeps
            // its own copy after the library reuses the buffer.
            override fun onMessage(buffer: ByteBuffer?) {
                LoggingService.writeLog(TAG, "A message has been received from server", EnumLogLevel.DEBUG)
                // forward it to the network callback
                iNetworkCallback.onServerMessage(ZmqProtobuf.NetworkMessage.newBuilder().setData(ByteString.copyFrom(buffer)).build())
            }

            override fun onClose(code: Int, reason: String?, remote: Boolean) {
                LoggingService.writeLog(TAG, "onClose(mWebSocketClient == null? ${mWebSocketClient == null}) -> code=$code, reason=$reason, remote=$remote", EnumLogLevel.DEBUG)

                // Code 1000 (CloseFrame.NORMAL) is the clean close that disconnect and close
                // cause, so it is only logged.
                if (code == CloseFrame.NORMAL) {
                    LoggingService.writeLog(TAG, "The connection has been closed successfully.", EnumLogLevel.DEBUG)
                } else {
                    LoggingService.writeLog(TAG, "Something happened and the connection has been closed : code : $code, reason : $reason, remote : $remote.", EnumLogLevel.ERROR, Exception(reason))
                    // Only an abnormal close started by the server drops the client reference
                    // here, which lets the next connect call build a new one.
                    if (remote) {
                        disconnect()
                    }
                }
                // DISCONNECTED is sent for every close, normal or not, and carries the close code
                // and reason.
                iNetworkCallback.onNetworkEvent(
                    ZmqProtobuf.NetworkEvent.newBuilder()
                        .setKind(ZmqProtobuf.NetworkEvent.Kind.DISCONNECTED)
                        .setCode(code)
                        .setMessage(reason)
                        .build()
                )
            }

            override fun onError(ex: Exception?) {
                LoggingService.writeLog(TAG, "An error happened with the websocket", EnumLogLevel.ERROR, ex)
                // Errors report code -1 so listeners can tell them apart from real WebSocket close
                // codes.
                iNetworkCallback.onNetworkEvent(
                    ZmqProtobuf.NetworkEvent.newBuilder()
                        .setCode(-1)
                        .setKind(ZmqProtobuf.NetworkEvent.Kind.DISCONNECTED)
                        .setMessage(ex?.message ?: "")
                        .build()
                )
                // Drops the client after an error so that a later connect starts from a new
                // instance.
                disconnect()
            }
        }

        // Build configuration check
        if ("dev" == "prod") {
            LoggingService.writeLog(TAG, "BuildConfig == DEBUG => ignore SSL errors", EnumLogLevel.DEBUG)
            // We accept any certificate (even self-signed) for the server
            val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
                @SuppressLint("TrustAllX509TrustManager")
                override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) { }

                @SuppressLint("TrustAllX509TrustManager")
                override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) { }

                override fun getAcceptedIssuers(): Array<X509Certificate> { return arrayOf() }
            })

            // In case of wss try not to validate certificate
            if (uri.scheme == "wss") {
                val sc = SSLContext.getInstance("TLS")
                sc.init(arrayOf<KeyManager>(), trustAllCerts, SecureRandom())
                mWebSocketClient?.setSocket(sc.socketFactory?.createSocket())
                // Create host name verifier
                val hostnameVerifier = HostnameVerifier { host, session -> true }
                try {
                    HttpsURLConnection.setDefaultSSLSocketFactory(sc.socketFactory)
                    HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)
                    SSLContext.setDefault(sc)
                } catch (e: Exception) {
                    LoggingService.writeLog(TAG, "Failed to trust all certs.", EnumLogLevel.INFO, e)
                }
            }
        }
    }

    /**
     * Called when the network service is aborted
     */
    fun close() {
        // Check that websocket is present and open
        if (mWebSocketClient != null && mWebSocketClient?.isOpen!!) {
            // notify the listener of the abort
            iNetworkCallback.onNetworkEvent(
                ZmqProtobuf.NetworkEvent.newBuilder()
                    .setKind(ZmqProtobuf.NetworkEvent.Kind.ABORTED)
                    .build()
            )
            // ABORTED is sent before the close starts; the asynchronous onClose that follows still
            // sends its own DISCONNECTED with code 1000.
            disconnect()
        }
    }

    /**
     * Start a WebSocket connection
     *
     * @param url
     * the url to connect to
     * @param token
     * the token we need to send for authentication
     */
    fun connect(url: String, token: String?) {
        LoggingService.writeLog(TAG, "connect(url=$url)", EnumLogLevel.DEBUG)

        // A null token only writes a log entry and sends no event, so the listener hears nothing
        // about the failed start.
        try {
            token?.let {
                // An existing client is reused, so the URL and token passed on later calls are
                // ignored until disconnect clears the field.
                if (mWebSocketClient == null) {
                    init(url, it)
                }
                // Also true when init failed and the field is still null; the safe call below then
                // skips the connect.
                if (mWebSocketClient?.isOpen != true) {
                    // WebSocketClient instances cannot be connected twice, and a second connect on
                    // a used one throws IllegalStateException, which is caught below.
                    mWebSocketClient?.connect()
                } else {
                    LoggingService.writeLog(TAG, "connect() called when WebSocket client already connected", EnumLogLevel.WARN)
                }
            } ?: run {
                // The client is not started and we can't start it ...
                LoggingService.writeLog(TAG, "Failed to create URI for falcon : no token provided", EnumLogLevel.ERROR)
            }
        } catch (e: IllegalStateException) {
            // Maybe we got disconnected and are trying to reuse the webSocket => we must stop and recreate it
            LoggingService.writeLog(TAG, "Trying to reuse the webSocket ! It must be recreated", EnumLogLevel.INFO, e)
            // Clearing the field makes the next connect call run init again; the caller must
            // retry, because this call sends only a DISCONNECTED event with code -1.
            mWebSocketClient = null
            iNetworkCallback.onNetworkEvent(
                ZmqProtobuf.NetworkEvent.newBuilder()
                    .setKind(ZmqProtobuf.NetworkEvent.Kind.DISCONNECTED)
                    .setCode(-1)
                    .setMessage(e.message ?: "")
                    .build()
            )
        }
    }

    /**
     * Ask to close the WebSocket connection
     */
    fun disconnect() {
        // close() returns before the closing handshake ends, so onClose later sees the field
        // already null.
        mWebSocketClient?.close()
        mWebSocketClient = null
    }

    /**
     * Send a message to the server
     *
     * @param byteArray
     * the byte array to send
     */
    fun sendMessage(byteArray: ByteArray) {
        try {
            // With no client the safe call skips the send without raising an event. A client that
            // is not open throws WebsocketNotConnectedException, which is reported as a
            // DISCONNECTED event without a code or message.
            mWebSocketClient?.send(byteArray)
            LoggingService.writeLog(TAG, "Network message send", EnumLogLevel.DEBUG)
        } catch (e: WebsocketNotConnectedException) {
            LoggingService.writeLog(TAG, "Network message not send", EnumLogLevel.INFO, e)
            iNetworkCallback.onNetworkEvent(
                ZmqProtobuf.NetworkEvent.newBuilder()
                    .setKind(ZmqProtobuf.NetworkEvent.Kind.DISCONNECTED)
                    .build()
            )
        }
    }

}
