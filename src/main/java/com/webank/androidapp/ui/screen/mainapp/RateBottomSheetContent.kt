/*
 * Lays out a bottom sheet body: a centred title above a centred description, with spacing,
 * typography and colours taken from BFBTheme.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.webank.design_system.foundation.BFBTheme

@Composable
fun RateBottomSheetContent(
    title: String,
    description: String
) {
    // Full width with CenterHorizontally centres each Text in the sheet, while TextAlign.Center
    // also centres wrapped lines within each Text; large bottom padding ends the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = BFBTheme.spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.headline,
            color = BFBTheme.colors.textPrimary
        )

        // Medium top padding separates the description from the title, and body style with
        // secondary colour makes it less prominent than the headline.
        Text(
            text = description,
            modifier = Modifier.padding(top = BFBTheme.spacing.medium),
            textAlign = TextAlign.Center,
            style = BFBTheme.typography.body,
            color = BFBTheme.colors.textSecondary
        )
    }
}
