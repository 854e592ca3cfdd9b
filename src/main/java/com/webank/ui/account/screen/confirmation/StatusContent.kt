/*
 * Picks the top bar for the account creation status screen from the current state. Both waiting
 * states get a navigation bar with a finish-registration title and a client service action that
 * opens help and logs the chat button event. Every other state falls back to TopBar, which gets
 * the same state holder plus the retry and exit callbacks.
 */
package com.webank.ui.account.screen.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.ui.component.topbar.TopNav

/*
 * Render a custom top bar and optional help action in status states.
 */
internal class StatusContent(
    private val state: State<BankAccountCreationState>,
    private val onHelpClick: () -> Unit,
    private val onEvent: (EventTag) -> Unit,
    private val onRetry: () -> Unit,
    private val onExit: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        // Reading state.value here makes this recompose when the state changes, so the bar
        // switches as soon as the flow leaves a waiting state.
        when (state.value) {
            is BankAccountCreationState.WaitingTransfer,
            BankAccountCreationState.Waiting -> TopNav(
                title = stringResource(com.bforbank.android.R.string.journey_summary_screen_finish_registration_title),
                topBarAction = listOf(
                    TopBarAction(
                        com.bforbank.android.R.drawable.ic_client_service,
                        remember(onHelpClick, onEvent) {
                            {
                                // The remembered lambda is reused across recompositions unless
                                // onHelpClick or onEvent changes; help opens before the event is
                                // logged.
                                onHelpClick()
                                onEvent(AccountEventTag.BnaAccountCreationNoBioWaitingChatButton)
                            }
                        },
                    ),
                ),
            )

            else -> TopBar(
                state = state,
                onRetryClick = onRetry,
                onExitClick = onExit,
            )
        }
    }
}
