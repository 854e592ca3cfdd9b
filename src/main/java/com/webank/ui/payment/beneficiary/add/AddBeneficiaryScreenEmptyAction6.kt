package com.webank.ui.payment.beneficiary.add

/**
 * No-op action.
 */
internal object AddBeneficiaryScreenEmptyAction6 : () -> Unit by {}
