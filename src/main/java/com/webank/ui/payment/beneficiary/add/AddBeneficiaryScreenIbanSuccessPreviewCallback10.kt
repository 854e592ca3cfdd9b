/*
 * Provides a no-op () -> Unit, passed as validateIban in the IBAN-success preview.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewCallback10 : () -> Unit by {}
