/*
 * Wraps a single AdvantageType as one entry in an offer's advantages.
 */
package com.webank.domain.core.offer

data class Advantage(
    val type: AdvantageType
)
