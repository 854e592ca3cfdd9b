/*
 * Renders the bottom part of the nationality selection sheet. An animated notification about the
 * nationality limit appears only while isVisible is true, and its close action calls onDismiss.
 * Below it, a continue button passes the remembered selection to onNationalitiesSelected and then
 * calls onContinue.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bforbank.android.R
import com.webank.design_system.component.button.PrimaryButton
import com.webank.design_system.component.notification.BFBAlertStatus
import com.webank.design_system.component.notification.BFBNotification
import com.webank.design_system.component.notification.toNotificationActionClose
import com.webank.design_system.foundation.BFBTheme
import com.webank.repo.acquisition.model.Country

@Composable
@Suppress("LongParameterList")
private fun ListNationalitySheetContent(
    allNationalityList: List<Country>,
    initialSelectedNationalityList: List<Country>,
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
    onNationalitiesSelected: (List<Country>) -> Unit,
    onMaxReachedChanged: (Boolean) -> Unit,
    isVisible: Boolean,
) {
    // The key is initialSelectedNationalityList, so a new list that is not equal to the previous
    // one replaces the held selection. An equal list keeps the current state across
    // recompositions.
    val selectedNationalities = remember(initialSelectedNationalityList) {
        mutableStateOf(initialSelectedNationalityList)
    }

    // Navigation bar and IME insets are applied before wrapContentSize, so the content stays above
    // the system bar and keyboard and sits at the bottom center.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .imePadding()
            .wrapContentSize(Alignment.BottomCenter)
            .padding(top = BFBTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // It fades in from alpha 0 while expanding vertically, and fades out while shrinking, so
        // the button below slides smoothly instead of jumping.
        AnimatedVisibility(
            visible = isVisible,
            modifier = Modifier.padding(bottom = BFBTheme.spacing.medium),
            enter = fadeIn(initialAlpha = 0f) + expandVertically(),
            exit = fadeOut(targetAlpha = 0f) + shrinkVertically(),
        ) {
            // The close action is built from onDismiss, so closing the notice relies on the caller
            // setting isVisible to false.
            BFBNotification(
                status = BFBAlertStatus.NEUTRAL,
                title = "",
                text = stringResource(id = R.string.nationality_max_reached),
                actionType = onDismiss.toNotificationActionClose(),
            )
        }

        PrimaryButton(
            text = stringResource(id = R.string.common_continue),
            // Hands the current selection back before continuing
            onClick = remember(onNationalitiesSelected, selectedNationalities, onContinue) {
                {
                    // The state holder is read at click time, so the latest value is sent. It is
                    // sent before onContinue so the caller has the selection before moving on.
                    onNationalitiesSelected(selectedNationalities.value)
                    onContinue()
                }
            },
        )
    }
}
