/*
 * Wraps the toMandateDetails extension as a function value taking a MandateDetailsDto.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mapper.toMandateDetails
import com.webank.data.payment.model.MandateDetailsDto

internal val mandateDetailsMapping =
    { dto: MandateDetailsDto -> dto.toMandateDetails() }
