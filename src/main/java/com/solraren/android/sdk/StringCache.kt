/*
 * Keeps recently seen strings in a size-bounded LRU map.
 */
package com.solraren.android.sdk

import androidx.collection.LruCache

internal class StringCache {
    val cache = StringLruCache()

    class StringLruCache :
        LruCache<String, Boolean>(128 * 1024) {

        override fun sizeOf(key: String, value: Boolean): Int {
            // A 10-char key costs 36 of 131072 units.
            return key.length * 2 + 16
        }
    }
}
