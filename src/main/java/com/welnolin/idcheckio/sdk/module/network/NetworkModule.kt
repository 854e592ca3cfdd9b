/*
 * Connects the SDK's internal message bus to a NetworkService socket connection. Once
 * connectInModule registers it for BROADCAST and NETWORK messages, onMsg (while started) opens or
 * closes the service on network requests and forwards outgoing NetworkMessage payloads as raw
 * bytes. It also turns FINALIZE and FINALIZE_FAILED into success or failure messages for liveness
 * or video ID scan captures. Going the other way, NetworkService reports through INetworkCallback,
 * and each server message or network event is wrapped in a ZmqProtobuf.Network envelope and sent
 * back onto the bus. The service is created on the first OPEN request and is closed and dropped in
 * destroyInModule.
 */
package com.welnolin.idcheckio.sdk.module.network

import com.welnolin.idcheckio.sdk.bean.DocumentStepType
import com.welnolin.idcheckio.sdk.bean.DocumentType
import com.welnolin.idcheckio.sdk.bean.EnumExtraParametersInternal
import com.welnolin.idcheckio.sdk.bean.EnumInternalError
import com.welnolin.idcheckio.sdk.bean.EnumLogLevel
import com.welnolin.idcheckio.sdk.bean.FalconEnvironmentInternal
import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.bean.message.MsgType
import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.idcheckio.sdk.handler.IAbstractMsgSender
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.interfaces.ErrorMsg
import com.welnolin.idcheckio.sdk.interfaces.IdcheckioError
import com.welnolin.idcheckio.sdk.interfaces.toErrorMsg
import com.welnolin.idcheckio.sdk.module.AbstractModule
import com.welnolin.idcheckio.sdk.module.EnumModule
import com.welnolin.idcheckio.sdk.service.log.LoggingService
import com.welnolin.idcheckio.sdk.service.network.NetworkService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class NetworkModule(msgHandler: IMsgHandler) : AbstractModule(msgHandler), INetworkCallback, IAbstractMsgSender {
    /**
     * Null until the first OPEN request. OPEN reuses an existing instance, and destroyInModule
     * resets this to null, so a later OPEN builds a new one.
     */
    private var networkService: NetworkService? = null

    override val currentModule: EnumModule
        get() = EnumModule.NETWORK

    override fun createInModule() {}

    override fun connectInModule() {
        LoggingService.writeLog(TAG, "Connect Network Module", EnumLogLevel.DEBUG)
        msgHandler.registerListenerForMsgType(this, MsgType.BROADCAST)
        msgHandler.registerListenerForMsgType(this, MsgType.NETWORK)
    }

    override fun disconnectInModule() {
        // Listeners are removed by each type's message list, matching the type-based registration
        // in connectInModule.
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.BROADCAST))
        msgHandler.removeListenerForMsgList(this, EnumMsg.groupBy(MsgType.NETWORK))
    }

    override fun startInModule() {}

    override fun destroyInModule() {
        networkService?.close()
        networkService = null
    }

    public override fun onMsg(msg: EnumMsg, data: Any?) {
        // Messages that arrive before the module has started are dropped, not queued.
        if (!isStarted) {
            return
        }

        LoggingService.writeLog(TAG, "Receive Msg => " + msg, EnumLogLevel.DEBUG)

        when (msg) {
            // Each message kind carries its protobuf payload in data, and the cast throws if the
            // payload is of another type.
            EnumMsg.NETWORK_REQUEST -> onNetworkRequest(data as ZmqProtobuf.NetworkRequest)
            // A NETWORK_EVENT from the bus goes through the same handler as the service callbacks,
            // so it is sent back out wrapped in a Network envelope.
            EnumMsg.NETWORK_EVENT -> onNetworkEvent(data as ZmqProtobuf.NetworkEvent)
            EnumMsg.NETWORK_MESSAGE -> onNetworkMessage(data as ZmqProtobuf.NetworkMessage)
            EnumMsg.FINALIZE ->
                when (captureParams.getDocumentTypeOrDocumentStepType()) {
                    DocumentType.LIVENESS -> sendLivenessEndMessage(null)
                    DocumentStepType.VIDEOIDSCAN -> sendVideoScanEndMessage(null)
                }
            EnumMsg.FINALIZE_FAILED  -> {
                when (captureParams.getDocumentTypeOrDocumentStepType()) {
                    // The failure carries an INTERNAL_ERROR whose detail is the name of the
                    // matching EnumInternalError.
                    DocumentType.LIVENESS -> sendLivenessEndMessage(IdcheckioError.INTERNAL_ERROR.toErrorMsg("", EnumInternalError.LIVENESS_FINALIZE_FAILED.name))
                    DocumentStepType.VIDEOIDSCAN -> sendVideoScanEndMessage(IdcheckioError.INTERNAL_ERROR.toErrorMsg("", EnumInternalError.VIDEOIDSCAN_FINALIZE_FAILED.name))
                }

                LoggingService.writeLog(TAG, "Stopping on FINALIZE_FAILED", EnumLogLevel.DEBUG)
            }
            else -> LoggingService.writeLog(TAG, "Unhandled msg: " + msg, EnumLogLevel.DEBUG)
        }
    }

    private fun onNetworkRequest(networkRequest: ZmqProtobuf.NetworkRequest) {
        LoggingService.writeLog(
            TAG, "Network request received : " + networkRequest.kind.name,
            EnumLogLevel.DEBUG
        )

        when (networkRequest.kind) {
            ZmqProtobuf.NetworkRequest.Kind.OPEN -> {
                if (networkService == null) {
                    networkService = NetworkService(this)
                }

                // The SDK environment is matched by name onto FalconEnvironmentInternal; an
                // unknown name is logged and falls back to PROD.
                val environmentName = Idcheckio.environment.name
                val fstEnum: FalconEnvironmentInternal = try {
                    FalconEnvironmentInternal.valueOf(environmentName)
                } catch (e: IllegalArgumentException) {
                    LoggingService.writeLog(
                        TAG, "IllegalArgumentException for FalconEnvironmentInternal.valueOf(" +
                                environmentName + ")", EnumLogLevel.WARN, e
                    )
                    FalconEnvironmentInternal.PROD
                }

                // If the idcheckio.falcon system property is set, it overrides the environment's
                // wss URL. The TOKEN extra parameter is passed only when it is a String, and
                // otherwise as null.
                networkService?.connect(System.getProperty("idcheckio.falcon") ?: fstEnum.wss, captureParams.getExtraParameterOrDefault(
                    EnumExtraParametersInternal.TOKEN) as? String)
            }
            ZmqProtobuf.NetworkRequest.Kind.CLOSE -> {
                LoggingService.writeLog(TAG, "onNetworkRequest(CLOSE) -> calling disconnect on NetworkService", EnumLogLevel.DEBUG)
                // CLOSE disconnects but keeps the instance, so a later OPEN reconnects through the
                // same object.
                networkService?.disconnect()
            }
            else -> {}
        }
    }

    private fun onNetworkMessage(networkMessage: ZmqProtobuf.NetworkMessage) {
        LoggingService.writeLog(TAG, "Network message received", EnumLogLevel.DEBUG)
        // Only the message's data field is sent, as a byte array. Nothing is sent if no OPEN has
        // created the service yet.
        networkService?.sendMessage(networkMessage.data.toByteArray())
    }

    override fun onServerMessage(networkMessage: ZmqProtobuf.NetworkMessage) {
        LoggingService.writeLog(TAG, "Server message received", EnumLogLevel.DEBUG)
        // This module's toString() serves as the sender identifier.
        msgHandler.sendMessage(
            toString(), ZmqProtobuf.Network.newBuilder()
                .setMsg(networkMessage)
                .build()
        )
    }

    override fun onNetworkEvent(networkEvent: ZmqProtobuf.NetworkEvent) {
        LoggingService.writeLog(TAG, "Network event received", EnumLogLevel.DEBUG)
        msgHandler.sendMessage(this.toString(), ZmqProtobuf.Network.newBuilder()
            .setEvent(networkEvent)
            .build())
    }

    /**
     * A null error means success; otherwise the error goes along as the failure payload.
     */
    private fun sendLivenessEndMessage(error: ErrorMsg?) {
        msgHandler.raiseMsg(if (error == null) EnumMsg.LIVENESS_SUCCESS else EnumMsg.LIVENESS_FAILURE, error)
    }

    private fun sendVideoScanEndMessage(error: ErrorMsg?) {
        msgHandler.raiseMsg(if (error == null) EnumMsg.VIDEOIDSCAN_SUCCESS else EnumMsg.VIDEOIDSCAN_FAILURE, error)
    }
}

private const val TAG: String = "NetworkModule"
