/*
 * Builds a composable lambda that draws SendClaimContent inside a Box with a background colour and
 * the theme's screen padding. Every selection, text and sheet value is a remembered MutableState,
 * so it survives recomposition but resets when the lambda leaves the composition. SendClaimContent
 * receives these state holders and the activity-result launcher directly, rather than their
 * values.
 */
package com.webank.ui.account.screen.claim.sendClaim

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.common_ui_compose.theme.paletteColor14
import com.webank.design_system.foundation.BFBTheme

val content: @Composable () -> Unit =
    @Composable {
        Box(
            modifier =
                Modifier
                    .background(paletteColor14, RectangleShape)
                    .padding(BFBTheme.dimens.screenPadding)
        ) {
            // The sheet state starts at ClaimServiceBottomSheet, and that is the value
            // SendClaimContent gets first as sheetState.
            val currentBottomSheet = remember { mutableStateOf<ClaimBottomSheet>(ClaimBottomSheet.ClaimServiceBottomSheet) }

            // All selection and text states begin as empty strings and are kept across
            // recompositions by remember.
            val selectedClaimService = remember {
                mutableStateOf("")
            }
            val selectedClaimReason = remember {
                mutableStateOf("")
            }

            val claimServiceText = remember {
                mutableStateOf("")
            }

            val claimReasonText = remember {
                mutableStateOf("")
            }

            val fullNameText = remember {
                mutableStateOf("")
            }
            val updateKKnumberText = remember {
                mutableStateOf("")
            }

            // This launcher is registered with the current composition and passed down so
            // SendClaimContent can start an activity for a result.
            val launcher = rememberLauncherForActivityResult(
                contract = ActivityResultContracts.StartActivityForResult()
            ) {
            }

            // The state objects themselves are passed, so any writes inside SendClaimContent land
            // in the states declared above.
            SendClaimContent(
                onBottomSheetChange = {},
                sheetState = currentBottomSheet,
                claimServiceState = selectedClaimService,
                claimReasonState = selectedClaimReason,
                claimMessageState = claimServiceText,
                firstNameState = claimReasonText,
                lastNameState = updateKKnumberText,
                emailState = fullNameText,
                launcher = launcher
            )
        }
    }
