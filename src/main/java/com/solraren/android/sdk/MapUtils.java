/*
 * Puts four int values into a raw HashMap under their paired keys, first to fourth; a repeated key
 * keeps the later value, and ints are autoboxed to Integer.
 */
package com.solraren.android.sdk;

import java.util.HashMap;

public final class MapUtils {
    public static void putEntries(
            final int first,
            final HashMap map,
            final String keyFirst,
            final int second,
            final String keySecond,
            final int third,
            final String keyThird,
            final int fourth,
            final String keyFourth
    ) {
        map.put(keyFirst, first);
        map.put(keySecond, second);
        map.put(keyThird, third);
        map.put(keyFourth, fourth);
    }
}
