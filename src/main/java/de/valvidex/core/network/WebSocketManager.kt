/*
 * Owns one OkHttp WebSocket to the server, packs requests with MessagePack and sends them only
 * while the socket is marked connected. connect opens the socket through a SocketListener that is
 * handed this manager, and disconnect closes it. sendRequest guards every outgoing message with an
 * abort latch and a cap on the outgoing queue. The last ordinary request and its session state are
 * kept in lastRequest and lastState, while a RECONNECT request instead arms timeoutTask on the
 * Handler. When that task fires it resends the start request if the socket came up, and otherwise
 * cancels the socket.
 */
package de.valvidex.core.network

import android.nfc.NfcAdapter
import android.os.Handler
import android.os.Looper
import de.valvidex.ai.websocket.DeviceFeature
import de.valvidex.ai.websocket.Platform
import de.valvidex.ai.websocket.RequestFactory
import de.valvidex.ai.websocket.SessionState
import de.valvidex.ai.websocket.StartRequest
import de.valvidex.ai.websocket.core.Command
import de.valvidex.ai.websocket.core.WebSocketRequest
import de.valvidex.ai.websocket.messagepack.MessagePackHelper
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.dto.SessionData
import de.valvidex.core.util.AppConfig
import de.valvidex.core.util.EidaToolkitManager
import de.valvidex.core.util.IDnowCommonUtils
import de.valvidex.core.util.ValueUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

/**
 * The constructor token goes straight to initialize, which also resets every flag, so calling
 * initialize later readies the same instance for a new session.
 */
class WebSocketManager(sessionToken: String) : NetworkClient {
    lateinit var httpClient: OkHttpClient
    @JvmField
    var webSocket: WebSocket? = null
    lateinit var listener: SocketListener
    lateinit var sessionToken: String
    @JvmField
    var lastRequest: WebSocketRequest<*>? = null
    @JvmField
    var lastState: SessionState? = null
    lateinit var pendingMessages: ArrayList<ResponseHandler>
    @JvmField
    var connected = false
    @JvmField
    var connecting = false
    @JvmField
    var fallbackCallback: Runnable? = null
    @JvmField
    var manualDisconnect = false
    /**
     * The instance must be built on a thread that has a Looper, because the !! throws when
     * Looper.myLooper() returns null.
     */
    @JvmField
    val handler = Handler(Looper.myLooper()!!)
    /**
     * Only sendRequest posts this, for a RECONNECT command, so connected at that moment decides
     * between retrying the handshake and giving up on the socket.
     */
    @JvmField
    val timeoutTask = Runnable {
        if (connected) {
            sendStartRequest()
        } else {
            webSocket?.cancel()
        }
    }
    /**
     * Latched true once an ABORT is sent, and sendRequest then drops every later request until
     * connect clears it when it opens a new socket.
     */
    @JvmField
    val aborted = AtomicBoolean(false)

    interface ResponseHandler {
        fun onData(data: ByteArray?)

        fun onFinished()
    }

    companion object {
        /**
         * Shared by all instances and advanced only through nextId, so ids keep rising across
         * sessions, and the first id handed out is 1.
         */
        @JvmField
        var idCounter = 0
        @JvmField
        var instance: WebSocketManager? = null

        // Method to generate unique request IDs
        @JvmStatic
        @get:JvmName("nextId")
        val nextId: Int
            get() = synchronized(WebSocketManager::class.java) { // Ensure thread-safe ID incrementation
                ++idCounter
            }
    }

    init {
        initialize(sessionToken)
    }

    // Initialize WebSocketManager with session token
    fun initialize(token: String) {
        // Build HttpClient
        httpClient = OkHttpClient.Builder()
            .pingInterval(5, TimeUnit.SECONDS)
            .build()
        // Create SocketListener
        listener = SocketListener(this)
        // Initialize pendingMessages
        pendingMessages = arrayListOf()
        // Set session token
        sessionToken = token
        // Reset lastRequest and lastState
        lastRequest = null
        lastState = null
        // Reset fallbackCallback and manualDisconnect
        fallbackCallback = null
        manualDisconnect = false
        // Reset connected and connecting flags
        connected = false
        connecting = false
    }

    // Connect to WebSocket server
    fun connect() {
        // Remove any pending timeout callbacks
        handler.removeCallbacks(timeoutTask)
        // Reset Manual Disconnect
        manualDisconnect = false
        // Check if network is available
        if (IDnowCommonUtils.isNetworkAvailable(IDnowOrchestrator.getAppContext())) {
            // Build WebSocket request
            val request: Request = Request.Builder()
                .url(NetworkConfig.getBaseUrl(IDnowOrchestrator.config.transactionNumber, NetworkConfig.Endpoint.WEBSOCKET))
                .build()
            // Check if already connecting
            if (connecting)
                // A connect call while a socket is still opening returns here, after the timeout
                // has already been removed and manualDisconnect cleared.
                return
            // Open WebSocket connection
            webSocket = httpClient.newWebSocket(request, listener)
            connecting = true

            aborted.set(false)
        } else {
            // Invoke fallback callback if no network available
            fallbackCallback?.run()
        }
    }

