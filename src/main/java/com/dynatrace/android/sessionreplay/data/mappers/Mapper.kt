package com.dynatrace.android.sessionreplay.data.mappers

/**
 * Interface which defines typical behavior of mapper class
 */
internal interface Mapper<S, T> {
    /**
     * Converts one source into one target. Cursor-based mappers read only the current row.
     */
    fun map(source: S): T
}
