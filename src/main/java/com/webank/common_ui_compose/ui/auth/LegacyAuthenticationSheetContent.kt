/*
 * Builds the body of a modal bottom sheet that asks for a six-digit passcode, choosing its title,
 * subtitle, input and error text from a ScreenSheetOption. Two remembered states, the typed
 * passcode and the input's error flag, are reset while the sheet is hidden. While the sheet is
 * shown, the option decides whether focus and the keyboard are requested and which error message
 * appears. Any scroll delta passing through the outer box asks the sheet state to show and then
 * hides the keyboard.
 */
package com.webank.common_ui_compose.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imeNestedScroll
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.input.AuthenticationInput
import com.webank.design_system.component.text.ErrorText
import com.webank.design_system.foundation.BFBTheme
import kotlinx.coroutines.launch

/**
 * Passcode sheet body. It renders only while the sheet is visible, and the typed passcode goes to
 * onPasscodeSet for ScreenSheetOption.SCA and SCA_WARNING. Every other option keeps the input local.
 */
@OptIn(ExperimentalLayoutApi::class)
@ExperimentalMaterialApi
@ExperimentalComposeUiApi
@Composable
@Deprecated(message = "")
fun LegacyAuthenticationSheetContent(
    bottomSheetState: ModalBottomSheetState,
    screenSheetOption: ScreenSheetOption,
    onPasscodeSet: (String) -> Unit,
) {

    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Drives showError on the input. It is set true while the sheet is hidden and cleared while
    // shown only when the option is not None.
    val hasValidatePassWord = remember { mutableStateOf(false) }
    // Used only to decide whether the error text shows. With SCA_WARNING, for example, the
    // forgotten-passcode message is visible while this is empty and disappears once the first
    // digit is typed.
    val passCode = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()


    // With SCA_ERROR the title, subtitle and input are skipped, and only the blocked message is
    // drawn.
    val isOnlyTittleWithBlock = screenSheetOption == ScreenSheetOption.SCA_ERROR

    // Null for every option other than SCA_WARNING and SCA_ERROR, so no error text is drawn for
    // those options.
    val errorResId: Int? = when (screenSheetOption) {
        ScreenSheetOption.SCA_WARNING -> R.string.authentication_view_forget_passcode_error
        ScreenSheetOption.SCA_ERROR -> R.string.authentication_view_blocked_error
        else -> null
    }

    // Remembered without keys, so the scope, sheet state and keyboard controller captured here
    // stay those of the first composition.
    val nestedScrollConnection = remember {
        // Custom NestedScrollConnection for handling drag gestures
        object : NestedScrollConnection {
            /**
             * Called for each scroll delta before the children scroll, so a single drag can launch
             * several show() calls. The keyboard hides as each one finishes, whether it completes
             * or is cancelled. The default return value consumes none of the offset, so scrolling
             * proceeds normally.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                scope.launch {
                    bottomSheetState.show()
                }.invokeOnCompletion { keyboardController?.hide() }
                return super.onPreScroll(available, source)
            }
        }
    }

    // Main layout
    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollConnection)
            .verticalScroll(rememberScrollState())
            .imeNestedScroll(),
        contentAlignment = Alignment.Center
    ) {
        // The background is applied before the padding so it fills the padded area. The navigation
        // bar and IME insets keep the content above the system bar and the keyboard.
        Column(
            Modifier
                .background(color = BFBTheme.colors.background, shape = RectangleShape)
                .padding(all = BFBTheme.dimens.spacingMedium)
                .fillMaxSize(fraction = 1F)
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Leaving this branch removes the input from composition, so its focus effect starts
            // over the next time the sheet is shown.
            if (bottomSheetState.isVisible) {

                if (!isOnlyTittleWithBlock) {
                    Text(
                        text = stringResource(id = R.string.authentication_view_title),
                        modifier = Modifier
                            .padding(top = BFBTheme.dimens.spacingMedium, bottom = BFBTheme.dimens.spacingLarge),
                        style = MaterialTheme.typography.h6,
                    )

                    Text(
                        text = stringResource(id = R.string.authentication_view_subtitle),
                        modifier = Modifier
                            .padding(bottom = BFBTheme.dimens.spacingSmall),
                        style = MaterialTheme.typography.body1,
                    )

                    // Box for handling passcode entry UI
                    Box(
                        Modifier
                            .fillMaxSize(fraction = 1F)
                            .padding(horizontal = Layout.getHorizontalPadding()),
                        contentAlignment = Alignment.Center,
                    ) {

                        // Each change is stored in passCode before the option-dependent forward,
                        // so the error check below always sees the latest text.
                        AuthenticationInput(
                            length = 6,
                            focusRequester = focusRequester,
                            isPassword = true,
                            showError = hasValidatePassWord.value,
                            onFocusGained = { keyboardController?.show() },
                            onFocusLost = { keyboardController?.hide() },
                            onInputUpdated = { value ->
                                passCode.value = value
                                if (screenSheetOption == ScreenSheetOption.SCA || screenSheetOption == ScreenSheetOption.SCA_WARNING) onPasscodeSet(value)
                            }
                        )

                        // This block runs on every recomposition while the sheet is shown, so the
                        // error flag is cleared and the keyboard is requested repeatedly, not just
                        // once.
                        if (screenSheetOption != ScreenSheetOption.None) {
                            hasValidatePassWord.value = false
                            // Keyed on Unit, so focus is requested once each time the input enters
                            // composition, which happens each time the sheet becomes visible.
                            DisposableEffect(Unit) {
                                focusRequester.requestFocus()
                                onDispose { }
                            }
                            keyboardController?.show()
                        }

                    }
                }

                errorResId?.let {
                    // SCA_ERROR shows its message regardless of input, while SCA_WARNING shows it
                    // only while the passcode is empty.
                    if (isOnlyTittleWithBlock || passCode.value.isEmpty()) {
                        ErrorText(
                            modifier = Modifier.padding(
                                horizontal = Layout.getHorizontalPadding(),
                                vertical = BFBTheme.dimens.spacingLarge
                            ),
                            text = stringResource(id = it)
                        )
                    }
                }

            } else {
                /* Clears the input while the sheet is hidden */
                passCode.value = ""
                // With option None nothing clears this flag again, so the input reappears with its
                // error shown. The other options clear it on their next visible composition.
                hasValidatePassWord.value = true
            }
        }
    }
}
