package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification.coverscreen

import com.webank.common_ui_compose.model.NavigationDestination

/**
 * Singleton destination key used to navigate to this cover screen.
 */
object RedoIdNowCoverScreenData : NavigationDestination
