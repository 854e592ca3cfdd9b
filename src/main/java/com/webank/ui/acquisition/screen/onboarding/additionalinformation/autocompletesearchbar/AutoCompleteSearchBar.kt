/*
 * Renders an address search field with a suggestion dropdown. AddressesSuggestions are wrapped as
 * autocomplete entities with a case-insensitive filter and passed to AutoCompleteBox. Its content
 * lambda uses the box's scope to register a selection handler, set expansion from focus changes
 * and report query changes. ValueAutoCompleteItem draws each suggestion row. Selecting, searching
 * or clearing all end in the caller's callbacks.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag

import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.applicant.model.AddressesSuggestions

@ExperimentalAnimationApi
@Composable
fun AutoCompleteSearchBar(
    query: String,
    leadingIcon: @Composable (() -> Unit)? = null,
    items: List<AddressesSuggestions>,
    onValueChanged: (String) -> Unit,
    onClearClick: () -> Unit,
    onDone: () -> Unit = {},
    onItemDoneSelected: (AddressesSuggestions) -> Unit
) {
    // The filter keeps an item when its streetAndNumber contains the filter text ignoring case;
    // for example, filter "MAIN" keeps "12 Main Street" and drops "4 Oak Lane".
    val autoCompleteEntities =
        items.asAutoCompleteEntities { item, filter ->
            item.streetAndNumber.lowercase().contains(filter.lowercase())
        }
    // Each dropdown row shows the wrapped AddressesSuggestions through ValueAutoCompleteItem.
    AutoCompleteBox(
        items = autoCompleteEntities,
        itemContent = { ValueAutoCompleteItem(it.value) }
    ) {
        // Remembered across recompositions, it starts as an empty AddressesSuggestions() and is
        // reset to one whenever the field is cleared.
        val selectedItem = remember { mutableStateOf(AddressesSuggestions()) }
        val focusManager = LocalFocusManager.current
        val softwareKeyboardController = LocalSoftwareKeyboardController.current

        // The item is stored before onItemDoneSelected because that call reads selectedItem. The
        // keyboard controller may be null, so hide is called with a safe call.
        onItemSelected { item ->
            selectedItem.value = item.value
            onQueryChanged(query)
            onItemDoneSelected(selectedItem.value)
            focusManager.clearFocus()
            softwareKeyboardController?.hide()
        }
        // A search and a selection both end by clearing focus and hiding the keyboard. On clear,
        // the caller's handler runs first and then the stored selection is reset. Each text edit
        // is passed up before onQueryChanged runs. Focus changes drive setExpanded, so the list is
        // open only while the field is focused.
        AddressSearchBarView(
            modifier = Modifier.testTag("AutoCompleteSearchBar"),
            query = query,
            placeholder = leadingIcon,
            onSearch = {
                onDone()
                focusManager.clearFocus()
                softwareKeyboardController?.hide()
            },
            onClear = {
                onClearClick()
                selectedItem.value = AddressesSuggestions()
                onQueryChanged(query)
            },
            onFocusChanged = {
                val focused = it.isFocused
                setExpanded(focused)
            },
            onValueChanged = { value ->
                onValueChanged(value)
                onQueryChanged(query)
            },
        )
    }
}

@Composable
fun ValueAutoCompleteItem(item: AddressesSuggestions) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(
                horizontal = BFBTheme.dimens.paddingHorizontal,
                vertical = BFBTheme.dimens.paddingVertical
            ),
        verticalArrangement = Arrangement.spacedBy(BFBTheme.dimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The row is street, postcode, city and country joined by commas; a null country shows as
        // the word null.
        Text(
            text = "${item.streetAndNumber}, ${item.postCode}, ${item.city}, ${item.country?.country}",
            color = BFBTheme.colors.text,
            style = BFBTheme.typography.body
        )
    }
}
