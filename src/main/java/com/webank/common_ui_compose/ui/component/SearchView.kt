/*
 * Provides a single-line search field whose text lives in a caller-owned MutableState, so the
 * caller can read or reset the query from outside. Each edit is written into that state first and
 * then passed to onQueryChanged, and the border color follows the new value on the next
 * recomposition. Pressing the keyboard's Done action only hides the soft keyboard and submits
 * nothing, so the per-keystroke callback is the only search signal.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.webank.common_ui_compose.theme.paletteColor10
import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.common_ui_compose.theme.paletteColor3
import com.webank.common_ui_compose.theme.paletteColor4
import com.webank.common_ui_compose.theme.paletteColor7
import com.webank.common_ui_compose.theme.paletteColor9
import com.webank.design_system.foundation.BFBTheme

/**
 * The experimental annotation carries the opt-in requirement to every caller, as the preview below
 * shows.
 */
@ExperimentalComposeUiApi
@Composable
fun SearchView(
  modifier: Modifier = Modifier,
  placeholder: String = "",
  query: MutableState<String>,
  onQueryChanged: (String) -> Unit,
  enabled: Boolean = true,
  readOnly: Boolean = false
) {
  // This can be null when no soft keyboard controller is available, which is why onDone uses a
  // safe call.
  val keyboardController = LocalSoftwareKeyboardController.current
  // Border color depends on whether a query has been entered
  val borderColor = if (query.value.isEmpty()) paletteColor11 else paletteColor3
  // The outer box draws the visible 2 dp rounded outline. The text field inside has a transparent
  // background and indicators, so this border is its only frame.
  Box(
    modifier = modifier.border(
      2.dp,
      borderColor,
      shape = RoundedCornerShape(16.dp),
    ),
  ) {
    TextField(
      modifier = Modifier.fillMaxWidth(),
      value = query.value,
      onValueChange = {
        query.value = it
        onQueryChanged(it)
      },
      enabled = enabled,
      readOnly = readOnly,
      placeholder = {
        Text(text = placeholder)
      },
      trailingIcon = {
        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
      },
      singleLine = true,
      keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
      keyboardActions = KeyboardActions(onDone = {
        keyboardController?.hide()
      }),
      shape = RoundedCornerShape(BFBTheme.dimens.cornerRadius),
      colors = TextFieldDefaults.textFieldColors(
        textColor = paletteColor7,
        backgroundColor = Color.Transparent,
        cursorColor = paletteColor7,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLabelColor = MaterialTheme.colors.primary,
        unfocusedLabelColor = paletteColor10,
        disabledLabelColor = paletteColor4,
        errorLabelColor = paletteColor9,
        placeholderColor = paletteColor10,
        disabledPlaceholderColor = paletteColor11
      )
    )
  }
}


/**
 * The preview seeds the state with a non-empty query, so it shows the border in the entered-query
 * color.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview
@Composable
private fun SearchViewPreview() {
  val query = remember {
    mutableStateOf("my query")
  }
  Box(modifier = Modifier.padding(16.dp)) {
    SearchView(
      modifier = Modifier.fillMaxWidth(),
      placeholder = "Search...",
      query = query,
      onQueryChanged = {},
    )
  }
}
