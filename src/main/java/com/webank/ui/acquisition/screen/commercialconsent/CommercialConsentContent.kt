/*
 * Shows a commercial consent form driven by a view model's consent state, and sends the user's
 * email, SMS and push choices back to that view model to be saved. CommercialConsentStateContents
 * listens to the save success and save failure event streams and can start the first preference
 * load. It shows a loading view, an error screen with retry, or the form, depending on the current
 * state. ConsentContent keeps the three switch values in local state, starting from any loaded
 * preferences, and passes them to onSave only when the button is pressed.
 */
package com.webank.ui.acquisition.screen.commercialconsent

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.selection.SwitchText
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.consent.UserConsentPreferences
import com.webank.core.model.Error

@Composable
internal fun CommercialConsentStateContents(
    viewModel: CommercialConsentViewModel,
    onConsentSaved: () -> Unit,
    onNavigateBack: () -> Unit,
    onError: (Error) -> Unit,
    loadPreferences: Boolean
) {
    // Keyed on Unit, so the collector starts once when this composable enters composition and is
    // cancelled when it leaves. Every success emission calls onConsentSaved.
    LaunchedEffect(Unit) {
        viewModel.saveSuccessEvents.collect {
            onConsentSaved()
        }
    }

    // A second effect lets failures be collected at the same time as successes. Each error is
    // handed unchanged to onError rather than shown on this screen.
    LaunchedEffect(Unit) {
        viewModel.saveFailureEvents.collect { error ->
            onError(error)
        }
    }

    // Runs once per entry into composition. When loadPreferences is false no fetch starts here,
    // and in the code shown only the Failure screen's retry calls getUserConsentsPreferences.
    LaunchedEffect(Unit) {
        if (loadPreferences) viewModel.getUserConsentsPreferences()
    }

    // Collecting as state recomposes this function on every new state. The delegated property
    // cannot be smart-cast, so the UserPreferences branch below casts explicitly.
    val consentState by viewModel.consentState.collectAsState()

    // UserPreferences and NoPreferences both show the form with the same save path. They differ
    // only in whether the switches start from loaded values or all off. Any other state draws
    // nothing.
    when (consentState) {
        is ConsentState.UserPreferences -> ConsentContent(
            (consentState as ConsentState.UserPreferences).data,
            onSave = { email, sms, pushNotifications ->
                viewModel.saveConsent(email, sms, pushNotifications)
            }
        )

        is ConsentState.NoPreferences -> ConsentContent(
            null,
            onSave = { email, sms, pushNotifications ->
                viewModel.saveConsent(email, sms, pushNotifications)
            }
        )

        is ConsentState.Loading -> LoadingView(true)
        is ConsentState.Failure -> GenericErrorScreen(
            navigateBack = onNavigateBack,
            retry = { viewModel.getUserConsentsPreferences() }
        )

        else -> Unit
    }
}

@Composable
private fun ConsentContent(
    preferences: UserConsentPreferences?,
    onSave: (email: Boolean, sms: Boolean, pushNotifications: Boolean) -> Unit
) {
    val screenTitle = stringResource(id = R.string.commercial_opt_in_screen_title)
    val screenSubtitle = stringResource(id = R.string.commercial_opt_in_screen_subtitle)

    // Without keys, remember seeds each switch only once. A new preferences value passed to this
    // same call keeps the current switch values. For example, null preferences give false, false,
    // false.
    val email = remember { mutableStateOf(value = preferences?.email ?: false) }
    val sms = remember { mutableStateOf(value = preferences?.sms ?: false) }
    val pushNotifications =
        remember { mutableStateOf(value = preferences?.pushNotifications ?: false) }

    // Scrolling is applied before the padding, so the medium spacing lies inside the scrollable
    // area. The status and navigation bar padding keeps the content clear of the system bars.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(BFBTheme.spacing.medium)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = screenTitle,
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.title
            )

            Text(
                text = screenSubtitle,
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.body
            )

            // Groups the three switches in one bordered, rounded box, with horizontal padding
            // inside the border.
            Column(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.small)
                    .fillMaxWidth()
                    .border(
                        BFBTheme.borders.thin,
                        BFBTheme.colors.border,
                        RoundedCornerShape(BFBTheme.radius.medium)
                    )
                    .padding(horizontal = BFBTheme.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each switch writes only to its own local state. Nothing reaches the view model
                // until the save button is pressed.
                SwitchText(
                    text = stringResource(id = R.string.commercial_opt_in_screen_option_1),
                    checked = email.value,
                    onCheckedChange = { email.value = it },
                )

                SwitchText(
                    text = stringResource(id = R.string.commercial_opt_in_screen_option_2),
                    checked = sms.value,
                    onCheckedChange = { sms.value = it },
                )

                SwitchText(
                    text = stringResource(id = R.string.commercial_opt_in_screen_option_3),
                    checked = pushNotifications.value,
                    onCheckedChange = { pushNotifications.value = it },
                )
            }

            // The values are read when the button is clicked, not when it is composed. For
            // example, with only email switched on, this calls onSave(true, false, false).
            PrimaryButton(
                text = stringResource(id = R.string.commercial_opt_in_screen_save_button),
                onClick = {
                    onSave(email.value, sms.value, pushNotifications.value)
                },
                // Takes the remaining height and keeps the button at its bottom
                modifier = Modifier
                    .weight(1f)
                    .wrapContentSize(Alignment.BottomCenter)
                    .padding(top = BFBTheme.spacing.large)
            )
        }
    }
}

@Preview
@Composable
private fun ConsentContentPreview() {
    // Previews the form seeded from mockPreferences, with a save callback that does nothing.
    ConsentContent(mockPreferences) { _, _, _ -> }
}
