/*
 * Builds the tax residence step of onboarding as a composable. A scrollable column holds the
 * title, body, selected residences and an add button. An animated error panel and a continue
 * button sit below it, outside the scroll area. All state and callbacks arrive through the
 * constructor, and the class only forwards taps.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.GhostButton
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.component.TaxResidence
import com.webank.ui.acquisition.component.TaxResidenceList

internal class DefaultContentLambda1(
    val scrollState: ScrollState,
    val isAddSectionVisible: Boolean,
    val isContinueEnabled: Boolean,
    val onContinue: () -> Unit,
    val selectedCountries: List<TaxResidence>,
    val onEdit: (TaxResidence) -> Unit,
    val onOpenPicker: () -> Unit,
    val onRemove: (TaxResidence) -> Unit,
    val onClick: () -> Unit,
    val onAddTaxResidence: () -> Unit,
    val onLimitReached: (Boolean) -> Unit,
    val onDismiss: () -> Unit,
) {
    /**
     * Weight 1 lets the inner column take only the height left after the error panel and continue
     * button, so those two stay pinned below the scrolled content.
     */
    @Composable
    operator fun invoke() {
        // Outer column
        Column(horizontalAlignment = Alignment.End) {
            // Scrollable inner column filling the remaining height
            Column(
                modifier = Modifier.weight(1.0f).verticalScroll(scrollState),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = stringResource(R.string.additional_information_tax_residence_screen_title),
                    color = BFBTheme.colors.titleTextColor,
                    style = BFBTheme.typography.titleStyle,
                )
                Text(
                    text = stringResource(R.string.additional_information_tax_residence_screen_body),
                    modifier = Modifier.padding(top = BFBTheme.spacing.bodyTopPadding),
                    color = BFBTheme.colors.bodyTextColor,
                    style = BFBTheme.typography.bodyStyle,
                )
                // The list sends its change callback to onEdit, its item click to onRemove, and
                // its add callback to onOpenPicker, which is separate from the ghost button below.
                TaxResidenceList(
                    modifier = Modifier.padding(top = BFBTheme.spacing.listTopPadding),
                    taxResidences = selectedCountries,
                    onResidenceChange = onEdit,
                    onResidenceClick = onRemove,
                    onAddClick = onOpenPicker,
                )
                // With two countries selected, a tap calls onClick and then onAddTaxResidence.
                // With three or more, it calls onClick and then onLimitReached(true). The size
                // comes from the list given to this object.
                GhostButton(
                    modifier = Modifier.padding(top = BFBTheme.spacing.buttonTopPadding).navigationBarsPadding(),
                    text = stringResource(R.string.additional_information_tax_residence_screen_add_tax_residence),
                    leftIcon = R.drawable.ic_plus,
                    onClick = AddTaxResidenceClick(onClick, selectedCountries, onAddTaxResidence, onLimitReached),
                )
            }
            // The error and the continue button stay in the outer column, below the scroll area.
            AnimatedVisibility(visible = isAddSectionVisible) {
                // onDismiss becomes the error's customer service callback, and the animation scope
                // is passed but not read.
                MaxTaxResidencesErrorContent(onDismiss)(this)
            }
            // Taps do nothing while isContinueEnabled is false.
            PrimaryButton(
                modifier = Modifier.wrapContentSize(Alignment.BottomCenter),
                text = stringResource(R.string.common_continue),
                onClick = onContinue,
                enabled = isContinueEnabled,
            )
        }
    }
}
