package com.webank.ui.payment.beneficiary.add

/**
 * No-op string callback for the preview.
 */
internal object AddBeneficiaryScreenIbanSuccessPreviewCallback1 : (String) -> Unit by { _ -> }
