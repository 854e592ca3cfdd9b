/*
 * Singleton add-beneficiary handler that delegates to a lambda discarding its String.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewOnAddBeneficiary : (String) -> Unit by { _ -> }
