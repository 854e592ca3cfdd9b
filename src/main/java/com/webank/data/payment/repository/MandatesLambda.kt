/*
 * Supplies a suspend lambda returning the mandates mock, with no request.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.mandates
import com.webank.data.payment.model.MandatesDto

internal val mandatesLambda: suspend () -> MandatesDto = { mandates }
