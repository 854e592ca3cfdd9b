/*
 * Each execute sends the module a control-message response tagged START_COLORS with status OK,
 * using sendCtrlMsgResponse rather than building a protobuf message here.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.bean.message.EnumMsg
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class StartColors(private var msgHandler: IMsgHandler, private val module: String) : Command {

    override fun execute() {
        msgHandler.sendCtrlMsgResponse(module, EnumMsg.START_COLORS, ZmqProtobuf.Response.Status.OK)
    }
}
