/*
 * Each execute sends the module a ConfirmResponse whose verdict is REJECTED through the message
 * handler, and no other field is set.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class DeclineResults(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.ConfirmResponse.newBuilder()
                .setVerdict(ZmqProtobuf.ConfirmResponse.Verdict.REJECTED)
                .build())
    }
}
