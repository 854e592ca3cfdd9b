/*
 * Sample composable lambdas that each show one TopNav inside a Box padded by 10dp and filling the
 * space it is given. The samples change the title, whether a back action is passed and whether an
 * actions list is given. Every back and action callback is an empty lambda, so tapping does
 * nothing.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction

/**
 * Shows how to use [TopNav] composable.
 * Customizable components :
 * - Title (0 to 1 [String])
 * - Back button  (0 to 1 [TopBarBackNavAction])
 * - Actions (0 to n [TopBarAction])
 */
internal val topNavActionsContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        // This sample and topNavActionsSecondContent pass the same arguments: a back action plus
        // one action with the client service icon.
        TopNav(title = "Title with close button",
            backNavAction = TopBarBackNavAction {},
            actions = listOf(
                TopBarAction(R.drawable.ic_client_service) {}
            ))
    }
}

/**
 * Shows how to use [TopNav] composable.
 * Customizable components :
 * - Title (0 to 1 [String])
 * - Back button  (0 to 1 [TopBarBackNavAction])
 * - Actions (0 to n [TopBarAction])
 */
internal val topNavActionsSecondContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        TopNav(title = "Title with close button",
            backNavAction = TopBarBackNavAction {},
            actions = listOf(
                TopBarAction(R.drawable.ic_client_service) {}
            ))
    }
}

/**
 * No actions argument is passed, so TopNav's default value for that parameter is used.
 */
internal val topNavNoCloseContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        TopNav(title = "Title with no close button",
            backNavAction = TopBarBackNavAction {},
        )
    }
}

/**
 * Same arguments as topNavNoCloseContent.
 */
internal val topNavNoCloseSecondContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        TopNav(title = "Title with no close button",
            backNavAction = TopBarBackNavAction {})
    }
}

internal val topNavLongTitleContent: @Composable () -> Unit = {
    Box(Modifier.padding(10.dp).fillMaxSize()) {
        // Passing null is the only case here with no back action, and it is paired with the
        // longest title.
        TopNav(title = "Title with no back button With a really long text",
            backNavAction = null)
    }
}
