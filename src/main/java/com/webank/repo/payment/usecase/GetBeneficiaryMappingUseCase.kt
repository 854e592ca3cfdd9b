/*
 * Declares an injectable class whose companion object has no members.
 */
package com.webank.repo.payment.usecase

import javax.inject.Inject

class GetBeneficiaryMappingUseCase @Inject constructor() {

    companion object

}
