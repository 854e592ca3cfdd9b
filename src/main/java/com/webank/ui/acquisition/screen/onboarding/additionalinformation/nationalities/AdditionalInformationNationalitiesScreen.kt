package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.d
import androidx.compose.animation.f
import androidx.compose.animation.fadeIn
import androidx.compose.animation.k
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.w
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.design_system.display.FlagCardList
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.snackbar.InfoSnackBar
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.ValidatedNationality

/**
 * Nationalities content: a scrolling column with the title, body text, country cards and an add
 * button, then a second column with the limit snackbar and the Continue button.
 */
@Composable
private fun DefaultContent(
    countries: List<Country>,
    isLimitReached: Boolean,
    onCountrySelected: (Country) -> Unit,
    onContinue: () -> Unit,
    onAddClick: () -> Unit,
    onSnackbarDismiss: () -> Unit,
    onLimitReached: () -> Unit,
) {
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.d,
        horizontalAlignment = Alignment.o,
    ) {
        Text(
            text = stringResource(id = R.string.additional_information_nationalities_screen_title),
            color = BFBTheme.colors().titleText,
            style = BFBTheme.typography().title,
        )
        Text(
            modifier = Modifier.padding(top = BFBTheme.spacing().textSpacing),
            text = stringResource(id = R.string.additional_information_nationalities_screen_body),
            color = BFBTheme.colors().bodyText,
            style = BFBTheme.typography().body,
        )
        // Card taps reach onCountrySelected through the trailing lambda. The onClick parameter is
        // given a no-op.
        FlagCardList(
            countries = countries.map { ValidatedNationality(it, false) },
            onClick = { _, _ -> },
            modifier = Modifier.padding(top = BFBTheme.spacing().sectionSpacing),
        ) { _, nationality ->
            onCountrySelected(nationality.country)
        }
        GhostButton(
            modifier = Modifier.padding(top = BFBTheme.spacing().buttonSpacing),
            text = stringResource(id = R.string.additional_information_nationalities_screen_add_nationalities),
            icon = R.drawable.ic_plus,
            onClick = {
                onAddClick()
                if (!isLimitReached) onLimitReached()
            },
        )
    }
    // This column is outside the scrolling one, so the snackbar and the Continue button do not
    // scroll with the country cards.
    Column(
        modifier = Modifier.w(Alignment.h),
        verticalArrangement = Arrangement.d,
        horizontalAlignment = Alignment.n,
    ) {
        // The snackbar shows only while isLimitReached is true and animates on each change. The
        // caller clears it through onSnackbarDismiss.
        AnimatedVisibility(
            modifier = Modifier
                .w()
                .padding(vertical = BFBTheme.spacing().sectionSpacing),
            visible = isLimitReached,
            enter = fadeIn() + d(),
            exit = f() + k(),
        ) {
            InfoSnackBar(
                message = stringResource(R.string.additional_information_nationalities_screen_max_residences_error),
                onDismiss = onSnackbarDismiss,
            )
        }
        // Continue is disabled while the list is empty, so onContinue cannot fire with no country.
        PrimaryButton(
            text = stringResource(id = R.string.common_continue),
            enabled = countries.isNotEmpty(),
            onClick = onContinue,
        )
    }
}
