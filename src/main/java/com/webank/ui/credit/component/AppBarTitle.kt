/*
 * Renders a screen title as centered h6 text across the full width, pushed down by the theme's
 * title top padding.
 */
package com.webank.ui.credit.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

@Composable
fun AppBarTitle(title : String) {
    Text(
        text = title,
        modifier = Modifier
            .padding(top = BFBTheme.dimens.titleTopPadding)
            .fillMaxWidth(1f),
        style = MaterialTheme.typography.h6,
        textAlign = TextAlign.Center,
    )
}
