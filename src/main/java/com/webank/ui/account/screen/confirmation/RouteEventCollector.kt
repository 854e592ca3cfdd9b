package com.webank.ui.account.screen.confirmation

import kotlinx.coroutines.flow.collectLatest

/*
 * Collect one-off events from the view model and route to callbacks.
 */
internal suspend fun collectRouteEvents(
    model: BankAccountCreationViewModel,
    onMain: () -> Unit,
    onRejected: () -> Unit,
) {
    // Suspends until the events flow completes or the caller's scope is cancelled; each event goes
    // to one callback.
    model.events.collectLatest { event ->
        when (event) {
            BankAccountCreationEvent.NavigateToMainScreen -> onMain()
            BankAccountCreationEvent.NavigateToRejectedAccountCreationScreen -> onRejected()
        }
    }
}
