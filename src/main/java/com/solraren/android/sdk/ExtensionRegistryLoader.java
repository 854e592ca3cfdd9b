/*
 * Checks once, at class load, whether protobuf's ExtensionRegistry class is on the classpath,
 * leaving the field null when it is absent.
 */
package com.solraren.android.sdk;

public final class ExtensionRegistryLoader {
    public static final Class<?> extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException unused) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
