/*
 * Two composables set the system status bar from BFBTheme colours. The dark variant uses
 * statusBarColor with light icons, and the light variant uses the background colour with dark
 * icons. Each reads the colour during composition and applies it in SideEffect after every
 * successful recomposition.
 */
package com.webank.common_ui_compose.statusbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.webank.design_system.foundation.BFBTheme

@Composable
fun setDarkStatusBarColors() {
    val color = BFBTheme.colors.statusBarColor
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = false
        )
    }
}

@Composable
fun setLightStatusBarColors() {
    val color = BFBTheme.colors.background
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setStatusBarColor(
            color = color,
            darkIcons = true
        )
    }
}
