/*
 * Stand-in for the XS2A bank-transfer wizard (not served here): only the members the identity SDK
 * and the wizard files in the tree use.
 */
package com.daltelor.xs2awizard.form.components.shared

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import com.daltelor.xs2awizard.components.theme.XS2ATheme

/** Text in the wizard's theme. */
@Composable
fun FormText(
    text: String,
    color: Color = XS2ATheme.CURRENT.textColor.value,
    style: TextStyle = MaterialTheme.typography.body2,
) {
    Text(text = text, color = if (style.color != Color.Unspecified) style.color else color, style = style)
}
