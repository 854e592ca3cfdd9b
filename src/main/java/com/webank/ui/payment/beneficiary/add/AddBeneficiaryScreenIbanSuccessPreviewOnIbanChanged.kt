/*
 * Singleton IBAN-change handler that delegates to a lambda discarding its String.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewOnIbanChanged : (String) -> Unit by { _ -> }
