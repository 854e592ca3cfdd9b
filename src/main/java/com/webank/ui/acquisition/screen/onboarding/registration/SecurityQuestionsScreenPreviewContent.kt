/*
 * Preview composable that draws LoadingView with false and then the default ScreenPreview.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.runtime.Composable
import com.webank.common_ui_compose.ui.component.dialog.LoadingView

@Composable
private fun SecurityQuestionsScreenPreview() {
    LoadingView(false)
    ScreenPreview()
}
