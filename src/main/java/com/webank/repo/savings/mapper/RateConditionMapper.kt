/*
 * Copies a rate-conditions DTO's title and description into a RateCondition domain model.
 */
package com.webank.repo.savings.mapper

import com.webank.data.savings.models.RateConditionsDto
import com.webank.repo.savings.model.RateCondition

fun RateConditionsDto.toRateCondition(): RateCondition {
    return RateCondition(title = title, description = description)
}
