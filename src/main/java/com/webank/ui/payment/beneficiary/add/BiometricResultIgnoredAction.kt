package com.webank.ui.payment.beneficiary.add

import com.webank.core.BiometricResult

/**
 * No-op action that ignores the [BiometricResult] it receives.
 */
internal object BiometricResultIgnoredAction : (BiometricResult) -> Unit by { _ -> }
