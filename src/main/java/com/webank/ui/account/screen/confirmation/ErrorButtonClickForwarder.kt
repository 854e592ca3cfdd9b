/*
 * Wraps the error button's action so that each press also reports one analytics event for that
 * button.
 */
package com.webank.ui.account.screen.confirmation

import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag

/*
 * Invoke the error button action, then track the click.
 */
internal class ErrorButtonClickForwarder(
    private val onClick: () -> Unit,
    private val onEvent: (EventTag) -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onClick()
        // The event is sent only after onClick returns; if onClick throws, no event is tracked.
        onEvent(AccountEventTag.BnaAccountCreationNoBioWaitingErrorButton)
    }

}
