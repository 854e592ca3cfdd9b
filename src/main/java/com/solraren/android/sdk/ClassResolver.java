package com.solraren.android.sdk;

/**
 * Per-class lookup: getAdapter returns an Encodable, and isSupported answers for that
 * class.
 */
public interface ClassResolver {
    Encodable getAdapter(Class<?> cls);

    boolean isSupported(Class<?> cls);
}
