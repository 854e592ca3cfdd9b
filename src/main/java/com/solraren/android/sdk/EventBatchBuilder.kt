package com.solraren.android.sdk

/**
 * The batch being filled and the serialized size of the events added to it so far.
 */
internal class EventBatchBuilder {
    val protoBuilder: EventBatchProto.EventBatchProtoBuilder = EventBatchProto.newBuilder()
    var byteSize = 0
}
