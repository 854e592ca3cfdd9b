/*
 * Adapts a screen-tag handler into a no-argument callback that reports the CheckEmail acquisition
 * registration tag on every invocation.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.analytics.core.model.screen.AcquisitionRegistrationScreenTag
import com.webank.analytics.core.model.screen.ScreenTag

internal class OnCheckEmailTagSelected(
    private val onTagSelected: (ScreenTag) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTagSelected(AcquisitionRegistrationScreenTag.CheckEmail)
    }
}
