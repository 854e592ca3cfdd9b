package com.solraren.android.sdk;

/**
 * Per-class lookup: getAdapter returns a MessageSchemaInfo, and isSupported answers for that
 * class.
 */
public interface ClassResolver {
    MessageSchemaInfo getAdapter(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
