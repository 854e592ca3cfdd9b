/*
 * Renders one autocomplete suggestion by handing the entity's value to ValueAutoCompleteItem.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.runtime.Composable
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions

/**
 * Every entity passed in must hold an AddressesSuggestions value, or the cast throws.
 */
internal val suggestionItemLambda: @Composable (ValueAutoCompleteEntity<*>) -> Unit = { item ->
    com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar.ValueAutoCompleteItem(
        item.value as AddressesSuggestions
    )
}
