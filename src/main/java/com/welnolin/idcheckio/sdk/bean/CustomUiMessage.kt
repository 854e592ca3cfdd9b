/*
 * Holds one custom UI text message built from the protobuf alignment and size enums; by default it
 * is centered, middle-aligned and normal size, with empty text.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

data class CustomUiMessage(
    val hAlign: ZmqProtobuf.UICustomMessage.HorizontalAlign = ZmqProtobuf.UICustomMessage.HorizontalAlign.CENTER,
    val vAlign: ZmqProtobuf.UICustomMessage.VerticalAlign = ZmqProtobuf.UICustomMessage.VerticalAlign.MIDDLE,
    val id: Int? = null,
    val text: String = "",
    val size: ZmqProtobuf.UICustomMessage.Size = ZmqProtobuf.UICustomMessage.Size.NORMAL
)
