/*
 * Draws a full-width rounded panel in the theme's surface color with one centered line of body
 * text, which defaults to a localized string resource.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.bforbank.android.R
import com.webank.design_system.foundation.BFBTheme

/**
 * The default text comes from stringResource, so it is looked up during composition for the
 * current locale; passing text skips that lookup.
 */
@Composable
fun AddressBox(modifier: Modifier = Modifier, text: String = stringResource(R.string.component_address)) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = BFBTheme.colors.surface,
                shape = RoundedCornerShape(BFBTheme.radius.medium)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Only vertical padding is set, so the panel's height comes from the text plus that
        // spacing.
        Text(
            text = text,
            modifier = Modifier.padding(vertical = BFBTheme.spacing.large),
            color = BFBTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body
        )
    }
}
