/*
 * Wraps the Material 3 modal bottom sheet with theme defaults and lays out the caller's content in
 * a column whose shape depends on the given container type. The caller owns the sheet state, and
 * dismissal is forwarded to an optional callback. The preview opens its own sheet state once after
 * first composition.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterial3Api
@Composable
fun BottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: (() -> Unit)? = null,
    sheetState: SheetState,
    containerColor: Color = BFBTheme.colors.background,
    elevation: Dp = BFBTheme.dimens.bottomSheetElevation,
    type: BottomSheetContainerType = BottomSheetContainerType.BottomSheetContainer,
    content: @Composable ColumnScope.() -> Unit
) {
    // onDismissRequest is required, so a null onDismiss becomes a lambda that does nothing.
    ModalBottomSheet(
        onDismissRequest = { onDismiss?.invoke() },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = containerColor,
        tonalElevation = elevation
    ) {
        // A type matching neither branch leaves the sheet empty, and content is never called.
        when (type) {
            // The plain container gets top and horizontal padding, while the titled one gets
            // horizontal padding only.
            BottomSheetContainerType.BottomSheetContainer -> Column(
                modifier = Modifier
                    .padding(top = BFBTheme.dimens.bottomSheetTopPadding)
                    .padding(horizontal = BFBTheme.dimens.bottomSheetHorizontalPadding),
                content = content
            )
            is BottomSheetContainerType.TitleBottomSheetContainer -> {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(horizontal = BFBTheme.dimens.bottomSheetHorizontalPadding)
                ) {
                    // The title comes from the type instance, which is why that branch uses an
                    // is-check.
                    Text(
                        text = type.title,
                        color = BFBTheme.colors.textPrimary,
                        style = BFBTheme.typography.bottomSheetTitle
                    )
                    // Content shares the title's column, so it stacks directly below the title.
                    content()
                }
            }
            else -> {}
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BottomSheetPreview() {
    val sheetState = rememberModalBottomSheetState()
    // Keying on Unit makes show() run once rather than on every recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }
    BottomSheet(
        sheetState = sheetState,
        elevation = BFBTheme.dimens.bottomSheetElevation
    ) {
    }
}
