/*
 * Calls onClose directly; the coroutine scope is accepted but not read.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import kotlinx.coroutines.CoroutineScope

private class SheetContentClose(
    private val onClose: () -> Unit,
) {
    operator suspend fun invoke(scope: CoroutineScope) = onClose()
}
