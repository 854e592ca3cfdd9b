package com.webank.ui.payment.beneficiary.add

/**
 * No-op action that ignores the string it receives.
 */
internal object StringIgnoredAction : (String) -> Unit by { _ -> }
