package com.webank.ui.payment

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.bforbank.android.R
import com.webank.common_ui_compose.ui.screens.GenericErrorScreen
import com.webank.design_system.foundation.BFBTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** P6: the generic error screen that a failed transfer step opens shows the step's message and retries. */
@RunWith(RobolectricTestRunner::class)
class GenericErrorJobTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `P6 the generic error screen shows the failed step's message and its button retries`() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val message = context.getString(R.string.transfer_error_loading_page_message)
        var retries = 0
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            BFBTheme { GenericErrorScreen(navigateBack = {}, retry = { retries++ }, message = message) }
        }
        compose.onNodeWithText(message).assertExists()
        compose.onNodeWithText(context.getString(R.string.retry_button_label)).performClick()
        compose.waitForIdle()
        assertEquals(1, retries)
    }
}
