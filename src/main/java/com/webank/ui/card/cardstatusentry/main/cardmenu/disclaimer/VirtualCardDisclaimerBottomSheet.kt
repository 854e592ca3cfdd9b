/*
 * Shows the virtual card disclaimer as a titled modal bottom sheet, with a themed spacer before
 * it. Every dismissal of the sheet goes to the one callback the caller passes in.
 */
package com.webank.ui.card.cardstatusentry.main.cardmenu.disclaimer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.bforbank.android.R
import com.webank.design_system.component.bottomsheet.BottomSheet
import com.webank.design_system.component.bottomsheet.BottomSheetContainerType
import com.webank.design_system.foundation.BFBTheme

@Composable
fun VirtualCardDisclaimerBottomSheet(onClickOnBottomSheet: () -> Unit) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The spacer sits outside the BottomSheet call, so it takes room in the caller's layout, not
    // inside the sheet.
    Spacer(Modifier.height(BFBTheme.dimens.sheetSpacing))
    BottomSheet(
        onDismiss = onClickOnBottomSheet,
        sheetState = sheetState,
        type = BottomSheetContainerType.TitleBottomSheetContainer(
            title = stringResource(id = R.string.title_bottom_sheet_disclaimer_virtual_card)
        ),
        content = ComposableSingletonsVirtualCardDisclaimerBottomSheetKt.lambda
    )
}

@Preview()
@Composable
private fun VirtualCardDisclaimerBottomSheetPreview() {
    // Uses an empty callback, so dismissing the sheet in the preview does nothing.
    VirtualCardDisclaimerBottomSheet({
    })
}
