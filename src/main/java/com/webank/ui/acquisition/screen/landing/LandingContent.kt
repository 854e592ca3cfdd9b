/*
 * Shows the landing screen's two action buttons in a bottom-centred, horizontally padded,
 * scrollable column and reports the screen once when it is shown. Each button click runs two
 * callbacks passed in by the caller, in a fixed order, and a single enabled flag turns both
 * buttons on or off together.
 */
package com.webank.ui.acquisition.screen.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun LandingView(
    enabled: Boolean,
    navigateToLogin: () -> Unit,
    navigateToSignup: () -> Unit,
    trackScreen: () -> Unit,
    onCreateAccount: () -> Unit,
    onLogin: () -> Unit,
) {
    // The key is a constant, so trackScreen runs once when the view enters composition and not on
    // recomposition; it runs again only if the view leaves composition and comes back.
    LaunchedEffect(true) { trackScreen() }
    // Exposing test tags as resource ids lets UI automation find the buttons by their tags.
    // wrapContentSize pins the column to the bottom centre, and the scroll modifier comes last so
    // the padded content scrolls.
    Column(
        modifier = (Modifier
                .semantics { testTagsAsResourceId = true }
                .wrapContentSize(Alignment.BottomCenter)).padding(horizontal = Layout.getHorizontalPadding()).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Signup button: onCreateAccount runs before navigateToSignup.
        PrimaryButton(
            modifier = Modifier.testTag("Landing_Create_Account_Button"),
            text = stringResource(id = R.string.landing_page_signup_label),
            leadingIcon = R.drawable.ic_arrow_next,
            onClick = {
                onCreateAccount()
                navigateToSignup()
            },
            enabled = enabled,
        )
        // Login button: navigateToLogin runs before onLogin, the reverse of the signup button's
        // order.
        SecondaryButton(
            modifier = Modifier
                .padding(vertical = BFBTheme.spacing.medium)
                .testTag("Landing_Connect_Button"),
            text = stringResource(id = R.string.landing_page_login_label),
            onClick = {
                navigateToLogin()
                onLogin()
            },
            enabled = enabled,
        )
    }
}
