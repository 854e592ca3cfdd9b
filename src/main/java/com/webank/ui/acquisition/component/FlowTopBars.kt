/*
 * Builds the top bars for a series of screens as stateless composables, each passing a title, an
 * optional back action and a list of icon actions to one of three shared components: TopNav,
 * TopNavWithProgressBar or TopBarWithConfig. Titles come from string resources or from the caller.
 * The callbacks are only forwarded into TopBarBackNavAction or TopBarAction, to run when the
 * matching icon is clicked. Progress bars get fixed literal progress and maxProgress values per
 * screen. VerifyAccountTopBar alone builds a Material TopAppBar directly, with the private
 * BootLogo as its title.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.ExperimentalTextApi
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.common_ui_compose.ui.component.topbar.TopNav
import com.webank.common_ui_compose.ui.component.topbar.TopNavWithProgressBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.design_system.utils.appBarElevation

/**
 * Shows a back arrow that calls onNavigateBack and a single client-service icon, with a fixed
 * resource title and fixed progress literals.
 */
@Composable
@ExperimentalTextApi
fun AdditionalInformationTopBar(
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    TopNavWithProgressBar(
        title = stringResource(R.string.additional_information_topbar_title),
        action = TopBarBackNavAction { onNavigateBack() },
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 3
    )
}

/**
 * The config sets no title and no navigation action, so the only interactive element is the close
 * icon, which calls onCloseTopBar.
 */
@Composable
@ExperimentalTextApi
fun AlternativeBiometricTopBar(onCloseTopBar: () -> Unit) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = BFBTheme.colors.topBarBackground,
            contentColor = BFBTheme.colors.contentColor,
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_close,
                    onNavIconClicked = { onCloseTopBar() }
                )
            )
        )
    )
}

/**
 * The colours default to the theme's top bar tokens, so a screen on a different background can
 * pass its own. The bar sets no title and no actions, only back navigation.
 */
@Composable
fun ChoiceOfOfferTopBar(
    backgroundColor: Color = BFBTheme.colors.topBarBackground,
    contentColor: Color = BFBTheme.colors.contentColor,
    onNavigateBack: () -> Unit
) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            navigationAction = TopBarBackNavAction { onNavigateBack() },
            contentColor = contentColor,
            backgroundColor = backgroundColor
        )
    )
}

/**
 * An empty title and a null back action leave the client-service icon as the only content passed
 * to TopNav.
 */
@Composable
fun ClientServiceTopBar(onNavigateToClientService: () -> Unit) {
    TopNav(
        title = "",
        backNavAction = null,
        actions = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        )
    )
}

@Composable
fun ClosableTopBar(
    title: String? = "",
    onCloseTopBar: () -> Unit
) {
    // A null title shows as empty. When the caller omits it, the empty default applies.
    TopNav(
        title = title.orEmpty(),
        backNavAction = null,
        actions = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_close,
                onNavIconClicked = { onCloseTopBar() }
            )
        )
    )
}

/**
 * Uses the same title and progress literals as RegistrationTopBar but omits the action argument,
 * so no back navigation is supplied and TopNavWithProgressBar's own default applies.
 */
@Composable
fun CommercialOptInTopBar(
    onNavigateToClientService: () -> Unit
) {
    TopNavWithProgressBar(
        title = stringResource(R.string.input_email_screen_topbar_title),
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 1
    )
}

/**
 * Both parameters are optional. A null title becomes an empty string, and no actions list is
 * passed.
 */
@Composable
fun ConsentRefusalTopBar(
    title: String? = "",
    onNavigateBack: (() -> Unit)? = null
) {
    TopNav(
        title = title.orEmpty(),
        backNavAction = onNavigateBack?.let {
            // Reached only when onNavigateBack is non-null. Otherwise let yields null and TopNav
            // gets no back action.
            TopBarBackNavAction {
                it()
            }
        }
    )
}

/**
 * The default title is read from resources at composition time, while an explicit null gives an
 * empty title. As in ConsentRefusalTopBar, a null onNavigateBack produces no back action. The
 * client-service icon is always present.
 */
@Composable
@ExperimentalTextApi
fun DataReviewTopBar(
    title: String? = stringResource(R.string.data_review_topbar_title),
    onNavigateBack: (() -> Unit)? = null,
    onNavigateToClientService: () -> Unit,
    isInverted: Boolean = false
) {
    TopNavWithProgressBar(
        title = title.orEmpty(),
        action = onNavigateBack?.let {
            TopBarBackNavAction { it() }
        },
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 4
    )
}

/**
 * Same colour-override pattern as ChoiceOfOfferTopBar, but it adds a fixed resource title in the
 * centred style.
 */
