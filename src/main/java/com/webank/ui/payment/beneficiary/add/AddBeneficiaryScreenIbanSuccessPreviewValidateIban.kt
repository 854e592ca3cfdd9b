/*
 * Singleton IBAN-validation action whose delegated empty lambda takes nothing, does nothing.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewValidateIban : () -> Unit by {}
