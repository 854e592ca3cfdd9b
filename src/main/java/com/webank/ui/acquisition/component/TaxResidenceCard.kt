/*
 * Draws one tax-residence entry as a rounded, full-width card: a header with the country's flag,
 * name and close icon, then an optional tax-number field and an optional city field. The card
 * keeps no state of its own. Each text value and validity flag arrives as a parameter, and each
 * edit or tap goes back through a callback, so the caller must pass the new text back in for a
 * field to change.
 */
package com.webank.ui.acquisition.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType

import com.bforbank.android.R
import com.webank.common_ui_compose.design_system.container.FlagCardText
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

/**
 * Both validity flags have three states. Only false puts a field into its error state; true and
 * null both leave it unmarked. If onFlagClick or onInfoClick is null, its icon still shows but a
 * tap does nothing.
 */
@ExperimentalMaterialApi
@Composable
@ExperimentalComposeUiApi
fun TaxResidenceCard(
    modifier: Modifier = Modifier,
    country: Country,
    onFlagClick: (() -> Unit)? = null,
    showTaxNumber: Boolean,
    taxNumber: String = "",
    onTaxNumberChange: (String) -> Unit = {},
    taxNumberLabel : String = "",
    isTaxNumberValid: Boolean? = null,
    city: String = "",
    onCityChange: (String) -> Unit = {},
    isCityValid: Boolean? = null,
    onInfoClick: (() -> Unit)? = null,
    onCityFocused: () -> Unit = {},
    showCityField: Boolean
) {
    val shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius)

    // The caller's modifier is applied first, then full width and the rounded card background.
    // There is no inner padding, so each field's top padding is the only space between rows.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .fillMaxWidth()
            .background(color = BFBTheme.colors.cardBackground, shape)
    ) {
        // The header always shows, whatever the flags are.
        FlagCardText(
            title = country.country,
            leadingFlag = country.flag,
            iconRes = R.drawable.ic_close,
            onIconClicked = { onFlagClick?.invoke() }
        )

        if (showTaxNumber) {
            // Some worked cases: taxNumber "" with null validity shows the info icon and no error.
            // "123456789" with null or true shows the tick. Any text with false shows the error
            // state and the info icon.
            textFieldFromString(
                textValue = taxNumber,
                label = taxNumberLabel,
                placeholder = stringResource(id = R.string.additional_information_tax_residence_screen_number_input_placeholder),
                keyboardType = KeyboardType.Text,
                modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
                onValueChange = { onTaxNumberChange(it) },
                isError = isTaxNumberValid == false,
                trailingIcon = {
                    when {
                        // A filled number not marked invalid shows the tick, otherwise the clickable info icon
                        isTaxNumberValid != false && taxNumber.isNotEmpty() -> Icon(
                            painterResource(id = R.drawable.ic_circled_filled_tick),
                            contentDescription = null,
                            tint = BFBTheme.colors.success
                        )
                        else -> {
                            // Only this icon is clickable; the tick has no click handler.
                            Icon(
                                painterResource(id = R.drawable.ic_circled_filled_info),
                                contentDescription = null,
                                tint = BFBTheme.colors.info,
                                modifier = Modifier.clickable { onInfoClick?.invoke() })
                        }
                    }
                }
            )
        }

        if (showCityField) {
            // The field has no label, only a placeholder, and maxLength caps input at 50
            // characters. onCityFocused runs only when the field gains focus and the country is
            // Country.FRANCE. For other countries, or when focus is lost, nothing is called.
            textFieldFromString(
                textValue = city,
                placeholder = stringResource(id = R.string.fiscal_information_card_subtitle_city),
                label = "",
                keyboardType = KeyboardType.Text,
                modifier = Modifier.padding(top = BFBTheme.dimens.spacing),
                onValueChange = { onCityChange(it) },
                onFocusChange = { if (it && country == Country.FRANCE) onCityFocused() },
                isError = isCityValid == false,
                maxLength = 50
            )
        }
    }
}
