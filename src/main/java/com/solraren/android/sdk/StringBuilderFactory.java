package com.solraren.android.sdk;

public final class StringBuilderFactory {

    /**
     * Appends prefix, value, then suffix in that order.
     */
    public static StringBuilder createStringBuilder(int value, String prefix, String suffix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }
}
