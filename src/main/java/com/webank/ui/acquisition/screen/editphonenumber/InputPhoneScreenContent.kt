/*
 * Builds the phone-number input screen body from values and callbacks supplied at construction,
 * delegating layout to DefaultContent. When the area code is tapped, it hides the keyboard, marks
 * the country modal visible and opens the bottom sheet.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.webank.common_ui_compose.ui.component.CountryPrefixInfo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Constructor arguments are held unchanged, so each recomposition reads the same callbacks, shared
 * modal flag, scope and sheet state.
 */
class InputPhoneScreenContent(
    private val title: String,
    private val subtitle: String,
    private val buttonText: String,
    private val phoneUiModel: InputPhoneUiModel,
    private val onPhoneNumberChange: (String) -> Unit,
    private val onCountrySelected: (String, CountryPrefixInfo) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val isModalVisible: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Only the bottom inset from innerPadding is applied; top and side padding are ignored
        // here.
        Box(modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())) {
            DefaultContent(
                title,
                subtitle,
                buttonText,
                phoneUiModel,
                onPhoneNumberChange,
                onCountrySelected,
                {
                    // Area code tapped: dismiss the keyboard and flag the country code modal as shown
                    keyboardController?.hide()
                    isModalVisible.value = true
                    // show() suspends while the sheet animates, so it is launched in the supplied
                    // scope instead of running inside composition.
                    scope.launch { sheetState.show() }
                }
            )
        }
    }
}
