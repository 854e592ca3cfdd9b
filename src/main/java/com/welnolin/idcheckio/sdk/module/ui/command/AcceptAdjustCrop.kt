/*
 * Sends an accepted adjust-crop verdict to the given module through the message handler, and can
 * attach a crop mask. Callers either set cropQuad and call execute(), or pass a quad to
 * execute(quad), which stores it first. The quad's four corners become the mask's four points.
 */
package com.welnolin.idcheckio.sdk.module.ui.command

import com.welnolin.idcheckio.sdk.bean.Quad
import com.welnolin.idcheckio.sdk.handler.IMsgHandler
import com.welnolin.idcheckio.sdk.service.view.ViewService
import com.welnolin.protobuf.zmqpb.ZmqProtobuf
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

internal class AcceptAdjustCrop(
    private var msgHandler: IMsgHandler,
    private val module: String,
    var viewService: ViewService
) : Command {

    /**
     * Kept between calls, so a later plain execute() resends the same mask; null sends the verdict
     * with no mask.
     */
    var cropQuad: Quad? = null

    override fun execute() = msgHandler.sendMessage(
        module,
        ZmqProtobuf.AdjustCropResponse.newBuilder()
            .setVerdict(ZmqProtobuf.AdjustCropResponse.Verdict.ACCEPTED)
            .apply {
                cropQuad?.run {
                    // Every corner must be non-null here, otherwise the !! calls throw before
                    // anything is sent.
                    cropMask = ZmqProtobufResponse.Mask.newBuilder()
                        .setLeftBottom(ZmqProtobufResponse.Point.newBuilder().setX(leftBottom!!.x).setY(leftBottom!!.y))
                        .setLeftTop(ZmqProtobufResponse.Point.newBuilder().setX(leftTop!!.x).setY(leftTop!!.y))
                        .setRightBottom(ZmqProtobufResponse.Point.newBuilder().setX(rightBottom!!.x).setY(rightBottom!!.y))
                        .setRightTop(ZmqProtobufResponse.Point.newBuilder().setX(rightTop!!.x).setY(rightTop!!.y))
                        .build()
                }
            }
            .build()
    )

    fun execute(quad : Quad){
        cropQuad = quad
        execute()
    }
}
