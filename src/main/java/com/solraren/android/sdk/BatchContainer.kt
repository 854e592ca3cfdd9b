/*
 * Pairs a URL with a byte payload and overrides the data class defaults, so two containers compare
 * and hash by the bytes in the payload, not by array identity.
 */
package com.solraren.android.sdk

internal data class BatchContainer(val url: String, val payload: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as BatchContainer
        if (!payload.contentEquals(other.payload)) return false
        if (url != other.url) return false
        return true
    }

    /**
     * Must agree with equals: contentHashCode gives equal arrays with the same bytes the same
     * hash.
     */
    override fun hashCode(): Int {
        var result = payload.contentHashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatchContainer(payload=${payload.contentToString()}, url=$url)"
    }
}
