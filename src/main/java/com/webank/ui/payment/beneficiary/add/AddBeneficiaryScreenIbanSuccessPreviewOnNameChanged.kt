package com.webank.ui.payment.beneficiary.add

/**
 * No-op string callback for the preview.
 */
internal object AddBeneficiaryScreenIbanSuccessPreviewOnNameChanged : (String) -> Unit by { _ -> }
