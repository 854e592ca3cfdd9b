package com.webank.ui.payment.beneficiary.add

/**
 * No-op action.
 */
internal object AddBeneficiaryScreenEmptyAction7 : () -> Unit by {}
