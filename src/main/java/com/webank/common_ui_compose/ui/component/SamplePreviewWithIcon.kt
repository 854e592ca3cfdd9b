/*
 * Previews IconCardButton with a trailing arrow, no leading icon and no click handler, inside 16dp
 * of padding.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * A top-level value, so every preview render gets the same lambda. A null contentDescription
 * leaves the arrow out of accessibility.
 */
private val iconCardButtonLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ArrowForwardIos,
        contentDescription = null,
    )
}

@Preview
@Composable
internal fun SamplePreviewWithIcon() {

    Box(modifier = Modifier.padding(16.dp)) {
        IconCardButton(label = "This is my icon ->", trailing = iconCardButtonLambda)
    }
}
