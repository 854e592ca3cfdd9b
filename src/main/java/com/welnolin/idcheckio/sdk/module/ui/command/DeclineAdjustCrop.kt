/*
 * Each execute sends the module an AdjustCropResponse whose verdict is REJECTED through the
 * message handler, and the class keeps no other state.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class DeclineAdjustCrop(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.AdjustCropResponse.newBuilder()
                .setVerdict(ZmqProtobuf.AdjustCropResponse.Verdict.REJECTED)
                .build())
    }
}
