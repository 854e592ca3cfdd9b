/*
 * Factory that Recycler.acquire calls when a wrapper has no item; its result may be null.
 */
package com.solraren.android.common.utils.recycler

internal interface CreateInstance<T> {
    public fun create(): T?
}
