/*
 * Renders FeedbackContent in a design-time preview, wrapped in BFBTheme inside a padded, centered
 * box with a palette background. The content gets empty feedback text, an empty subject and an
 * activity launcher whose result is ignored.
 */
package com.webank.ui.account.screen.feedback

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import com.webank.common_ui_compose.theme.paletteColor14
import com.webank.design_system.foundation.BFBTheme

@Preview
@Composable
private fun FeedbackScreenPreview() {
    BFBTheme {
        Box(
            modifier = Modifier
                .background(
                    shape = RectangleShape,
                    color = paletteColor14
                )
                .padding(BFBTheme.spacing.screenPadding),
            contentAlignment = Alignment.Center,
        ) {
            // The text state is remembered so it survives recomposition, and the launcher uses
            // StartActivityForResult with an empty callback, so any result returned to the preview
            // is discarded.
            FeedbackContent(feedbackText = remember { mutableStateOf("") },
                subject = "",
                launcher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.StartActivityForResult(),
                    onResult = { }
                )
            )
        }
    }
}
