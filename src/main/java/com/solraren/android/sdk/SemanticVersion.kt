package com.solraren.android.sdk

/**
 * A dotted version such as "4.20.0", compared part by part as numbers; a missing part counts as 0.
 */
internal class SemanticVersion(version: String) : Comparable<SemanticVersion> {
    private val parts = version.split('.').map { it.trim().toIntOrNull() ?: 0 }

    override fun compareTo(other: SemanticVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val compared = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (compared != 0) return compared
        }
        return 0
    }
}
