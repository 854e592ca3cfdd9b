/*
 * Singleton back-navigation handler that delegates to a lambda discarding its Boolean.
 */
package com.webank.ui.payment.beneficiary.add

internal object AddBeneficiaryScreenIbanSuccessPreviewOnNavigateBack : (Boolean) -> Unit by { _ -> }
