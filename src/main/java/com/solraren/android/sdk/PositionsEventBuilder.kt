/*
 * Holds positions in three separate lists and copies them unchanged into a positions message
 * inside a new envelope. Entries line up by index only if callers append to all three lists
 * together.
 */
package com.solraren.android.sdk

import java.util.ArrayList

internal class PositionsEventBuilder : TimedItem() {
    val unixTimestamps: ArrayList<Long> = ArrayList()
    val xPositions: ArrayList<Int> = ArrayList()
    val yPositions: ArrayList<Int> = ArrayList()

    override fun createEvent(): EventEnvelope {
        return with(EventEnvelope.newBuilder()) {
            setPositions(
                PositionsMessage.newBuilder().apply {
                    addAllUnixTimestampsMs(unixTimestamps)
                    addAllXPositions(xPositions)
                    addAllYPositions(yPositions)
                }.build()
            )
            build()
        }
    }
}
