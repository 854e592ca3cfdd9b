/*
 * Adapts a back and a next callback into a composable function object that draws
 * RegistrationTopBar with them.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.RegistrationTopBar

private class RegistrationTopBarContent(
    private val onBackClick: () -> Unit,
    private val onNextClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RegistrationTopBar(onBackClick, onNextClick)
    }
}
