/*
 * Names the route string of the redo ID verification navigation graph.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview.redoidverification

import com.webank.common_ui_compose.model.NavigationDestination

object RedoIdNowData : NavigationDestination {
    override val route = "redo_idnow_route"
}
