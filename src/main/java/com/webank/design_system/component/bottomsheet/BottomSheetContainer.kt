/*
 * A deprecated Compose wrapper that lays out a bottom sheet's body as a themed column: top
 * padding, then either a trailing close button wired to the dismiss callback or a fixed spacer,
 * then the caller's content inset on the sides and bottom. The private preview renders it with a
 * no-op dismiss action and empty content.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.material.Icon
import com.bforbank.android.R
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

@Deprecated("")
@Composable
fun BottomSheetContainer(
    onDismiss: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Padding comes before background in the chain, so the large top gap stays outside the painted
    // background.
    Column(
        modifier = Modifier
            .padding(top = BFBTheme.spacing.large)
            .background(
                color = BFBTheme.colors.background,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A close button is shown only when a dismiss action is given
        if (onDismiss != null) {
            // Full width plus TopEnd pins the button to the trailing edge, whatever the content's
            // width.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopEnd
            ) {
                IconButton(
                    onClick = onDismiss
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        tint = BFBTheme.colors.onBackground,
                        contentDescription = "Close"
                    )
                }
            }
        } else {
            // Keeps a medium gap at the top when there is no close button, so the content does not
            // start flush against the background edge.
            Spacer(
                modifier = Modifier.height(BFBTheme.spacing.medium)
            )
        }
        // The two padding calls add together: large insets at both sides and at the bottom, none
        // at the top.
        Box(
            modifier = Modifier
                .padding(horizontal = BFBTheme.spacing.large)
                .padding(bottom = BFBTheme.spacing.large),
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

@Composable
private fun BottomSheetContainerPreview() {
    Box(
        modifier = Modifier.padding(BFBTheme.spacing.large),
        contentAlignment = Alignment.TopStart
    ) {
        // A non-null onDismiss makes the preview take the close-button branch.
        BottomSheetContainer(
            onDismiss = {},
            content = {}
        )
    }
}
