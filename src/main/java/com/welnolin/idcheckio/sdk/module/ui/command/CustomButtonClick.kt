/*
 * Sends the named module a CustomButtonResponse holding a button id and timestamp through the
 * message handler.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class CustomButtonClick(private var msgHandler: IMsgHandler, private val module: String) : Command {

    /**
     * Starts at -1, so a send before any id is stored carries -1.
     */
    var id: Int = -1
    var ts: Long = 0

    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.CustomButtonResponse.newBuilder()
                .setId(id)
                .setTs(ts)
                .build())
    }

    /**
     * Stores id and ts first, because the no-argument execute sends whatever values the fields
     * hold.
     */
    fun execute(id: Int, ts : Long) {
        this.id = id
        this.ts = ts
        this.execute()
    }
}
