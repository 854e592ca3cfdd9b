/*
 * Singleton screen-tag handler that ignores every tag it receives, for previews.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import com.webank.analytics.core.model.screen.ScreenTag

internal object PreviewScreenTagHandler : (ScreenTag) -> Unit {
    override fun invoke(screenTag: ScreenTag) {
    }
}
