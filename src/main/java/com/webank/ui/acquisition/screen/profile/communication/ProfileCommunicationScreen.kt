/*
 * Shows the profile section's communication-preferences screen. The entry composable wires both
 * the system back button and the top bar's back arrow to the caller's navigateBack, then hands off
 * to a scaffold whose content switches on a local screenState. That state starts on the consent
 * question and moves to the confirmation view only when the consent content reports the
 * preferences saved. Back, errors and the confirmation button all leave through navigateBack.
 */
package com.webank.ui.acquisition.screen.profile.communication

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentStateContents
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
fun ProfileCommunicationScreen(navigateBack: () -> Unit) {
    // Keyed on navigateBack, so the wrapper keeps the same identity across recompositions and is
    // rebuilt only when the caller passes a different callback.
    val onNavigateBackAction = remember(navigateBack) { { navigateBack() } }
    val onNavigateBack = remember(onNavigateBackAction) { { onNavigateBackAction() } }

    // The system back press runs the same callback as the top bar arrow, so both exits behave
    // alike.
    BackButtonHandler(navigateBack = onNavigateBack)

    ProfileSecurityScreen(onNavigateBackAction)
}

@Composable
fun ProfileSecurityScreen(navigateBack: () -> Unit) {
    // The top bar title comes from the commercial opt-in header string. The content is padded only
    // at the bottom by the scaffold's inner padding.
    Scaffold(
        topBar = {
            val context = LocalContext.current
            SimpleProfileTopBar(
                context.getString(R.string.commercial_opt_in_screen_header),
                navigateBack
            )
        },
        bottomBar = {},
        backgroundColor = BFBTheme.colors.background
    ) { innerPadding ->

        Box(Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {

            // Held with remember rather than rememberSaveable, so it starts again at Question
            // whenever this content re-enters composition.
            var screenState by remember {
                mutableStateOf<ScreenState>(ScreenState.Question)
            }

            // Any other ScreenState value renders nothing.
            when (screenState) {
                // hiltViewModel resolves against the nearest ViewModelStoreOwner. With
                // loadPreferences set, the existing preferences are requested first. A failure
                // leaves the screen instead of showing an error state here.
                ScreenState.Question -> CommercialConsentStateContents(
                    viewModel = hiltViewModel(),
                    onConsentSaved = { screenState = ScreenState.Confirmation },
                    onNavigateBack = { navigateBack() },
                    onError = { navigateBack() },
                    loadPreferences = true
                )

                ScreenState.Confirmation -> {
                    // Pressing the button only navigates back and does not reset screenState.
                    ConfirmationView { navigateBack() }
                }

                else -> Unit
            }
        }
    }
}

@Composable
fun ConfirmationView(onClick: () -> Unit) {
    // The column and the button both sit in this Box. The button comes later, so it is drawn above
    // the column if long text reaches the bottom.
    Box(
        modifier = Modifier
            .background(BFBTheme.colors.background, RectangleShape)
            .fillMaxSize()
            .padding(BFBTheme.spacing.screenPadding)
    ) {
        // Vertical scrolling keeps the icon and message reachable when they are taller than the
        // screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = com.bforbank.android.R.drawable.ic_accepted),
                contentDescription = ""
            )
            Text(
                text = stringResource(R.string.settings_profile_security_communication_preferences_saved),
                modifier = Modifier.padding(
                    top = BFBTheme.spacing.contentPadding
                ),
                style = BFBTheme.typography.body,
                textAlign = TextAlign.Center,
            )
        }
        PrimaryButton(
            text = stringResource(R.string.common_understand),
            modifier = Modifier.wrapContentSize(Alignment.BottomCenter).align(Alignment.BottomCenter),
            onClick = onClick
        )
    }
}

@Preview
@Composable
private fun ConfirmationViewPreview() {
    // Uses a no-op click, because the preview only renders the layout.
    ConfirmationView() { }
}
