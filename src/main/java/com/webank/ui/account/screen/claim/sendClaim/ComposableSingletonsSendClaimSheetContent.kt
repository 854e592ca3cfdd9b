/*
 * Holds two composable lambdas: a Spacer that adds the theme's sheet bottom spacing, and a preview
 * of ClaimSheetContent on the claim-service sheet whose callbacks ignore their arguments.
 */
package com.webank.ui.account.screen.claim.sendClaim

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

val bottomSpacer: @Composable () -> Unit =
    @Composable {
        Spacer(Modifier.padding(bottom = BFBTheme.dimens.sheetBottomSpacing))
    }

val sendClaimSheetContentPreview: @Composable () -> Unit =
    @Composable {
        // Both indices start at -1, which lies outside any list, so no service or reason is
        // selected at first.
        val claimServiceSelectedIndex = remember {
            mutableStateOf(-1)
        }

        val claimReasonSelectedIndex = remember {
            mutableStateOf(-1)
        }

        ClaimSheetContent(
            currentModalBottomSheet = ClaimBottomSheet.ClaimServiceBottomSheet,
            claimServiceIndexState = claimServiceSelectedIndex,
            claimReasonIndexState = claimReasonSelectedIndex,
            selectionChangerService = { _, _ -> },
            selectionChangerReason = { _, _ -> },
            onClose = {}
        )
    }
