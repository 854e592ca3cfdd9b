/*
 * Turns a screen-tracking callback into a suspending action that reports the account creation
 * error screen tag each time it runs.
 */
package com.webank.ui.account.screen.confirmation

import com.webank.analytics.core.model.screen.AccountScreenTag
import com.webank.analytics.core.model.screen.ScreenTag

import kotlinx.coroutines.CoroutineScope

/*
 * Report the account creation error screen to analytics.
 */
internal class ScreenTrackAction(
    private val onScreenTrack: (ScreenTag) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The signature matches a suspending block that receives a CoroutineScope, so it can be passed
     * wherever such a block is expected.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        onScreenTrack(AccountScreenTag.BankAccountCreationError)
    }

}
