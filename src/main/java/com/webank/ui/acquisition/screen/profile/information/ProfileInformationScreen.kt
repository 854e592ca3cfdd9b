/*
 * Renders the profile personal-information screen: a stateful entry point connects a view model to
 * a stateless scaffold that shows contact details and links to other sections. On entering
 * composition, the entry point records a screen view and then requests the profile detail. It
 * collects the profile state and the email-edit flag from the view model, and it forwards
 * view-model errors to onError. Each user action is first logged as an analytics event through the
 * view model and then passed to the callback the caller supplied. While the state reports loading,
 * a loading view replaces the whole content column.
 */
package com.webank.ui.acquisition.screen.profile.information

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.ProfileSettingsEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.common_ui_compose.ui.component.dialog.LoadingView
import com.webank.design_system.component.display.Overline
import com.webank.design_system.component.text.IconText
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.screen.profile.information.models.ProfileInformationState
import com.webank.ui.acquisition.utils.BackButtonHandler
import com.bforbank.android.R

/**
 * Connects the view model to the layout. Every callback handed down wraps the caller's callback so
 * that an analytics event is logged before navigation happens.
 */
@Composable
fun ProfileInformationScreen(
    viewModel: ProfileInformationViewModel,
    navigateBack: () -> Unit,
    onEditEmailClicked: (Boolean) -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onOpenIdentityClicked: () -> Unit,
    onOpenFiscalityClicked: () -> Unit,
    onError: (Exception) -> Unit,
) {
    // The observe call runs on every recomposition. Remembering the Observer keyed on onError
    // keeps it the same instance across recompositions while onError is unchanged, so calling
    // observe again with the same owner does not register another observer.
    viewModel.errorEvent.observe(
        LocalLifecycleOwner.current,
        remember(onError) { Observer<Exception> { exception -> onError(exception) } },
    )
    // The value is collected in a lifecycle-aware way and later passed through the email edit
    // button to onEditEmailClicked, so the caller learns whether email editing is active.
    val enabled by viewModel.editEmailActive.collectAsStateWithLifecycle()
    // Because the key is constant, this runs once when the screen enters composition and not on
    // recompositions. The screen view is tracked before the profile detail is requested.
    LaunchedEffect(true) {
        viewModel.trackScreen(AcquisitionProfileScreenTag.ProfilePersonalInfo)
        viewModel.getProfileDetail()
    }
    // The top bar's back button and the system back press both use this lambda, so each path logs
    // the same back event before navigating.
    val onNavigateBack = {
        viewModel.trackEvent(BackEventTag.CAActionBackEventTag, AcquisitionProfileScreenTag.ProfilePersonalInfo)
        navigateBack()
    }
    // Sends the system back press through the same tracking-then-navigate path as the top bar
    // arrow.
    BackButtonHandler { onNavigateBack.invoke() }
    // Unlike the email flag above, this is collected with collectAsState. Its isLoading field
    // decides whether DefaultContent shows the loading view or the details.
    val profileDetailState by viewModel.profileState.collectAsState()
    // The email callback passes on the Boolean that DefaultContent hands back, which is the
    // enabled value captured at click time. The other three callbacks take no argument; each one
    // tracks its own event with a null screen tag.
    ProfileInformationScaffold(
        state = profileDetailState,
        navigateBack = onNavigateBack,
        onEditEmailClicked = {
            viewModel.trackEvent(ProfileSettingsEventTag.PersonalInfoEditEmailButtonClick, null)
            onEditEmailClicked(it)
        },
        onEditPhoneNumberClicked = {
            viewModel.trackEvent(ProfileSettingsEventTag.PersonalInfoEditPhoneButtonClick, null)
            onEditPhoneNumberClicked()
        },
        onOpenIdentityClicked = {
            viewModel.trackEvent(ProfileSettingsEventTag.PersonalInfoViewIdentityButtonClick, null)
            onOpenIdentityClicked()
        },
        onOpenFiscalityClicked = {
            viewModel.trackEvent(ProfileSettingsEventTag.PersonalInfoViewFiscaliteButtonClick, null)
            onOpenFiscalityClicked()
        },
        enabled = enabled,
    )
}

/**
 * Stateless layout, so it can be previewed without a view model. The top bar title is read from
 * resources through the current context, and the bottom bar is left empty.
 */
