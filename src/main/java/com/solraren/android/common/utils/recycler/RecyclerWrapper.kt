/*
 * Singly linked node holding one pooled item. Recycler moves these nodes between its out and in
 * stacks through next, and toString prints the whole chain that follows.
 */
package com.solraren.android.common.utils.recycler

internal class RecyclerWrapper<T> {
    override fun toString(): String {
        return "RecyclerWrapper{" +
            "item=" + item +
            ", next=" + next +
            '}'
    }

    var item: T? = null
    var next: RecyclerWrapper<T>? = null
}
