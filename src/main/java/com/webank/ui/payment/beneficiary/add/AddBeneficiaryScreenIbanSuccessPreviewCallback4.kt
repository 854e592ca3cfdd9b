/*
 * Provides a no-op Boolean callback, passed as onBeneficiaryListClosed in the IBAN-success
 * preview.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewCallback4 : (Boolean) -> Unit by { _ -> }
