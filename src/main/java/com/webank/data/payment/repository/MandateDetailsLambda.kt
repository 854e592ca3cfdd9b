/*
 * Supplies a suspend lambda returning the mandateDetails mock object, with no request.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.mock.mandateDetails
import com.webank.data.payment.model.MandateDetailsDto

internal val mandateDetailsLambda: suspend () -> MandateDetailsDto = { mandateDetails }
