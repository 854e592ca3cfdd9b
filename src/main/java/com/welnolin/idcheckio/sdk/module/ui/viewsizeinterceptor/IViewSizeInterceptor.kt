package com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

interface IViewSizeInterceptor {

    /**
     * Lets the view size builder be changed before it is used.
     */
    fun onViewSizeBuilderReceived(builder: ZmqProtobuf.ViewSize.Builder): ZmqProtobuf.ViewSize.Builder
}
