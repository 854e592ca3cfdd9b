package com.welnolin.idcheckio.sdk.module.network

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

/**
 * Receives traffic from the network service; NetworkModule forwards both callbacks to the message
 * handler.
 */
interface INetworkCallback {
    /**
     * Called when a Network Message is received from the server
     * @param networkMessage The Message received from the server
     */
    fun onServerMessage(networkMessage: ZmqProtobuf.NetworkMessage)

    /**
     * Called when a Network event occurs
     * @param networkEvent The network event occurred
     */
    fun onNetworkEvent(networkEvent: ZmqProtobuf.NetworkEvent)
}
