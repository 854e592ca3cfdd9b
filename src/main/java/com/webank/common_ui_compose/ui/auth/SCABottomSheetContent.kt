/*
 * Shows a strong customer authentication step as a modal bottom sheet whose contents depend on a
 * ScreenSheetOption. SCABottomSheetContent opens the sheet fully on first composition and chooses
 * which pieces to draw. AuthenticationInputContent draws a title, a subtitle and a six-character
 * code input, then gives that input focus. Each input update goes out through onPasscodeUpdated,
 * and dismissing the sheet calls onBottomSheetDismissRequest, so the caller owns both the passcode
 * and what happens when the sheet closes.
 */
package com.webank.common_ui_compose.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.bottomsheet.BottomSheet
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterial3Api
@ExperimentalComposeUiApi
@Composable
fun SCABottomSheetContent(
    screenSheetOption: ScreenSheetOption,
    onPasscodeUpdated: (String) -> Unit,
    onBottomSheetDismissRequest: () -> Unit,
    ) {
    // skipPartiallyExpanded = true makes the sheet go straight from hidden to fully expanded, with
    // no half-height stop in between.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    
    // Keyed on Unit, so show() runs once each time this enters composition, not on every
    // recomposition; the sheet stays hidden until it runs.
    LaunchedEffect(Unit) {
        modalBottomSheetState.show()
    }
    
    BottomSheet(
        modifier = Modifier.systemBarsPadding(),
        onDismiss = onBottomSheetDismissRequest,
        sheetState = modalBottomSheetState,
        ) {
        Column(
            modifier = Modifier
                .background(BFBTheme.colors.background, shape = RectangleShape)
                .padding(BFBTheme.dimens.padding)
                .fillMaxWidth()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            // SCA and SCA_WARNING both get the input, while SCA_ERROR gets only the blocked
            // message, so no code can be typed in that state; any other option shows neither.
            if (screenSheetOption == ScreenSheetOption.SCA || screenSheetOption == ScreenSheetOption.SCA_WARNING) {
                AuthenticationInputContent(
                    screenSheetOption = screenSheetOption,
                    onPasscodeUpdated = onPasscodeUpdated
                )
            }
            // Example: SCA_WARNING gives the forgotten-passcode message below the input, and SCA
            // gives null, so no error text is drawn.
            val errorMessage = when (screenSheetOption) {
                ScreenSheetOption.SCA_WARNING -> R.string.authentication_view_forget_passcode_error
                ScreenSheetOption.SCA_ERROR -> R.string.authentication_view_blocked_error
                else -> null
            }
            if (errorMessage != null) {
                ErrorText(
                    modifier = Modifier.padding(
                        horizontal = Layout.getHorizontalPadding(),
                        vertical = BFBTheme.dimens.spacing
                    ),
                    text = stringResource(id = errorMessage)
                )
            }
        }
    }
}
@Composable
fun AuthenticationInputContent(
    screenSheetOption: ScreenSheetOption,
    onPasscodeUpdated: (String) -> Unit) {
    
    val requester = remember { FocusRequester() }
    // Keyed on screenSheetOption so the derived flag is rebuilt when the option changes; it is
    // true only for SCA_WARNING, which passes clearOnReset to the input.
    val resetTextValue by remember(screenSheetOption) {
        derivedStateOf { screenSheetOption == ScreenSheetOption.SCA_WARNING }
    }
    
    Spacer(Modifier.height(BFBTheme.dimens.padding))
    Text(
        text = stringResource(id = R.string.authentication_view_title),
        style = MaterialTheme.typography.h6
    )
    Spacer(Modifier.height(BFBTheme.dimens.spacing))
    Text(
        text = stringResource(id = R.string.authentication_view_subtitle),
        style = MaterialTheme.typography.body1
    )
    Spacer(Modifier.height(BFBTheme.dimens.space))
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Layout.getHorizontalPadding())
    ) {
        AuthenticationInput(
            length = 6,
            focusRequester = requester,
            enabled = true,
            clearOnReset = resetTextValue,
            onInputUpdated = { passcode -> onPasscodeUpdated(passcode) },
        )
        // Sits after AuthenticationInput so the requester is attached to it once composition is
        // applied and the effect runs; keyed on Unit, so focus is requested only when this content
        // first appears.
        LaunchedEffect(Unit) {
            requester.requestFocus()
        }
    }
}
