/*
 * Default interceptor that hands back the received ViewSize builder unchanged.
 */
package com.welnolin.idcheckio.sdk.module.ui.viewsizeinterceptor

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class ViewSizeInterceptor : IViewSizeInterceptor {
    override fun onViewSizeBuilderReceived(builder: ZmqProtobuf.ViewSize.Builder) = builder
}
