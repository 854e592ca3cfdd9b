/*
 * Lets messages and builders expose their default protobuf instance and initialization state.
 */
package com.solraren.android.sdk;

import com.google.protobuf.MessageLite;

public interface MessageOrBuilder {
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
