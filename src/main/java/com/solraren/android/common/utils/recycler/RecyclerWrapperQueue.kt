/*
 * Holds the head of a stack of wrappers; a null pool means empty, and Recycler pushes and pops
 * there.
 */
package com.solraren.android.common.utils.recycler

internal class RecyclerWrapperQueue<T> {
    override fun toString(): String {
        return "RecyclerWrapperQueue{" +
            "pool=" + pool +
            '}'
    }

    var pool: RecyclerWrapper<T>? = null
}
