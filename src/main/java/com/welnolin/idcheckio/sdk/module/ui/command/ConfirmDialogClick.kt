/*
 * Sends a show-dialog response to the named module with OK or KO status, error text and timestamp.
 * execute(isStatusOK, timestamp, errorMessage) stores its arguments in the fields and then sends.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.protobuf.zmqpb.ZmqProtobuf

internal class ConfirmDialogClick(
    private var msgHandler: IMsgHandler,
    private val module: String
) : Command {

    var isStatusOK = false
    var timestamp = 0L
    var errorMessage = ""

    override fun execute() = msgHandler.sendMessage(
        module,
        ZmqProtobuf.ShowDialogResponse.newBuilder()
            .setStatus(if (isStatusOK) ZmqProtobuf.ShowDialogResponse.Status.OK else ZmqProtobuf.ShowDialogResponse.Status.KO)
            .setError(errorMessage)
            .setTs(timestamp)
            .build()
    )

    fun execute(
        isStatusOK: Boolean,
        timestamp: Long,
        errorMessage: String? = null
    ) {
        this.isStatusOK = isStatusOK
        this.timestamp = timestamp
        // A null message keeps the stored value: after execute(false, 5, "x"), a call to
        // execute(true, 6) still sends error "x".
        errorMessage?.run {
            this@ConfirmDialogClick.errorMessage = this
        }
        execute()
    }
}
