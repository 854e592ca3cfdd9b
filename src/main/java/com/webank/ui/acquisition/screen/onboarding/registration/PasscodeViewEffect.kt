/*
 * Serves as a DisposableEffect body: it asks for focus once when the effect starts and returns an
 * onDispose handler that does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.focus.FocusRequester

private class PasscodeViewEffect(
    private val focusRequester: FocusRequester,
) {
    operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The requester must already be attached to a focusable node through a modifier when the
        // effect runs.
        focusRequester.requestFocus()
        return scope.onDispose {}
    }
}
