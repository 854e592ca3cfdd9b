/*
 * Lays out the tax-residence city step as a scrolling column with a title, body text and one city
 * text field per tax residence, followed by a continue button. Each field's edits go through
 * TaxResidenceCityChange, which tags the new text with its residence before calling
 * onCityTextChanged. Focus events go through CityFocusLostHandler, which calls onFocusLost only
 * for French residences. The enabled flag is used only by the button.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.input.textFieldFromString
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence

@Composable
internal fun DefaultContentBody(
    scrollState: ScrollState,
    enabled: Boolean,
    onContinue: () -> Unit,
    taxResidences: List<TaxResidence>,
    focusRequester: FocusRequester,
    onFocusLost: () -> Unit,
    onCityTextChanged: (String, TaxResidence) -> Unit
) {
    Column {
        // weight(1f) gives the scrolling part all the height left over, so the button below stays
        // visible under long content.
        Column(
            Modifier
                .weight(1f)
                .verticalScroll(scrollState),
        ) {
            stringResource(R.string.additional_information_tax_residence_city_screen_add_tax_residence_title)
                .also {
                    Text(
                        text = it,
                        color = BFBTheme.colors.neutralsBrandsTitleLarge,
                        style = BFBTheme.typography.displayL
                    )
                }

            Text(
                text = stringResource(R.string.additional_information_tax_residence_city_screen_add_tax_residence_body),
                modifier = Modifier.padding(top = BFBTheme.spacing.textSpacing),
                color = BFBTheme.colors.neutralsBrandsBodyText,
                style = BFBTheme.typography.paragraphMedium
            )

            Column(
                modifier = Modifier.padding(top = BFBTheme.spacing.sectionSpacing),
                verticalArrangement = Arrangement.spacedBy(BFBTheme.spacing.fieldSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The index is needed to number each field's label, and the mapped result itself
                // is not used.
                taxResidences.mapIndexed { index, residence ->
                    val isFrance = Country.FRANCE.countryCode?.let { residence.country.countryCode?.contains(it) } == true
                    // With a single residence the label is the plain placeholder text. With
                    // several, the label is numbered from one: three residences get labels with 1,
                    // 2 and 3.
                    val placeholderText = if (taxResidences.size == 1) {
                        stringResource(R.string.additional_information_tax_residence_city_screen_add_tax_residence_city_placeholder)
                    } else {
                        stringResource(
                            R.string.additional_information_tax_residence_city_screen_add_tax_residence_city_label,
                            index + 1
                        )
                    }
                    // Every field is bound to the same focusRequester passed in. The placeholder
                    // is always the unnumbered text, while the label varies.
                    textFieldFromString(
                        textValue = residence.city,
                        keyboardType = KeyboardType.Text,
                        modifier = Modifier.focusRequester(focusRequester),
                        placeholder = stringResource(R.string.additional_information_tax_residence_city_screen_add_tax_residence_city_placeholder),
                        label = placeholderText,
                        isError = false,
                        leadingIcon = { TaxResidenceFlagContent(residence) },
                        onValueChange = TaxResidenceCityChange(onCityTextChanged, residence),
                        onFocusChange = remember(isFrance, onFocusLost) { CityFocusLostHandler(isFrance, onFocusLost) }
                    )
                }
            }
        }

        // The button sits outside the scrolling column, so it is not scrolled with the fields. Its
        // click handler is remembered against onContinue.
        PrimaryButton(
           text = stringResource(R.string.common_continue),
            enabled = enabled,
            onClick = remember(onContinue) { ContinueClick(onContinue) },
            modifier = Modifier.wrapContentSize(Alignment.BottomCenter)
                .padding(top = BFBTheme.spacing.buttonSpacing)
        )
    }
}
