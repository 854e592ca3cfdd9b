package com.webank.data.payment.repository

import com.webank.data.payment.model.MandatesDto

/**
 * Mock for empty list
 */
internal val mandatesEmptyLambda: suspend () -> MandatesDto = { MandatesDto(emptyList()) }
