/*
 * Converts a savings promotion DTO into a SavingOffer, parsing date strings into local dates and
 * building a Promotion only when the DTO carries one.
 */
package com.webank.repo.savings.mapper

import com.webank.data.savings.models.SavingPromotionDto
import com.webank.repo.savings.model.Promotion
import com.webank.repo.savings.model.SavingOffer
import com.webank.utils.extensions.parseLocalDate

fun SavingPromotionDto.toSavingOffer(): SavingOffer {
    return SavingOffer(
        basicRate = basicRate,
        // Falls back to a fixed date when no standard rate date is given
        standardRateDate = (standardRateDate ?: "2023-10-16").parseLocalDate(),
        promotion = promotion?.let {
            // A null promotion yields a null Promotion, while a present one has its assignment
            // period's start and end strings each parsed.
            Promotion(
                boostedRateValue = it.boostedRate,
                startDate = it.assignmentPeriod.startDate.parseLocalDate(),
                endDate = it.assignmentPeriod.endDate.parseLocalDate(),
                duration = it.remunerationDuration,
                thresholdAmount = it.thresholdAmount,
            )
        },
    )
}
