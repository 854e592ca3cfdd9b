/*
 * Ignores its BiometricResult; ErrorSummaryPreview passes it as SummaryStatesContent's tenth
 * argument.
 */
package com.webank.ui.payment.summary

import com.webank.core.BiometricResult

object ErrorSummaryPreviewOnBiometricAuthFailure : (BiometricResult) -> Unit {
    override fun invoke(it: BiometricResult) = Unit
}
