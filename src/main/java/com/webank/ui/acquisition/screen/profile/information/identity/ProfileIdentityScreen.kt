/*
 * Shows a read-only summary of the user's identity details on a profile settings screen.
 * ProfileIdentityScreen connects the view model: it logs a screen view, routes both back paths
 * through one tracked handler, forwards error events to the caller, and collects the identity
 * state. ProfileIdentityScaffold and DefaultContent take only that state and a back callback, so
 * they need no view model. The state flows one way: each new value from the view model recomposes
 * the scaffold, which lays out one labelled row per identity field.
 */
package com.webank.ui.acquisition.screen.profile.information.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.screen.AcquisitionProfileScreenTag
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.display.Overline
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.SimpleProfileTopBar
import com.webank.ui.acquisition.screen.common.msOption
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.screen.profile.information.models.ProfileIdentityState
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
fun ProfileIdentityScreen(
    viewModel: ProfileInformationViewModel,
    navigateBack:() -> Unit,
    onError:(Exception) -> Unit
){
    // The key is a constant, so the screen view is logged once each time the screen enters
    // composition and not on recomposition.
    LaunchedEffect(true){
        viewModel.trackScreen(AcquisitionProfileScreenTag.ProfileIdentityInfo)
    }

    // The system back button and the top bar's back arrow both use this lambda, so each back
    // action logs the same event before navigateBack runs.
    val onNavigateBack = {
        viewModel.trackEvent(
            BackEventTag.CAActionBackEventTag,
            AcquisitionProfileScreenTag.ProfileIdentityInfo
        )
        navigateBack()
    }
    BackButtonHandler { onNavigateBack() }

    val owner = LocalLifecycleOwner.current
    // Errors arrive as LiveData events bound to the composition's lifecycle owner. The observer is
    // added once while the screen is in composition, and removed by owner when it leaves.
    DisposableEffect(owner) {
        // Each emitted exception is passed unchanged to onError, which decides how the error is
        // shown or handled.
        viewModel.errorEvent.observe(owner) { exception -> onError(exception) }
        onDispose { viewModel.errorEvent.removeObservers(owner) }
    }

    // Each new identity state triggers recomposition, and the scaffold below redraws with the
    // latest values.
    val state by viewModel.identityState.collectAsState()
    // The scaffold gets a plain state value and callback, which lets the preview at the end of the
    // file render it with sample data.
    ProfileIdentityScaffold(
        state = state,
        onBack = onNavigateBack
    )
}


@Composable
fun ProfileIdentityScaffold(
    state: ProfileIdentityState,
    onBack:() -> Unit
){
    // The inner padding from the scaffold keeps the content from being drawn under the top bar.
    Scaffold(
        topBar = {
            SimpleProfileTopBar(
                title = LocalContext.current.getString(R.string.settings_profile_identity_title),
                onBackClicked = onBack
            )
        },
        backgroundColor = BFBTheme.colors.background
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            DefaultContent(state)
        }
    }
}

@Composable
fun DefaultContent(
    state: ProfileIdentityState
){
    Column(
        modifier = Modifier.padding(Layout.getHorizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            stringResource(id = R.string.settings_profile_identity_header),
            color = BFBTheme.colors.textPrimary,
            style = BFBTheme.typography.heading
        )
        // The order of the modifiers matters: the top padding sits outside the border, the border
        // and background share the same rounded shape, and the last padding insets the rows from
        // the border.
        Column(
            modifier = Modifier
                .padding(top = BFBTheme.spacing.section)
                .fillMaxWidth(1f)
                .border(
                    width = BFBTheme.borders.width,
                    color = BFBTheme.colors.border,
                    shape = RoundedCornerShape(BFBTheme.radius.cornerRadius)
                )
                .background(
                    color = BFBTheme.colors.surface,
                    shape = RoundedCornerShape(BFBTheme.radius.cornerRadius)
                )
                .padding(BFBTheme.spacing.content),
            verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.content),
            horizontalAlignment = Alignment.Start,
        ){
            // Title is nullable and carries a resource id. For example, a null title or a null id
            // gives a null bottomText; otherwise the id is resolved to localized text here.
            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_civilité),
                bottomText = state.title?.localizedValueResourceId?.let { stringResource(id = it) }
            )

            // This field and the ones below are passed to Overline exactly as the state holds
            // them, with no formatting or null handling in this file.
            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_first_name) ,
                bottomText = state.firstNames
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_last_name),
                bottomText = state.lastName
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_birthdate),
                bottomText = state.birthDate
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_country_of_birth),
                bottomText = state.birthCountry
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_city_of_birth),
                bottomText = state.birthCity
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_department_of_birth),
                bottomText = state.birthDepartment
            )

            Overline(
                topText = stringResource(R.string.settings_profile_identity_section_nationalities),
                bottomText = state.nationalities
            )
        }
        // The weight gives this spacer the column's leftover height, which pushes the footer text
        // below the section as far as the column allows.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            stringResource(id = R.string.settings_profile_identity_footer),
            Modifier.padding(
                top = BFBTheme.spacing.footer
            ),
            style = BFBTheme.typography.caption,
            color = BFBTheme.colors.textPrimary)
    }
}

@Composable
fun ProfileIdentityScreenPreview(){
    // Fills every field with sample values so the full layout, including the title lookup, can be
    // rendered without a view model; the back action does nothing.
    ProfileIdentityScaffold(
        state = ProfileIdentityState(
            title = msOption,
            firstNames = "John",
            lastName = "Doe",
            birthDate = "11/07/1989",
            birthDepartment = "238",
            birthCity = "Paris",
            birthCountry = "France",
            nationalities = "Fran\u00e7ais, Italienne",
        ),
        onBack = {

        }
    )
}
