/*
 * A suspending block that copies the form state's IBAN value into a Compose mutable state and does
 * not use the coroutine scope it is given.
 */
package com.webank.ui.payment.beneficiary.add

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BeneficiaryFormSyncIban(
    private val valueState: MutableState<String>,
    private val beneficiaryState: AddBeneficiaryState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        valueState.value = beneficiaryState.ibanValue
    }
}
