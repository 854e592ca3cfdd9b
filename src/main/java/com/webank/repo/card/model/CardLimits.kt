package com.webank.repo.card.model

/**
 * Represent a list of multiple unit of limit on card period
 */
data class CardLimits(
        val cardLimit: List<CardLimitUnit>
)
