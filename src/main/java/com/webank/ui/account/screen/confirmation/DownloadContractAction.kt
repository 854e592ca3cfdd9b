/*
 * Function object that, each time it is invoked, reports the DownloadContract account event tag to
 * the supplied event callback.
 */
package com.webank.ui.account.screen.confirmation

import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.EventTag

internal class DownloadContractAction (private val onEvent: (EventTag) -> Unit): () -> Unit {
    override fun invoke() {
        onEvent(AccountEventTag.DownloadContract)
    }
}
