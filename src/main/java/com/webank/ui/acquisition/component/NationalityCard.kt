/*
 * Renders a country as a card button that shows its flag and either its name or its nationality,
 * with an optional trailing close icon. NationalityCard hands the text chosen by displayText to
 * IconCardButton, and the three private samples show the card with and without a click handler.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.bforbank.android.R
import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.common_ui_compose.ui.component.IconCardButton
import com.webank.design_system.component.display.FlagIcon
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * The label defaults to the country name, and the flag is a fixed 24dp square spaced from the
 * label by the theme's icon spacing; onClick is attached only to the trailing icon, not passed to
 * the card itself.
 */
@ExperimentalMaterialApi
@Composable
fun NationalityCard(
    modifier: Modifier = Modifier,
    country: Country,
    field: DisplayCountryField = DisplayCountryField.CountryName,
    onClick: (() -> Unit)? = null,
) = IconCardButton(
    modifier = modifier,
    label = country.displayText(field),
    icon = {
        FlagIcon(
            modifier = Modifier
                .padding(end = BFBTheme.dimens.iconSpacing)
                .size(24.dp),
            flag = country.flag
        )
    },
    trailing = {
        // The close icon is only shown when a click handler is given
        if (onClick != null) {
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier.clickable { onClick() },
                tint = paletteColor11
            )
        }
    }
)

/**
 * The when has no else branch, so adding a DisplayCountryField value stops this from compiling
 * until that value is handled here.
 */
fun Country.displayText(displayField: DisplayCountryField) = when (displayField) {
    DisplayCountryField.CountryName -> country
    DisplayCountryField.Nationality -> nationality
}

@ExperimentalMaterialApi
@Composable
private fun SamplePreviewWithIcon() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Without onClick, the trailing slot stays empty.
        NationalityCard(
            country = Country.ITALY
        )
    }
}

@ExperimentalMaterialApi
@Composable
private fun SamplePreviewWithIconAndFlag() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Passing an empty lambda still makes onClick non-null, so the close icon is drawn.
        NationalityCard(
            country = Country.SPAIN,
            onClick = {}
        )
    }
}

@ExperimentalMaterialApi
@Composable
private fun SamplePreviewWithoutIcon() {
    Box(modifier = Modifier.padding(16.dp)) {
        // Like the first sample, this shows no close icon.
        NationalityCard(
            country = Country.FRANCE
        )
    }
}
