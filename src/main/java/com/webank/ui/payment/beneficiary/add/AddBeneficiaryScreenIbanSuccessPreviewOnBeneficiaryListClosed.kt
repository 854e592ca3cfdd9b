/*
 * Singleton list-closed handler that delegates to a lambda discarding its Boolean.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewOnBeneficiaryListClosed : (Boolean) -> Unit by { _ -> }
