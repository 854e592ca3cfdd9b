/*
 * Shows a customer support screen for the recovery flow, made of a top bar, a scrollable content
 * column and a phone contact card. The caller passes in the title, the phone number, the body text
 * sections and the back navigation style. The enum picks whether the top bar shows a back arrow or
 * a close icon. Both of these, and the system back press, lead to the single navigateBack
 * callback. Tapping the phone number opens the dialer with that number.
 */
package com.webank.ui.acquisition.screen.recovery.nonbiometric.customerservice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.model.TopBarAction
import com.webank.common_ui_compose.model.TopBarBackNavAction
import com.webank.common_ui_compose.model.TopBarConfig
import com.webank.common_ui_compose.model.TopBarStyle
import com.webank.common_ui_compose.ui.ContactChannelCard
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.topbar.TopBarWithConfig
import com.webank.design_system.foundation.BFBTheme
import com.webank.utils.IntentUtils

/**
 * Passes the scaffold's inner padding to the content only as bottom padding, so the content's top
 * edge is left to the Scaffold layout.
 */
@ExperimentalMaterialApi
@Composable
fun CommonRecoveryCustomerSupportScreen(
    title: String,
    customerSupportPhoneNumber: String,
    contactCardModifier: Modifier,
    backNavigationStyle: RecoveryCustomerSupportBackNavigation,
    mainTextSection: @Composable () -> Unit,
    navigateBack: () -> Unit,
    extraSection: (@Composable () -> Unit)? = null
) {
    // Makes the system back press call navigateBack, the same callback the top bar uses, instead
    // of the default back behaviour.
    BackHandler { navigateBack() }
    Scaffold(topBar = {
        TopBarWithConfig(
            topBarConfig = createTopBarConfig(backNavigationStyle, navigateBack)
        )
    }, content = { innerPadding ->
        Box(Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            CommonRecoveryCustomerSupportScreenContent(
                title,
                customerSupportPhoneNumber,
                contactCardModifier,
                mainTextSection,
                extraSection
            )
        }
    })
}

/**
 * Stacks content from the top in a horizontally centred, vertically scrollable column: the title,
 * then mainTextSection, then the optional extraSection, then the phone contact card.
 */
@Composable
fun CommonRecoveryCustomerSupportScreenContent(
    title: String,
    customerSupportPhoneNumber: String,
    contactCardModifier: Modifier,
    mainTextSection: @Composable () -> Unit,
    extraSection: (@Composable () -> Unit)?
) {
    // Read during composition because the click lambda below runs outside composition and still
    // needs a context to start the dialer.
    val context = LocalContext.current
    Column(
        Modifier.verticalScroll(rememberScrollState()).fillMaxWidth().padding(horizontal = Layout.getHorizontalPadding())
            .background(BFBTheme.colors.surface, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            style = BFBTheme.typography.title,
            color = BFBTheme.colors.content
        )
        mainTextSection()
        // When extraSection is null, nothing is drawn between the main text and the contact card.
        extraSection?.invoke()
        // The subtitle shows customerSupportPhoneNumber, and onSubtitleClick dials that same
        // string, so the number shown and the number dialled always match.
        ContactChannelCard(
            modifier = contactCardModifier,
            textModifier = Modifier.padding(horizontal = BFBTheme.dimens.horizontalPadding),
            title = stringResource(R.string.client_service_phone_channel_title),
            subtitle = customerSupportPhoneNumber,
            onSubtitleClick = { IntentUtils.dialPhone(context, customerSupportPhoneNumber) },
            description = stringResource(
                R.string.client_service_phone_channel_description_acquisition_journey
            )
        )
    }
}

/**
 * Theme colours and the title string are read up front because they need a composable scope, and
 * both branches below share them.
 */
@Composable
fun createTopBarConfig(
    backNavigationStyle: RecoveryCustomerSupportBackNavigation,
    navigateBack: () -> Unit
): TopBarConfig {
    val backgroundColor = BFBTheme.colors.background
    val contentColor = BFBTheme.colors.content
    val title = stringResource(R.string.recovery_topbar_title)
    return when (backNavigationStyle) {
        // BACK_ARROW puts navigateBack into navigationAction and leaves the actions list unset.
        RecoveryCustomerSupportBackNavigation.BACK_ARROW -> TopBarConfig(
            title = title,
            navigationAction = TopBarBackNavAction {
                navigateBack()
            },
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
        // CLOSE_ICON leaves navigationAction unset and instead adds a single close icon action
        // that also calls navigateBack.
        RecoveryCustomerSupportBackNavigation.CLOSE_ICON -> TopBarConfig(
            title = title,
            actions = listOf(TopBarAction(iconRes = R.drawable.ic_close, onNavIconClicked = navigateBack)),
            style = TopBarStyle.CENTRED_TITLE,
            backgroundColor = backgroundColor,
            contentColor = contentColor
        )
    }
}

@ExperimentalMaterialApi
@Preview
@Composable
private fun ClientServiceScreenPreview() {
    // Previews RecoveryCodeSentCustomerServiceScreen with an empty trailing lambda.
    RecoveryCodeSentCustomerServiceScreen { }
}
