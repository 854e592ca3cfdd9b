/*
 * Each execute sends the module a UIEvent of kind MANUAL_BUTTON_ACTIVATED through the message
 * handler, with no other field set on the event.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class TakePicture(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.UIEvent.newBuilder()
                .setKind(ZmqProtobuf.UIEvent.Kind.MANUAL_BUTTON_ACTIVATED).build())
    }
}
