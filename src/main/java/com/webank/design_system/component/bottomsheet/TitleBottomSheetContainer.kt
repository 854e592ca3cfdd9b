package com.webank.design_system.component.bottomsheet

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.R
import com.webank.design_system.foundation.BFBTheme

/**
 * This is common BottomSheet
 * It has a title. It support to have back icon before title.
 * It provide [onDismiss] lambda, to dismissing bottomsheet state.
 * it show back icon only if [showBackIcon] is true
 * it provide content param to fill content in the container
 * for example you can see [TitleBottomSheetContainerPreview]
 *
 * **@param**
 *
 * [title] title of bottomsheet
 *
 * [onDismiss] lambda to dismiss bottomsheet
 *
 * [showBackIcon] a flag to show or hide back icon
 *
 * [onBackClick] lambda for back icon click
 *
 * [content] container body
 */
@Deprecated("This bottom sheet container is deprecated")
@Composable
fun TitleBottomSheetContainer(
    title: String,
    onDismiss: (() -> Unit)? = null,
    showBackIcon: Boolean = false,
    onBackClick: (() -> Unit)? = null,
    content: @Composable (ColumnScope.() -> Unit)
) {
    // onDismiss is passed through unchanged, so a null here reaches BottomSheetContainer as null.
    BottomSheetContainer(
        onDismiss = onDismiss
    ) {
        // The column wraps its children, so content() is laid out directly under the title row,
        // aligned to the start edge.
        Column(
            modifier = Modifier
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // top row, title, back icon
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // back icon
                if (showBackIcon) {
                    // Shown whenever showBackIcon is true, even if onBackClick is null; the button
                    // then stays clickable but a click does nothing.
                    IconButton(
                        onClick = { onBackClick?.invoke() },
                        modifier = Modifier.padding(
                            end = BFBTheme.spacing.small
                        ),
                    ) {
                        // Uses the same text color as the title, so the icon and the title match.
                        Icon(
                            painter = painterResource(R.drawable.ic_back),
                            contentDescription = null,
                            tint = BFBTheme.colors.text
                        )
                    }
                }

                // title label
                Text(
                    text = title,
                    color = BFBTheme.colors.text,
                    style = BFBTheme.typography.title,
                )
            }

            // content
            content()
        }
    }
}


/**
 * A preview for [TitleBottomSheetContainer] without back icon.
 *
 */
@Preview
@Composable
fun TitleBottomSheetContainerPreview() {
    Box(
        modifier = Modifier
            .padding(
                top = BFBTheme.spacing.medium
            ),
        contentAlignment = Alignment.Center
    ) {
        // The long title wraps onto more lines because the Text sets no line limit; the empty
        // content leaves only the title row.
        TitleBottomSheetContainer(
            title = "Tukoh Taka Lyrics – Official FIFA Fan Festival™Anthem",
            onDismiss = {},
        ) {
            // content
        }
    }
}


/**
 * A preview for [TitleBottomSheetContainer] with back icon.
 *
 */
@Preview
@Composable
fun TitleBottomSheetContainerWithBackIconPreview() {
    Box(
        modifier = Modifier
            .padding(
                top = BFBTheme.spacing.medium
            ),
        contentAlignment = Alignment.Center
    ) {
        // The back icon is shown with no-op callbacks, so clicks have no effect in this preview.
        TitleBottomSheetContainer(
            title = "Tukoh Taka Lyrics – Official FIFA Fan Festival™Anthem",
            onDismiss = {},
            showBackIcon = true,
            onBackClick = {}
        ) {
            // content
        }
    }
}
