/*
 * Passes its text state, keyboard type, modifier, label and enabled flag straight through to the
 * design system's TextInput, adding no behaviour of its own.
 */
package com.webank.ui.acquisition.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import com.webank.design_system.component.input.TextInput

@Composable
fun LoginTextView(
    inputType: KeyboardType,
    textValue: MutableState<String>,
    modifier: Modifier,
    label: String,
    enabled: Boolean,
) {
  // The caller's own MutableState object is passed, not a copy, so the caller and TextInput share
  // one state; the first three arguments are positional and depend on TextInput's parameter order.
  TextInput(
      textValue,
      inputType,
      modifier,
      label = label,
      enabled = enabled,
  )
}
