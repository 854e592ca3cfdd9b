/*
 * Each execute sends the module a ShowLivenessTutorialResponse whose status is OK through the
 * message handler, so repeated calls send identical messages.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class SkipTutorial(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        msgHandler.sendMessage(module, ZmqProtobuf.ShowLivenessTutorialResponse.newBuilder()
                .setStatus(ZmqProtobuf.ShowLivenessTutorialResponse.Status.OK)
                .build())
    }
}
