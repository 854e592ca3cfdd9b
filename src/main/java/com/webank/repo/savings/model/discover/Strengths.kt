package com.webank.repo.savings.model.discover

/**
 * Callers can only build this through the two-argument constructor, because the primary one is
 * private.
 */
data class Strengths private constructor(
    val icon: String,
    val title: String,
    val body: String
) {
    // The title is not supplied by callers and stays empty
    constructor(icon: String, body: String) : this(icon, "", body)
}
