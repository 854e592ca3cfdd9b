/*
 * Joins a string pair into one text, e.g. ("page","home") gives "page->home".
 */
package com.webank.analytics.tracker.piano

import kotlin.Pair

private class ParamsLogTransform : (Pair<String, String>) -> String{
    override fun invoke(p1: Pair<String, String>): String {
        return "${p1.first}->${p1.second}"
    }

    companion object{
        @JvmField val instance = ParamsLogTransform()
    }

}
