/*
 * Renders a single-line address search field whose text is owned by the caller: each edit goes out
 * through onValueChanged, and the field shows only the query passed back in. A themed, rounded
 * border wraps a transparent TextField. A local focus flag, set from the field's focus callback,
 * picks the border and cursor colours. The trailing icon follows the query: a search icon while it
 * is empty, and a clear button that calls onClear otherwise. The keyboard's Search action calls
 * onSearch.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * Since query is caller state, onClear does not empty the field by itself; the text and icon
 * change only when the caller passes a new query.
 */
@Composable
fun AddressSearchBarView(
    modifier: Modifier = Modifier,
    query: String,
    placeholder: (@Composable () -> Unit)? = null,
    onSearch: () -> Unit = {},
    onClear: () -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {},
    onValueChanged: (String) -> Unit
) {

    // Remembered across recompositions and starting false, so the bar first draws with the outline
    // border and no visible caret.
    var isFocused by remember { mutableStateOf(false) }

    val borderColor = if (isFocused) BFBTheme.colors.primary else BFBTheme.colors.outline
    // A transparent cursor keeps the caret hidden whenever the field lacks focus.
    val cursorColor = if (isFocused) BFBTheme.colors.primary else Color.Transparent

    Box(
        modifier = modifier.border(
            width = BFBTheme.borders.width,
            color = borderColor,
            shape = RoundedCornerShape(BFBTheme.radius.medium)
        ), contentAlignment = Alignment.Center
    ) {
        TextField(
            modifier =
                modifier
                    .fillMaxSize()
                    .onFocusChanged {
                        onFocusChanged(it)
                        // The caller is told first, then the local flag is set from the same
                        // FocusState, so outer logic and colours both follow one focus event.
                        isFocused = it.isFocused
                    },
            value = query,
            onValueChange = { query -> onValueChanged(query) },
            readOnly = false,
            textStyle = MaterialTheme.typography.body1,
            placeholder = placeholder,
            trailingIcon = {
                if (query.isEmpty()) {
                    // Shown only for an empty query, for example "", and is decorative with no
                    // content description; a query such as "Rue" shows the clear button instead.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_search),
                        contentDescription = null
                    )
                } else {
                    // Tapping forwards to onClear only; nothing here resets the text.
                    IconButton(
                        onClick = { onClear() },
                        content = {
                            Icon(
                                painter = rememberVectorPainter(Icons.Default.Clear),
                                contentDescription = "",
                            )
                        }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            singleLine = true,
            shape = RoundedCornerShape(BFBTheme.dimens.large),
            colors = TextFieldDefaults.textFieldColors(
                textColor = BFBTheme.colors.textPrimary,
                backgroundColor = Color.Transparent,
                cursorColor = cursorColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                errorIndicatorColor = Color.Transparent,
                placeholderColor = BFBTheme.colors.textSecondary,
                disabledPlaceholderColor = BFBTheme.colors.textSecondary
            )
        )
    }
}

@Composable
fun AddressSearchBarPreview() {
    // This value has no setter and onValueChanged discards input, so the preview always renders
    // the empty state with the search icon.
    val query by remember {  mutableStateOf("") }
    AddressSearchBarView(
        query = query,
        onSearch = {},
        onClear = {},
        onFocusChanged = {},
        onValueChanged = {}
    )
}
