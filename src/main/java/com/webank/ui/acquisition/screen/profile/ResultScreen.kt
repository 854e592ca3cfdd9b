/*
 * Shows a centered success image with an optional message and a bottom button, and sends both the
 * system back press and that button through one state flag. Each of them sets the flag. On the
 * next recomposition the screen clears it, switches the status bar to dark colors and calls
 * onContinue. onCreated runs once when the screen enters composition.
 */
package com.webank.ui.acquisition.screen.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.bforbank.android.R
import com.webank.common_ui_compose.statusbar.setDarkStatusBarColors
import com.webank.common_ui_compose.statusbar.setLightStatusBarColors
import com.webank.common_ui_compose.ui.Layout
import com.webank.design_system.component.button.SecondaryButton
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.acquisition.utils.BackButtonHandler

@Composable
internal fun ResultScreen(onCreated: () -> Unit, onContinue: () -> Unit, msgResID: Int?) {
    // The key is a constant true, so the effect runs once per entry into composition and is not
    // restarted by later recompositions.
    LaunchedEffect(key1 = true) {
        onCreated()
    }

    // This sits in the composable body, so it runs again on every recomposition while the screen
    // is shown.
    setLightStatusBarColors()

    // The flag lives in remembered state, so setting it triggers the recomposition that reaches
    // the exit branch below.
    var isBackClicked by remember { mutableStateOf(false) }

    // Leaving the screen restores the status bar colors first
    if (isBackClicked) {
        // Clearing the flag before the callbacks makes the branch fire once per click. Without it,
        // each later recomposition would call onContinue again.
        isBackClicked = false
        setDarkStatusBarColors()
        onContinue()
    }

    // A back press takes the same exit path as the button, so the status bar is restored either
    // way.
    BackButtonHandler { isBackClicked = true }

    Scaffold(bottomBar = { }) { innerPadding ->
        Box(
            modifier = Modifier.padding(bottom = innerPadding.calculateBottomPadding())
        ) {
            // The button's click only sets the shared flag; it never calls onContinue directly.
            DefaultContent(msgResID) { isBackClicked = true }
        }
    }
}

@Composable
private fun DefaultContent(msgResID: Int?, onClick: () -> Unit) {
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(Layout.getHorizontalPadding())
    ) {

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_large_success),
                contentDescription = stringResource(id = R.string.description_name_close)
            )
            // When msgResID is null the text is empty, but the image and button still show.
            Text(
                modifier = Modifier.padding(top = BFBTheme.spacing.medium),
                text = msgResID?.let { stringResource(id = it) } ?: "",
                color = BFBTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = BFBTheme.typography.body
            )
        }

        // The button is aligned to the Box's bottom edge, so it overlays the full-size centered
        // column rather than following it.
        SecondaryButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            text = stringResource(id = R.string.common_understand),
            endIcon = R.drawable.ic_arrow_right,
            onClick = onClick
        )
    }
}

/**
 * Draws DefaultContent on the theme background with a sample message, and its click handler does
 * nothing.
 */
@Composable
private fun CoverDefaultContentPreview() {
    Box(
        modifier =
        Modifier
            .fillMaxSize()
            .background(BFBTheme.colors.background, RectangleShape)
            .padding(Layout.getHorizontalPadding())
    ) {
        DefaultContent(R.string.settings_profile_edit_email_success) { }
    }
}
