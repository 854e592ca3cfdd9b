/*
 * Draws a top app bar whose actions slot holds a borderless, single-line search field, with a
 * back-style button on the left drawn from a drawable resource. All text and callbacks come from a
 * destructured TopBarSearchData; the field reports each edit upward and shows whatever searchText
 * the caller passes back in. Focus state kept locally decides whether a clear button appears. A
 * one-time effect focuses the field after the first composition. Pressing Done runs the caller's
 * callback and then hides the software keyboard.
 */
package com.webank.common_ui_compose.ui.component.topbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.model.TopBarSearchData

@Composable
@ExperimentalComposeUiApi
fun SearchTopBar(
    backgroundColor: Color,
    contentColor: Color,
    elevation: Dp,
    @DrawableRes resId: Int,
    searchData: TopBarSearchData
) {
    // Kotlin destructuring is positional (component1 to component6), so these names bind by the
    // order of TopBarSearchData's properties, not by their names.
    val (searchText, placeholderText, onSearchTextChanged, onClearClick, onNavigateBack, onSearchDone) = searchData
   // Kept across recompositions; the focus listener writes it and the trailing icon reads it, so a
   // focus change recomposes the icon slot.
   val isFocus = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so the requester attached to the field is the same instance the launched effect
    // later asks for focus.
    val focusRequester = remember {
        FocusRequester()
    }
    // The title is left empty and the field fills the actions row at full width.
    TopAppBar(
        title = {},
        actions = {
            OutlinedTextField(
                value = searchText,
                onValueChange = onSearchTextChanged,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(vertical = 2.dp)
                    .onFocusChanged {
                        isFocus.value = it.isFocused
                    }
                    .focusRequester(focusRequester),
                placeholder = {
                    Text(
                        text = placeholderText
                    )
                },
                trailingIcon = {
                    // The clear button is only shown while the field has focus
                    if (isFocus.value) {
                        // The clear button shows only while the field has focus; when unfocused
                        // the trailing slot renders nothing.
                        IconButton(
                            onClick = onClearClick,
                            content = {
                                Icon(
                                    imageVector = Icons.Filled.Close,
                                    contentDescription = null
                                )
                            }
                        )
                    }
                },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    onSearchDone()
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    backgroundColor = Color.Transparent,
                    cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent
                )
            )
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigateBack,
                content = {
                    Icon(
                        painter = painterResource(id = resId),
                        contentDescription = null
                    )
                },
            )
        },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation
    )
    // Keyed on Unit, so it runs once when the bar enters composition and not on recomposition.
    // Effects run after composition is applied, so the focus requester is already attached to the
    // field by then.
    LaunchedEffect(key1 = Unit, block = {
        focusRequester.requestFocus()
    })
}
