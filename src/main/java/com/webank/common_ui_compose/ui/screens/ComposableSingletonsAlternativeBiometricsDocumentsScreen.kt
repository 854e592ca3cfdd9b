/*
 * Holds ready-made composable lambdas for a documents screen: an error snackbar, a PDF icon in two
 * identical copies, and a progress top bar with fixed values. Each is a top-level value built
 * once, so callers reuse the same instance instead of creating a new lambda on every
 * recomposition.
 */
package com.webank.common_ui_compose.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.design_system.component.snackbar.ErrorSnackBar
import com.webank.design_system.foundation.BFBTheme

/**
 * Shows the snackbar's message in the error style, inset on both sides by the theme's medium
 * spacing.
 */
val snackbarLambda: @Composable (SnackbarData) -> Unit = { data ->
    ErrorSnackBar(
        modifier = Modifier.padding(horizontal = BFBTheme.dimens.spacingM),
        data.message,
    )
}

/**
 * A Color.Unspecified tint leaves the drawable in its own colours instead of recolouring it.
 */
val pdfIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

/**
 * Same body as pdfIconLambda.
 */
val pdfIconLambda2: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_pdf),
        contentDescription = null,
        tint = Color.Unspecified,
    )
}

/**
 * progress equals maxProgress (3 of 3) and enabled is false; the back and chat actions are empty
 * lambdas, so taps on them do nothing here.
 */
val topBarLambda: @Composable () -> Unit = {
    TopNavWithProgressBar(
        title = stringResource(id = R.string.change_offer_title_screen),
        action = TopBarBackNavAction(onNavIconClicked = {}),
        list = listOf(
            TopBarAction(
                R.drawable.ic_chat,
                {}
            )
        ),
        progress = 3,
        maxProgress = 3,
        enabled = false,
    )
}
