/*
 * Wraps one protobuf ConfirmRequest, which stays mutable so it can be replaced after construction.
 */
package com.welnolin.idcheckio.sdk.bean

import com.welnolin.protobuf.zmqpb.ZmqProtobuf

class Data(
    var confirmRequest: ZmqProtobuf.ConfirmRequest
)
