package com.solraren.android.sdk

import java.util.Random

/**
 * The random source of the SDK's sampling draws.
 */
internal class RandomSampler {
    companion object {
        @JvmField
        val random = Random()
    }
}
