/*
 * Wraps content in a Card with only its top corners rounded, using the theme's large radius.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.webank.design_system.foundation.BFBTheme

@Composable
fun BottomButtonRoundedCornerBackground(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    // The modifier has no default, so every caller must pass one, and the 40.dp elevation is
    // fixed.
    Card(
            modifier = modifier,
            shape = RoundedCornerShape(
                topStart = BFBTheme.radius.large,
                topEnd = BFBTheme.radius.large
            ),
            elevation = 40.dp,
            content = content
    )
}
