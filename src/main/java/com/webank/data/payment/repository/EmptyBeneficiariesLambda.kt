/*
 * Suspend lambda returning an empty BeneficiaryDto list on every call.
 */
package com.webank.data.payment.repository

import com.webank.data.payment.model.BeneficiaryDto

internal val emptyBeneficiariesLambda = suspend { emptyList<BeneficiaryDto>() }
