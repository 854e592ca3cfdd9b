/*
 * Exposes the bits of one flag integer as a BitSet.
 */
package com.dynatrace.android.sessionreplay.core.manager.model

import java.util.BitSet

data class SelfMonitoringFlags(
    val selfmonitoring: Int,
) {
    /**
     * Computed once at construction; for example, 5 sets bits 0 and 2.
     */
    val bitSet: BitSet = BitSet.valueOf(longArrayOf(selfmonitoring.toLong()))

    companion object
}
