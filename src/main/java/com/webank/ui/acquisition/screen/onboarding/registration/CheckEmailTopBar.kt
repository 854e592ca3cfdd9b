package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import com.webank.ui.acquisition.component.RegistrationTopBar

internal class CheckEmailTopBar(
    private val onBackClick: () -> Unit,
    private val onCloseClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // RegistrationTopBar takes the back handler first, then the close handler.
        RegistrationTopBar(onBackClick, onCloseClick)
    }
}