@Composable
@ExperimentalTextApi
fun FiscalSettingsTopBar(
    backgroundColor: Color = BFBTheme.colors.topBarBackground,
    contentColor: Color = BFBTheme.colors.contentColor,
    onNavigateBack: () -> Unit
) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            title = stringResource(R.string.settings_fiscal_residence_screen_top_bar_title),
            navigationAction = TopBarBackNavAction { onNavigateBack() },
            style = TopBarStyle.CENTRED_TITLE,
            contentColor = contentColor,
            backgroundColor = backgroundColor
        )
    )
}

/**
 * Uses a back action, a client-service icon and a resource title, with fixed progress literals.
 */
@Composable
@ExperimentalTextApi
fun IdVerificationTopBar(onNavigateBack: () -> Unit, onNavigateToClientService: () -> Unit) {
    TopNavWithProgressBar(
        title = stringResource(R.string.id_verification_topbar_title),
        action = TopBarBackNavAction { onNavigateBack() },
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 2
    )
}

/**
 * Takes its title from the caller and uses plain TopNav, so unlike the other identity-verification
 * bars it shows no progress bar.
 */
@Composable
@ExperimentalTextApi
fun IdVerificationTopEditOTPPhoneBar(
    title: String,
    onNavigateBack: () -> Unit, onNavigateToClientService: () -> Unit
) {
    TopNav(
        title = title,
        backNavAction = TopBarBackNavAction { onNavigateBack() },
        actions = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        )
    )
}

/**
 * Passes exactly the same title, actions and progress values as IdVerificationTopBar, so both
 * calls produce the same bar.
 */
@Composable
@ExperimentalTextApi
fun IdVerificationWithChatTopBar(onNavigateBack: () -> Unit, onNavigateToClientService: () -> Unit) {
    TopNavWithProgressBar(
        title = stringResource(R.string.id_verification_topbar_title),
        action = TopBarBackNavAction { onNavigateBack() },
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 2
    )
}

/**
 * Unlike the other bars, it uses the theme's alternativeBackground and the dark variant of the
 * client-service icon, presumably so the icon contrasts with that background, in a centred-title
 * layout with back navigation.
 */
@Composable
fun RecoveryFlowTopBar(onNavigateBack: () -> Unit, onNavigateToClientService: () -> Unit) {
    TopBarWithConfig(
        topBarConfig = TopBarConfig(
            title = stringResource(R.string.recovery_topbar_title),
            backgroundColor = BFBTheme.colors.alternativeBackground,
            navigationAction = TopBarBackNavAction { onNavigateBack() },
            contentColor = BFBTheme.colors.contentColor,
            style = TopBarStyle.CENTRED_TITLE,
            actions = listOf(
                TopBarAction(
                    iconRes = R.drawable.ic_client_service_dark,
                    onNavIconClicked = onNavigateToClientService
                )
            )
        )
    )
}

/**
 * Combines the input-email title with a back action and a client-service icon, with fixed progress
 * literals.
 */
@Composable
@ExperimentalTextApi
fun RegistrationTopBar(
    onNavigateBack: () -> Unit,
    onNavigateToClientService: () -> Unit
) {
    TopNavWithProgressBar(
        title = stringResource(R.string.input_email_screen_topbar_title),
        action = TopBarBackNavAction { onNavigateBack() },
        list = listOf(
            TopBarAction(
                iconRes = R.drawable.ic_client_service,
                onNavIconClicked = onNavigateToClientService
            )
        ),
        progress = 4,
        maxProgress = 1
    )
}

@Composable
fun VerifyAccountTopBar(onNavigateBack: () -> Unit) {
    // The Column paints BFBTheme.colors.background behind the app bar, while the TopAppBar itself
    // uses the separate backgroundColor token and appBarElevation.
    Column(
        modifier = Modifier.background(BFBTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Top
    ) {
        // The title slot holds the app logo instead of text. The back icon has an empty
        // contentDescription, and its click calls onNavigateBack.
        TopAppBar(
            title = { BootLogo() },
            navigationIcon = {
                IconButton(
                    onClick = { onNavigateBack() },
                    content = { Icon(Icons.Default.ArrowBack, contentDescription = "") }
                )
            },
            backgroundColor = BFBTheme.colors.backgroundColor,
            elevation = appBarElevation
        )
    }
}

/**
 * Only VerifyAccountTopBar uses this. It draws the logo drawable with a localized content
 * description.
 */
@Composable
private fun BootLogo() {
    Image(
        painter = painterResource(R.drawable.ic_bforbank_logo),
        contentDescription = stringResource(R.string.content_description_logo_app)
    )
}
