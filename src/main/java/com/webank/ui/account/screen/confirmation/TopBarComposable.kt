/*
 * Holds the creation state and the back and action callbacks so the top bar can be handed around
 * as an object; invoking it forwards all three unchanged to TopBar.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Composable function which is a pre-configured TopBar.
 */
internal class TopBarComposable(
    private val creationState: State<BankAccountCreationState>,
    private val onBack: () -> Unit,
    private val onAction: () -> Unit
) {

    @Composable
    operator fun invoke() { TopBar(creationState = creationState, onBack = onBack, onAction = onAction) }

}
