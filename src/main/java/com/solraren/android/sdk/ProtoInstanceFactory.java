package com.solraren.android.sdk;

import com.solraren.protobuf.GeneratedMessageLite;
import com.solraren.protobuf.MessageLite;

/**
 * Produces a GeneratedMessageLite starting from a message's default instance.
 */
public interface ProtoInstanceFactory {
    GeneratedMessageLite create(MessageLite defaultInstance);
}