@Composable
private fun ProfileInformationScaffold(
    state: ProfileInformationState,
    navigateBack: () -> Unit,
    onEditEmailClicked: (Boolean) -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onOpenIdentityClicked: () -> Unit,
    onOpenFiscalityClicked: () -> Unit,
    enabled: Boolean,
) {
    Scaffold(
        backgroundColor = BFBTheme.colors.background,
        topBar = {
            SimpleProfileTopBar(
                title = LocalContext.current.getString(R.string.settings_profile_information_title),
                onBackClicked = navigateBack,
            )
        },
        bottomBar = {},
        content = { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                // The Scaffold's inner padding is applied to the surrounding Box so the content
                // starts below the top bar.
                DefaultContent(
                    state = state,
                    onEditEmailClicked = onEditEmailClicked,
                    onEditPhoneNumberClicked = onEditPhoneNumberClicked,
                    onOpenIdentityClicked = onOpenIdentityClicked,
                    onOpenFiscalityClicked = onOpenFiscalityClicked,
                    enabled = enabled,
                )
            }
        }
    )
}

/**
 * Shows the loading view or the contact card, followed by links to identity and fiscality and then
 * a footer.
 */
@Composable
private fun DefaultContent(
    state: ProfileInformationState,
    enabled: Boolean,
    onEditEmailClicked: (Boolean) -> Unit,
    onEditPhoneNumberClicked: () -> Unit,
    onOpenIdentityClicked: () -> Unit,
    onOpenFiscalityClicked: () -> Unit,
) {
    // While loading, none of the fields or buttons are composed, so no click can reach the
    // callbacks.
    if (state.isLoading) {
        LoadingView(visible = true)
    } else {
        Column(
            modifier = Modifier
                .padding(Layout.getHorizontalPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.settings_profile_information_header_contact),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.labelMedium,
            )

            // Modifier order matters here. The top padding sits outside the border, the border and
            // background share one rounded shape, and the final padding spaces the rows away from
            // the border.
            Column(
                modifier = Modifier
                    .padding(top = BFBTheme.spacing.large)
                    .fillMaxWidth()
                    .border(BFBTheme.borders.thin, BFBTheme.colors.border, RoundedCornerShape(BFBTheme.radius.medium))
                    .background(BFBTheme.colors.surface, RoundedCornerShape(BFBTheme.radius.medium))
                    .padding(BFBTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.medium),
                horizontalAlignment = Alignment.Start
            ) {
                // The email and phone rows end with an edit icon; the email one hands on whether
                // editing is active. The address row has none.
                Overline(
                    topText = stringResource(id = R.string.settings_profile_information_section_email),
                    bottomText = state.email,
                    content = {
                        IconButton(onClick = { onEditEmailClicked(enabled) }) {
                            Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
                        }
                    }
                )

                Overline(
                    topText = stringResource(id = R.string.settings_profile_information_section_phone_number),
                    bottomText = state.phoneNumber,
                    content = {
                        IconButton(onClick = onEditPhoneNumberClicked) {
                            Icon(painterResource(R.drawable.ic_edit), contentDescription = null)
                        }
                    }
                )

                Overline(
                    topText = stringResource(id = R.string.settings_profile_information_section_address),
                    bottomText = state.address
                )
            }
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                text = stringResource(id = R.string.settings_profile_information_header_other_information),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.labelMedium,
            )
            // The empty leadingIcon lambda means the row shows no icon. A click forwards to
            // onOpenIdentityClicked, which tracks the event and then navigates.
            IconText(
                text = stringResource(id = R.string.settings_profile_information_item_identity),
                leadingIcon = {},
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.bodyMedium,
                onClick = { onOpenIdentityClicked() }
            )
            // Same as the identity row, but forwarding to onOpenFiscalityClicked.
            IconText(
                text = stringResource(id = R.string.settings_profile_information_item_fiscality),
                leadingIcon = {},
                color = BFBTheme.colors.textPrimary,
                style = BFBTheme.typography.bodyMedium,
                onClick = { onOpenFiscalityClicked() }
            )
            // The weighted Spacer takes up the height left in the column that contains it, which
            // pushes the footer text below it.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(id = R.string.settings_profile_information_footer),
                color = BFBTheme.colors.textSecondary,
                style = BFBTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Renders the scaffold with sample contact values and no-op callbacks. isLoading is not passed, so
 * the preview uses the default from ProfileInformationState.
 */
@Preview
@Composable
private fun ProfileInformationScreenPreview() {
    ProfileInformationScaffold(
        state = ProfileInformationState(
            email = "user@mail.example",
            phoneNumber = "+33600000000",
            address = "1 rue Exemple, 75000, Ville"
        ),
        navigateBack = { },
        onEditEmailClicked = { },
        onEditPhoneNumberClicked = { },
        onOpenIdentityClicked = { },
        onOpenFiscalityClicked = { },
        enabled = true,
    )
}
