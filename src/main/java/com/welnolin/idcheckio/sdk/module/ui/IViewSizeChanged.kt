package com.welnolin.idcheckio.sdk.module.ui

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

/**
 * View size has changed listener
 *
 */
interface IViewSizeChanged {
    /**
     * On view updated
     *
     * @param rotation new rotation eRotation of the view
     */
    fun onViewUpdated(rotation: ZmqProtobuf.eRotation.Rotation)
}
