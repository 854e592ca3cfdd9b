/*
 * Semantics block that sets testTagsAsResourceId to true, so the test tags in this subtree are
 * exposed as resource IDs for UI testing tools.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

private object SemanticsSetTrue : Function1<SemanticsPropertyReceiver, Unit> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
