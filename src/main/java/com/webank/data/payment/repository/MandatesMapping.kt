/*
 * Wraps the toMandates extension as a function value taking MandatesDto.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toMandates
import com.webank.data.payment.model.MandatesDto

internal val mandatesMapping = { dto: MandatesDto -> dto.toMandates() }