    // Disconnect from WebSocket server
    fun disconnect() {
        // Set manual disconnect flag
        manualDisconnect = true;
        // Reset connected and connecting flags
        connected = false
        connecting = false
        // Nothing more to do if no connection is open
        if (webSocket == null) {
            // The early return leaves fallbackCallback and any posted timeoutTask in place,
            // because only the path with an open socket clears them.
            return
        }
        // Close WebSocket connection
        webSocket!!.close(1001, "Manual disconnect")
        webSocket = null
        // Reset fallbackCallback
        fallbackCallback = null
        // Remove any pending timeout callbacks
        handler.removeCallbacks(timeoutTask)
    }

    // Send request and remember session state
    override fun sendRequest(request: WebSocketRequest<*>?, state: SessionState?) {// Implement NetworkClient method
        // Check if request is aborted
        if (aborted.get()) {
            return
        }
        // Set aborted flag if request is abort
        if (request!!.command != null) {
            // The latch was checked above, so this ABORT itself still goes out, but nothing after
            // it does.
            if (request.command == Command.ABORT) {
                aborted.set(true)
            }
        }
        try {
            // Pack request into byte array
            val data = MessagePackHelper.packRequest(request)
            // Check if queue size exceeds limit
            if ((webSocket?.queueSize() ?: 0L) + data.size >= 0x1300000L) {
                if (state != null) {
                    // A FRONT_SECURITY_FEATURE message over the limit is only dropped, and the
                    // socket and flags stay as they are.
                    if (state == SessionState.FRONT_SECURITY_FEATURE) {
                        return
                    }
                }
                webSocket!!.cancel()
                connected = false
                connecting = false
                return
            }

            // RECONNECT is kept out of lastRequest so the remembered request stays the last real
            // one, and it restarts the reconnect timer with reconnectTimeout milliseconds, or
            // 30000 when that is unset.
            if (Command.RECONNECT != request.command) { //never overwrite this message
                lastRequest = request
                lastState = state
            } else {
                handler.removeCallbacks(timeoutTask)
                handler.postDelayed(timeoutTask, (AppConfig.getInstance().reconnectTimeout ?: 30000).toLong())
            }
            // Send data if connected
            if (connected) {
                webSocket!!.send(ByteString.of(*data))
            }
        } catch (e: Exception) {
            // Print error message if exception occurs
            println(e.message)
        }
    }

    // Send start request to server
    fun sendStartRequest() {
        val devAuthVersion = SessionData.getInstance().errorMessage
        val isVersionOk = if (ValueUtils.isEmptyString(devAuthVersion)) {
            false
        } else try {
            val versions = devAuthVersion.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (versions.size != 3) {
                false
            } else {
                val requiredVersion = intArrayOf(2, 12, 0)
                var i = 0
                var result = true
                // Compares part by part: a larger part ends the loop as passing, an equal part
                // moves on, and a smaller part fails. For 2.13.1, 2 equals 2 and 13 beats 12, so
                // the result is true. For 2.11.9, 11 is below 12, so the result is false. 2.12.0
                // passes after three equal parts.
                while (i < 3) {
                    val version = versions[i].toInt()
                    if (version > requiredVersion[i]) {
                        break
                    } else if (version == requiredVersion[i]) {
                        i++
                    } else {
                        result = false
                        break
                    }
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        var startRequest: StartRequest
        if (isVersionOk) {
            // Security feature and liveness recording are always offered. OTP is added only when
            // the configured list names it, NFC only when the device has an adapter, and
            // EMIRATES_NFC only on top of NFC when the toolkit is available.
            val features: MutableList<DeviceFeature> = ArrayList()
            features.add(DeviceFeature.SECURITY_FEATURE_RECORDING)
            features.add(DeviceFeature.LIVENESS_RECORDING)
            val prodIds = AppConfig.getInstance().deviceFeatures
            if (prodIds != null && prodIds.contains(DeviceFeature.OTP_AUTH.name)) {
                features.add(DeviceFeature.OTP_AUTH)
            }
            if (NfcAdapter.getDefaultAdapter(IDnowOrchestrator.getAppContext()) != null) {
                features.add(DeviceFeature.NFC)

                if (EidaToolkitManager.getInstance().isToolkitAvailable) {
                    features.add(DeviceFeature.EMIRATES_NFC)
                }
            }
            val platform: Platform
            val packageName = IDnowOrchestrator.getAppContext()?.packageName
            // A null package name or either listed package selects ANDROID_IDNOW, and every other
            // host app reports ANDROID_SDK.
            if (packageName == null || packageName == "io.idnow.autoident" || packageName == "de.valvidex.androidaidemo") {
                platform = Platform.ANDROID_IDNOW
            } else {
                platform = Platform.ANDROID_SDK
            }
            startRequest =
                RequestFactory.createStartRequest(nextId, this.sessionToken, platform, features)
        } else {
            // Missing, malformed or lower versions get a start request with neither platform nor
            // features.
            startRequest = RequestFactory.createStartRequest(nextId, this.sessionToken, null, null)
        }
        // Going through sendRequest means the start request obeys the abort latch and queue cap
        // and is only transmitted while connected.
        sendRequest(startRequest, SessionState.START)
    }
}
