package com.solraren.android.sdk;

public final class StringBuilderFactory {

    /**
     * Delegates to a_2.q, passing prefix, value, then suffix in that order.
     */
    public static StringBuilder createStringBuilder(int value, String prefix, String suffix) {
        return android.support.v4.media.a_2.q(prefix, value, suffix);
    }
}
