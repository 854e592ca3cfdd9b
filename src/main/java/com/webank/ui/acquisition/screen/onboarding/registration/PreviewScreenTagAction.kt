/*
 * Takes a ScreenTag and ignores it, giving the preview a ScreenTag handler that does nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.analytics.core.model.screen.ScreenTag

internal class PreviewScreenTagAction : Function1<ScreenTag, Unit> {
    override fun invoke(it: ScreenTag): Unit {
            }
}
