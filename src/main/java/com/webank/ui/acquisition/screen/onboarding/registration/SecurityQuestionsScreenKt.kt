/*
 * Holds two shared composable lambdas: a fixed square block for use inside a column, and a top bar
 * whose callbacks do nothing.
 */
package com.webank.ui.acquisition.screen.onboarding.registration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.webank.ui.acquisition.component.RegistrationTopBar

/**
 * ComposableSingletons for [SecurityQuestionsScreen].
 */
object `ComposableSingletons$SecurityQuestionsScreenKt` {
    /**
     * With a ColumnScope receiver this can only serve as column content. It draws a 100 by 100 dp
     * box filled with Color.j using RectangleShape.
     */
    val `lambda-1`: @Composable ColumnScope.() -> Unit = {
        Box(Modifier.size(100.dp).background(Color.j, RectangleShape))
    }

    /**
     * RegistrationTopBar gets no-op lambdas for both callbacks, so its actions have no effect.
     */
    val `lambda-2`: @Composable () -> Unit = {
        RegistrationTopBar({}, {})
    }
}
