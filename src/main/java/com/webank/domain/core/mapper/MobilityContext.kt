/*
 * Wraps one string, the mobilityContext value, as its own typed object.
 */
package com.webank.domain.core.mapper

data class MobilityContext(
    val mobilityContext: String
)
