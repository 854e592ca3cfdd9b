/*
 * Ignores its BiometricResult; ExternalSummaryPreview passes it as SummaryStatesContent's tenth
 * argument.
 */
package com.webank.ui.payment.summary

import com.webank.core.BiometricResult

object ExternalSummaryPreviewOnBiometricAuthFailure : (BiometricResult) -> Unit {
    override fun invoke(it: BiometricResult) = Unit
}
