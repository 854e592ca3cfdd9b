/*
 * Renders the profile security settings page. ProfileSecurityScreen connects to the view model: it
 * collects the UI state, forwards error events to onError and turns view-model actions into plain
 * lambdas. It then passes that state and those lambdas to ProfileSecurityScaffold, which draws a
 * titled top bar with a back action and places DefaultContent inside the scaffold padding.
 * DefaultContent shows a section title and two clickable cards, one for communication preferences
 * and one for cookie consent. Keeping layout separate from the view model lets the preview draw
 * the scaffold with sample data.
 */
package com.webank.ui.acquisition.screen.profile.security

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.container.CardText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.screen.profile.security.models.ProfileSecurityState
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
public fun ProfileSecurityScreen(
    viewModel: ProfileSecurityViewModel,
    navigateBack: () -> Unit,
    goToChangeSecurityQuestions: () -> Unit,
    goToCommunicationPreferencesScreen: () -> Unit,
    onError: (Exception) -> Unit
): Unit {
    LaunchedEffect(true) { }
    // remember(navigateBack) keeps one lambda instance while navigateBack stays the same, so the
    // back handler and top bar get a stable callback across recompositions.
    val onNavigateBack: () -> Unit = remember(navigateBack) { { navigateBack() } }
    // The system back press goes through the same path as the top bar's back arrow.
    BackButtonHandler { onNavigateBack() }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Errors are delivered only while this lifecycle owner is active, and each one is passed
    // straight to onError. The observer is added once while the screen is in composition, and
    // removed by owner when it leaves.
    DisposableEffect(lifecycleOwner) {
        viewModel.errorEvents.observe(lifecycleOwner) { exception -> onError(exception) }
        onDispose { viewModel.errorEvents.removeObservers(lifecycleOwner) }
    }
    // The host must be a FragmentActivity, because consentManager.showPreferences needs one; with
    // any other context this cast throws.
    val activity = LocalContext.current as FragmentActivity
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state triggers a recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Every argument is passed by position, so the order must match the scaffold's parameters:
    // back, biometric, security questions, communication preferences, consent.
    ProfileSecurityScaffold(
        state,
        onNavigateBack,
        { viewModel.onChangeBiometricUsage(it) },
        goToChangeSecurityQuestions,
        goToCommunicationPreferencesScreen,
        { viewModel.consentManager.showPreferences(activity) }
    )
}

/**
 * Stateless layout that only receives state and callbacks, so it can run without a view model.
 */
@Composable
public fun ProfileSecurityScaffold(
    state: ProfileSecurityState,
    navigateBack: () -> Unit,
    onBiometricChange: (Boolean) -> Unit,
    onChangeSecurityQuestions: () -> Unit,
    onCommunicationPreferences: () -> Unit,
    onConsent: () -> Unit
) {
    Scaffold(
        topBar = {
            val title = LocalContext.current.getString(R.string.settings_profile_security_screen_top_bar_title)
            SimpleProfileTopBar(title, navigateBack)
        },
        bottomBar = { },
        backgroundColor = BFBTheme.colors.background
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            DefaultContent(
                state,
                onBiometricChange,
                onChangeSecurityQuestions,
                onCommunicationPreferences,
                onConsent
            )
        }
    }
}

@Composable
public fun DefaultContent(
    state: ProfileSecurityState,
    onBiometricChange: (Boolean) -> Unit,
    onChangeSecurityQuestions: () -> Unit,
    onCommunicationPreferences: () -> Unit,
    onConsent: () -> Unit
) {
    // Fills the available space and applies the theme's screen padding around the whole column.
    Surface(modifier = Modifier.fillMaxSize().padding(BFBTheme.spacing.screenPadding)) {
        Column {
            Text(
                text = stringResource(R.string.settings_profile_security_communication_section_title),
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.sectionTitle
            )
            // Tapping this card calls onCommunicationPreferences, which the screen maps to
            // goToCommunicationPreferencesScreen.
            CardText(
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                title = stringResource(R.string.settings_profile_security_preferences_text),
                icon = { },
                onClick = onCommunicationPreferences
            )
            // Tapping this card calls onConsent, which the screen maps to opening the consent
            // manager's preferences on the host activity.
            CardText(
                modifier = Modifier.padding(top = BFBTheme.spacing.large),
                title = stringResource(R.string.settings_profile_security_cookies_text),
                icon = { },
                onClick = onConsent
            )
        }
    }
}

/**
 * Uses a fixed sample state and no-op callbacks so the layout renders in the IDE preview.
 */
@Preview
@Composable
private fun ProfileSecurityScreenPreview() {
    ProfileSecurityScaffold(
        ProfileSecurityState(true),
        { },
        { },
        { },
        { },
        { }
    )
}
