/*
 * Draws the area-of-birth text field as the content of an animated visibility block. It reads the
 * current text and the multi-line flag from the model's birthPlace and sends edits to the given
 * callback. The caller's scroll state is handed to InputComponent.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

import com.bforbank.android.R

// Content of the animated area-of-birth field
internal class FormComponentAreaOfBirthLambda(
    private val model: InputApplicantInfoUiModel,
    private val onValueChange: (String) -> Unit,
    private val scrollState: ScrollState,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val label = stringResource(R.string.id_verification_input_name_screen_area_of_birth)
        val value = model.birthPlace.value
        // Remembered per onValueChange, so InputComponent keeps the same change-handler instance
        // across recompositions until the callback itself changes.
        val onChange = remember(onValueChange) { FormComponentAreaOfBirthChangeLambda(onValueChange) }
        val keyboardType = KeyboardType.Text
        // When birthPlace.isMultiLine is true, singleLine is false and the field can grow to the
        // maxLines limit of 3 passed below; otherwise it stays on one line.
        val singleLine = !model.birthPlace.isMultiLine
        val keyboardCapitalization = KeyboardCapitalization.Words

        InputComponent(
            label = label,
            value = value,
            onValueChange = onChange,
            keyboardType = keyboardType,
            maxLines = 3,
            singleLine = singleLine,
            keyboardCapitalization = keyboardCapitalization,
            scrollState = scrollState,
        )
    }
}
