package com.webank.repo.card.model

// TimeFrame data class
data class TimeFramePair(
    val timeFrame: Pair<String, Int>
)
