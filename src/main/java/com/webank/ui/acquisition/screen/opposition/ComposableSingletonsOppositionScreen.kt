/*
 * Holds a composable lambda that takes the caller's inner padding and draws OppositionContent in a
 * full-size box filled with the theme background colour.
 */
package com.webank.ui.acquisition.screen.opposition

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.webank.design_system.foundation.BFBTheme

/**
 * The padding is applied before fillMaxSize and background, so the box and its colour cover only
 * the area inside the given insets, not the area behind them.
 */
val oppositionScreenLambda = @Composable { innerPadding: PaddingValues ->
    Box (
        modifier = Modifier
            .padding(innerPadding)
            .fillMaxSize()
            .background(BFBTheme.colors.background, shape = RectangleShape),
    ) {
        OppositionContent()
    }
}
