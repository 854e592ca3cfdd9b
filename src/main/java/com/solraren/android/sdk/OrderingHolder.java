package com.solraren.android.sdk;

/**
 * The order a compiled stream delivers in; the default is the order values arrive.
 */
public final class OrderingHolder {
    public static final Ordering DEFAULT = new Ordering() {
    };

    private OrderingHolder() {
    }

    public interface Ordering {
    }
}
