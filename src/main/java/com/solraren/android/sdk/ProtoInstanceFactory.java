/*
 * Abstraction for producing a GeneratedMessageLite from a default message instance.
 */
package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public interface ProtoInstanceFactory {
    GeneratedMessageLite create(MessageLite defaultInstance);
}
