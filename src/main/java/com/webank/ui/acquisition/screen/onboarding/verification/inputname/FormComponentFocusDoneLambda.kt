/*
 * Handles a done action in two steps: it clears focus, then calls onDone.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.ui.focus.FocusManager

internal class FormComponentFocusDoneLambda(
        private val focusManager: FocusManager,
        private val onDone: () -> Unit,
    ) : Function0<Unit> {
        override fun invoke() {
            // With force set to false, an element that refuses to give up focus keeps it, and
            // onDone still runs afterwards.
            focusManager.clearFocus(force = false)
            onDone()
        }
    }
