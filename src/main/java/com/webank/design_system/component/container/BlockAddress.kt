/*
 * Renders a postal address as three left-aligned lines of body text on a rounded, themed
 * background panel, with postcode and city sharing the last line. The preview supplies sample
 * values.
 */
package com.webank.design_system.component.container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.webank.design_system.component.ComponentPreview
import com.webank.design_system.foundation.BFBTheme

/**
 * The caller's modifier comes first in the chain, so fillMaxSize, background and padding are added
 * after it. Padding passed in, as the preview does, therefore sits outside the rounded background.
 */
@Composable
fun BlockAddress(
    modifier: Modifier = Modifier,
    recipient: String,
    streetAndNumber: String,
    postCode: String,
    city: String,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = BFBTheme.colors.background,
                shape = RoundedCornerShape(size = BFBTheme.radius.medium)
            )
            .padding(
                horizontal = BFBTheme.spacing.medium,
                vertical = BFBTheme.spacing.small
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Text(
            text = recipient,
            color = BFBTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = BFBTheme.typography.body
        )

        Text(
            text = streetAndNumber,
            color = BFBTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = BFBTheme.typography.body
        )

        // Postcode and city are joined with one space, so "00 000" and "Sampleville" give "00 000
        // Sampleville". An empty postcode leaves a leading space.
        Text(
            text = "$postCode $city",
            color = BFBTheme.colors.onBackground,
            textAlign = TextAlign.Start,
            style = BFBTheme.typography.body
        )
    }
}

@ComponentPreview
@Composable
fun BlockAddressPreview() {
    // The preview's outer 12.dp padding shows the panel's rounded corners against the surrounding
    // area.
    BlockAddress(
        modifier = Modifier.padding(12.dp),
        recipient = "EXAMPLE COMPANY",
        streetAndNumber = "1 sample road",
        postCode = "00 000",
        city = "Sampleville"
    )
}
