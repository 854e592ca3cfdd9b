/*
 * A Map where every query, toString and hashCode throw NullPointerException. Only equals answers,
 * and it returns true just when compared with null.
 */
package com.solraren.android.sdk

internal class ReadOnlyMap<K, V, P> : Map<K, V> {
    override val keys: Set<K>
        get() {
            throw NullPointerException()
        }

    override val entries: Set<Map.Entry<K, V>>
        get() {
            throw NullPointerException()
        }

    override val values: Collection<V>
        get() {
            throw NullPointerException()
        }

    override val size: Int
        get() {
            throw NullPointerException()
        }

    override fun containsValue(value: V): Boolean {
        throw NullPointerException()
    }

    override fun containsKey(key: K): Boolean {
        throw NullPointerException()
    }

    override fun get(key: K): V? {
        throw NullPointerException()
    }

    override fun isEmpty(): Boolean {
        throw NullPointerException()
    }

    /**
     * Equal only to null, so another ReadOnlyMap, or even this same instance, compares unequal.
     */
    override fun equals(other: Any?): Boolean = (other == null)

    override fun toString(): String {
        throw NullPointerException()
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }
}
