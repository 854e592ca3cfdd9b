/*
 * Timer task that, each time it runs, sends a STEP_ACKNOWLEDGED UI event under the "ui" name
 * through Idcheckio's message handler.
 */
package com.welnolin.idcheckio.sdk.service.view.mvi

import com.welnolin.idcheckio.sdk.component.Idcheckio
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import java.util.TimerTask

internal class StepAcknowledgedTimerTask : TimerTask() {

    override fun run() {
        Idcheckio.msgHandler.sendMessage("ui", ZmqProtobuf.UIEvent.newBuilder().setKind(
            ZmqProtobuf.UIEvent.Kind.STEP_ACKNOWLEDGED).build())
    }
}
