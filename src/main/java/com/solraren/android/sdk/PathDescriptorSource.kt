package com.solraren.android.sdk

/**
 * Gives the analytics path of a view; describe() is that path as it is logged.
 */
interface PathDescriptorSource {
    val analyticsPath: String

    fun describe(): String = analyticsPath
}
