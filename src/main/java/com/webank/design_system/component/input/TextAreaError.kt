/*
 * Shows TextArea in a Compose preview with isError = true, so the error styling can be viewed with
 * the same sample text and label used by the other previews.
 */
package com.webank.design_system.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

@Composable
@Preview
internal fun TextAreaError() {
    val textValue = remember { mutableStateOf("a valid text") }
    // The 16dp Box padding keeps the field away from the preview edges, in addition to the themed
    // top padding on TextArea.
    Box(modifier = Modifier.padding(16.dp)) {
        // isEnabled is not passed, so the error look is shown with TextArea's default for that
        // parameter.
        TextArea(
            state = textValue,
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            label = stringResource(id = R.string.search_label),
            keyboardType = KeyboardType.Text,
            isError = true,
        )
    }
}
