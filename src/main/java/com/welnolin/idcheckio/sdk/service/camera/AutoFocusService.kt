/*
 * Declares autofocus control: start, stop, focusing on a zone given by a mask, and a nullable
 * status.
 */
package com.welnolin.idcheckio.sdk.service.camera

import com.welnolin.idcheckio.sdk.bean.AutoFocusStatus
import com.welnolin.protobuf.zmqpb.ZmqProtobufResponse

interface AutoFocusService {

    fun startAutofocus()

    fun stopAutoFocus()

    fun autofocusZone(mask: ZmqProtobufResponse.Mask)

    fun getAutoFocusStatus(): AutoFocusStatus?

}
