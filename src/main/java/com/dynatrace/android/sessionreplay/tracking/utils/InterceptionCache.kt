package com.dynatrace.android.sessionreplay.tracking.utils

import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Structure used to chain
 * intercepted Objects (such as Callbacks)
 * with their internal (callee) object
 *
 * Internally map based on [WeakHashMap] for
 * keys and values.
 */
internal class InterceptionCache<K, V> {
    /**
     * Neither side is kept alive by the cache. A key drops out once unreachable, and lookup
     * returns null once the value is collected, even while the key remains.
     */
    val cache: WeakHashMap<K, WeakReference<V>> = WeakHashMap()

    /**
     * [K] is the new object of tracker.
     * [V] is the old callee object.
     *
     * Looks up in the cache old callee objects.
     * @param key [K] new object of the tracker
     * @return [V] callee object or null if unknown
     */
    fun lookup(key: K): V? {
        val value = cache[key]

        return value?.get()
    }

    /**
     * [K] is the new object of tracker.
     * [V] is the old callee object.
     *
     * Stores in the cache old callee objects.
     * @param new [K] new object of the tracker
     * @param old [V] old callee object
     */
    fun store(
        new: K,
        old: V
    ) {
        cache[new] = WeakReference(old)
    }
}
