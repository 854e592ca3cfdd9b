/*
 * Manages one Smack XMPP TCP connection and forwards its lifecycle to a Listener. connect builds a
 * TLS 1.2 connection in a background block, logs in, and then turns on Smack's automatic
 * reconnection with this controller as both connection and reconnection listener. The reconnecting
 * flag is set by reconnectingIn and cleared by the next authenticated, which reports the held
 * connection as stale before reporting authentication. disconnect cancels a pending connect, tears
 * the captured connection down in a background block, and clears the field only if no newer
 * connection replaced it.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

import com.quavitro.conversation.sdk.Environment
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger.Level
import com.quavitro.conversation.sdk.feature.logger.logForObject
import java.net.InetAddress
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import kotlinx.coroutines.Job
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier
import org.jivesoftware.smack.ConnectionListener
import org.jivesoftware.smack.ReconnectionListener
import org.jivesoftware.smack.ReconnectionManager
import org.jivesoftware.smack.SmackException
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.roster.Roster
import org.jivesoftware.smack.tcp.XMPPTCPConnection
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration
import org.jivesoftware.smack.xml.SmackXmlParser
import org.jivesoftware.smack.xml.xpp3.Xpp3XmlPullParserFactory
import org.jivesoftware.smackx.ping.PingManager
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager
import org.jxmpp.jid.Jid
import org.jxmpp.stringprep.XmppStringprepException

internal class XmppConnectionController(
    private val listener: Listener,
    private val environment: Environment,
) :
    ConnectionListener, ReconnectionListener {
    /**
     * Set inside the connect block before connect() so that disconnect can reach a connection that
     * is still logging in.
     */
    var connection: XMPPTCPConnection? = null
        private set

    /**
     * Job returned by ioSdkScope for the pending connect block; disconnect cancels it.
     */
    var connectJob: Job? = null
    /**
     * True from the first reconnectingIn until the next authenticated, so onReconnecting fires
     * once per reconnection run.
     */
    private var reconnecting = false

    override fun connected(conn: XMPPConnection) {
        logForObject(Level.VERBOSE, "connected")
        // The cast relies on this listener being added only in createConnection, which builds an
        // XMPPTCPConnection.
        listener.onConnected(conn as XMPPTCPConnection)
    }

    @Throws(
        InterruptedException::class,
        SmackException.NotConnectedException::class,
        XmppStringprepException::class,
    )
    override fun authenticated(conn: XMPPConnection, resumed: Boolean) {
        logForObject(Level.VERBOSE, "authenticated")
        // Example: reconnectingIn(5) then reconnectingIn(10) give one onReconnecting; the later
        // authenticated calls onStaleConnectionReplaced with the held connection and then
        // onAuthenticated.
        if (reconnecting) {
            reconnecting = false
            this.connection?.let(listener::onStaleConnectionReplaced)
        }
        listener.onAuthenticated(conn as XMPPTCPConnection)
    }

    override fun connectionClosed() {
        logForObject(Level.VERBOSE, "connectionClosed")
        // A clean close passes null and an error close passes the exception, so the listener tells
        // them apart by null.
        listener.onConnectionClosed(null)
    }

    override fun connectionClosedOnError(e: Exception) {
        logForObject(Level.VERBOSE, "connectionClosedOnError")
        listener.onConnectionClosed(e)
    }

    fun isAuthenticated(): Boolean {
        return connection?.isAuthenticated ?: false
    }

    override fun reconnectingIn(seconds: Int) {
        logForObject(Level.VERBOSE, "reconnectingIn $seconds")
        // Only the first countdown of a run notifies the listener.
        if (!reconnecting) {
            listener.onReconnecting()
        }
        reconnecting = true
    }

    override fun reconnectionFailed(e: Exception) {
        logForObject(Level.VERBOSE, "reconnectionFailed")
        listener.onReconnectionFailed(e)
    }

    fun connect(jid: Jid?, jwt: String) {
        logForObject(Level.VERBOSE, "connect $jid")

        // A connected instance makes connect a no-op even for another jid or jwt, while an
        // unconnected leftover is torn down first.
        if (connection != null) {
            if (connection?.isConnected == true) {
                logForObject(Level.VERBOSE, "Already connected to XMPP")
                return
            } else {
                disconnect(null)
            }
        }
        connectJob = QuaviTroSDK.ioSdkScope {
            try {
                val connection = createConnection(jid, jwt)
                this@XmppConnectionController.connection = connection
                connection.connect()
                connection.login()
                // Reconnection is set up only after login succeeds, so a failed first attempt goes
                // to onConnectionFailed and is not retried.
                val reconnectionManager = ReconnectionManager.getInstanceFor(connection)
                reconnectionManager.enableAutomaticReconnection()
                reconnectionManager.setReconnectionPolicy(ReconnectionManager.ReconnectionPolicy.RANDOM_INCREASING_DELAY)
                reconnectionManager.addReconnectionListener(this@XmppConnectionController)
            } catch (e: Exception) {
                // The failed instance stays in connection, and the next connect disconnects it
                // because it is not connected.
                QuaviTroSDK.uiSdkScope {
                    listener.onConnectionFailed(e)
                }
            }
        }
    }

    fun disconnect(callback: (() -> Unit)?) {
        logForObject(Level.VERBOSE, "disconnect")
        connectJob?.cancel()
        // Captured before the block runs, so teardown targets the instance current at call time
        // even if connect assigns a new one meanwhile.
        val connection = connection
        QuaviTroSDK.ioSdkScope {
            try {
                if (connection != null) {
                    val reconnectionManager = ReconnectionManager.getInstanceFor(connection)
                    reconnectionManager.disableAutomaticReconnection()
                    reconnectionManager.removeReconnectionListener(this@XmppConnectionController)
                    // The connection listener is removed only after disconnect, so the close can
                    // still reach this listener.
                    connection.disconnect()
                    connection.removeConnectionListener(this@XmppConnectionController)
                } else {
                    logForObject(Level.VERBOSE, "Already disconnected from XMPP")
                }
            } catch (e: Exception) {
                logForObject(Level.ERROR, "Error during XMPP disconnection", e)
            }
            // Identity check keeps a connection set by a later connect from being cleared.
            if (this@XmppConnectionController.connection === connection) {
                this@XmppConnectionController.connection = null
            }
            // Runs after teardown whether or not it threw.
            callback?.invoke()
        }
    }

    /**
     * connect passes its jwt as password; a null jid throws here and reaches onConnectionFailed
     * through connect's catch.
     */
    private fun createConnection(jid: Jid?, password: String): XMPPTCPConnection {
        logForObject(Level.VERBOSE, "openConnection")
        SmackXmlParser.setXmlPullParserFactory(Xpp3XmlPullParserFactory())
        // Null key and trust managers give the platform defaults; the factory returns this same
        // context every time.
        val tls12 = SSLContext.getInstance("TLSv1.2").apply { init(null, null, SecureRandom()) }
        val configuration = XMPPTCPConnectionConfiguration.builder()
            .setXmppDomain(jid!!.asDomainBareJid().toString())
            .setHostAddress(InetAddress.getByName(environment.xmppHost))
            .setUsernameAndPassword(jid.localpartOrNull, password)
            .setPort(environment.port)
            .setHostnameVerifier(BrowserCompatHostnameVerifier())
            .setSslContextFactory { tls12 }
            .setSendPresence(true)
            .build()

        return XMPPTCPConnection(configuration).apply {
            addConnectionListener(this@XmppConnectionController)
            // Pings every 60 seconds, receipts are sent automatically, and all subscription
            // requests are accepted.
            PingManager.getInstanceFor(this).pingInterval = 60
            DeliveryReceiptManager.getInstanceFor(this).autoReceiptMode =
                DeliveryReceiptManager.AutoReceiptMode.always
            Roster.getInstanceFor(this).subscriptionMode = Roster.SubscriptionMode.accept_all
        }
    }

    interface Listener {
        fun onReconnectionFailed(e: Throwable)
        fun onConnectionClosed(e: Throwable?)
        fun onReconnecting()
        fun onConnectionFailed(e: Throwable)
        fun onStaleConnectionReplaced(connection: XMPPTCPConnection)
        fun onConnected(connection: XMPPTCPConnection)

        @Throws(
            InterruptedException::class,
            SmackException.NotConnectedException::class,
            XmppStringprepException::class,
        )
        /**
         * Declares the same exceptions as authenticated, which calls it directly.
         */
        fun onAuthenticated(connection: XMPPTCPConnection)
    }
}
