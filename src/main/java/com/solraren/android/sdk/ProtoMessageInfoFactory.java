/*
 * Resolves protobuf-lite message classes to an Encodable built from the class's registered default
 * instance. isSupported only tests assignability to GeneratedMessageLite, and getAdapter repeats
 * that test before building. One shared INSTANCE is exposed.
 */
package com.solraren.android.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageInfoFactory implements ClassResolver {

    public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

    @Override
    public final boolean isSupported(Class<?> messageType) {
        return GeneratedMessageLite.class.isAssignableFrom(messageType);
    }

    @Override
    public final Encodable getAdapter(Class<?> messageType) {
        // Rejected before the try block, so non-protobuf classes fail with
        // IllegalArgumentException, not the wrapped RuntimeException.
        if (!GeneratedMessageLite.class.isAssignableFrom(messageType)) {
            throw new IllegalArgumentException("Unsupported message type: " + messageType.getName());
        }

        try {
            Class<? extends GeneratedMessageLite> asSubclassMessageType = messageType.asSubclass(GeneratedMessageLite.class);
            GeneratedMessageLite<?, ?> defaultInstance = GeneratedMessageLite.getDefaultInstance(asSubclassMessageType);

            //noinspection unchecked
            return (Encodable) defaultInstance.buildMessageInfo();
        } catch (Exception err) {
            // Any failure inside the try, including a ClassCastException when the built info isn't
            // Encodable, is rethrown with the class name.
            throw new RuntimeException("Unable to get message info for " + messageType.getName(), err);
        }
    }
}
