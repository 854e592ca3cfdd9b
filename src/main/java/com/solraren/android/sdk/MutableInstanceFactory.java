/*
 * Creates fresh mutable protobuf messages from a default instance; any MessageLite that is not a
 * GeneratedMessageLite makes the cast throw ClassCastException.
 */
package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLite;

public final class MutableInstanceFactory implements ProtoInstanceFactory {
    @Override
    public final GeneratedMessageLite create(MessageLite defaultInstance) {
        return ((GeneratedMessageLite) defaultInstance).newMutableInstance();
    }
}
